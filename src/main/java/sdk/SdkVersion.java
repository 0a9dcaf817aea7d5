/*
 * Singleton wrapper returning the SdkExtensions version for one fixed extension id.
 */
package sdk;

import android.os.ext.SdkExtensions;

public final class SdkVersion {

    public static final SdkVersion INSTANCE = new SdkVersion();

    public final int getVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
