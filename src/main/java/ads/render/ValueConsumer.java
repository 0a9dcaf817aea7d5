/*
 * Callback that takes an index and a value, and its consume may throw zzit.
 */
package ads.render;

import com.google.android.gms.internal.ads.zzit;

public interface ValueConsumer {
    void consume(int index, Object value) throws zzit;
}
