// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class AdLoaderBuilder {
    public <T> T load(Object a0) { return null; }
    public <T> T wrap(Object a0) { return null; }
}
