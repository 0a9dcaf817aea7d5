/*
 * Bundles the owning loader, ad params, request and listener in final fields, set once by the
 * constructor.
 */
package ads.render;

public final class AdLoaderAdapter implements AdLoaderBinding {
    public final AdapterLoader own;
    public final AdParams adFormat;
    public final AdRequest adParam;
    public final AdapterListener listener;

    public AdLoaderAdapter(AdapterLoader owner, AdParams adFormat, AdRequest adParam, AdapterListener listener) {
        this.own = owner;
        this.adFormat = adFormat;
        this.adParam = adParam;
        this.listener = listener;
    }
}
