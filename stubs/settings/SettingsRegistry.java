// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package settings;

public class SettingsRegistry {
    public static settings.SettingsRegistry.Instance instance;
    public static class Instance {
        public settings.SettingsRegistry.Instance.FlagReader flagReader;
        public static class FlagReader {
            public <T> T read(Object a0) { return null; }
        }
    }
}
