/*
 * Writes a payload into a Bundle passed in as Object, chosen by kind. Kind 0 stores the payload as
 * a string entry, and any other kind merges the payload Bundle into it.
 */
package ads.render;

import android.os.Bundle;

public final class BundleWriter implements JsonListener {
    public final int kind;
    public final Object payload;

    public BundleWriter(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // ads.render.JsonListener
    public final void writeToBundle(Object obj) {
        switch (this.kind) {
            case 0:
                ((Bundle) obj).putString("", (String) this.payload);
                return;
            default:
                Bundle bundle = (Bundle) obj;
                Bundle bundle2 = (Bundle) this.payload;
                // A null payload bundle leaves the target unchanged.
                if (bundle2 != null) {
                    bundle.putAll(bundle2);
                    return;
                }
                return;
        }
    }
}
