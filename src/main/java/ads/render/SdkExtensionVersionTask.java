/*
 * Callable, shared through the static instance, that reports an SDK extension version inside
 * SdkExtensionInfo. With the config flag off the info holds null. Below API 30, or with extension
 * 30 at version 3 or lower, it holds 0; otherwise it holds the version of extension 1000000.
 */
package ads.render;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.concurrent.Callable;

import client.ClientConfig;
import runtime.Services;
import util.AdUtils;

public final class SdkExtensionVersionTask implements Callable {
    public static final SdkExtensionVersionTask instance = new SdkExtensionVersionTask();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int extensionVersion;
        if (!((Boolean) ClientConfig.instance.flags.read(Flags.ENABLE_SDK_EXTENSION_VERSION)).booleanValue()) {
            return new SdkExtensionInfo(null);
        }
        AdUtils utils = Services.instance.utils;
        // The API level test comes first, so SdkExtensions, added in API 30, is never called on
        // older devices.
        if (Build.VERSION.SDK_INT < 30 || SdkExtensions.getExtensionVersion(30) <= 3) {
            extensionVersion = 0;
        } else {
            extensionVersion = SdkExtensions.getExtensionVersion(1000000);
        }
        return new SdkExtensionInfo(Integer.valueOf(extensionVersion));
    }
}
