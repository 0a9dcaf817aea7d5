/*
 * Immutable holder grouping response headers, response details and a zzbwa value; the constructor
 * parameters map screenGroup to headers, bounds to info and context to details.
 */
package ads.render;

import com.google.android.gms.internal.ads.zzbwa;

public final class ConfigBundle {
    public final ResponseHeaders headers;
    public final ResponseDetails details;
    public final zzbwa info;

    public ConfigBundle(ResponseHeaders screenGroup, zzbwa bounds, ResponseDetails context) {
        this.headers = screenGroup;
        this.info = bounds;
        this.details = context;
    }
}
