// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ConfigCache {
    public Object aliases;
    public Object defaults;
    public ads.render.ConfigCache.Entries entries;
    public boolean loaded;
    public <T> T load() { return null; }
    public static class Entries {
        public <T> T get(Object a0) { return null; }
    }
}
