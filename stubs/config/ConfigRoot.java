// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package config;

public class ConfigRoot {
    public static config.ConfigRoot.Instance instance;
    public static class Instance {
        public config.ConfigRoot.Instance.Flags flags;
        public static class Flags {
            public <T> T get(Object a0) { return null; }
        }
    }
}
