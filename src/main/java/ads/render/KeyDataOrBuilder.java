/*
 * Read access to key bytes, key format and version number.
 */
package ads.render;

import com.google.android.gms.internal.ads.zzgve;

public interface KeyDataOrBuilder extends LiteMessageOrBuilder {
    zzgve getKeyBytes();

    KeyFormatMessage getKeyFormat();

    int getVersion();
}
