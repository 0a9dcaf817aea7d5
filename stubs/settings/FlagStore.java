// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package settings;

/**
 * Every accessor here returns null or zero whatever its argument, and no field is set here.
 */
public class FlagStore extends adsettings.SettingsRegistry {
    public static settings.FlagStore INSTANCE;
    public ads.render.AppState appState;
    public settings.FlagStore.Clock clock;
    public settings.FlagStore.Flags flags;
    public settings.FlagStore.Reader reader;
    public settings.FlagStore.Current current() { return null; }
    public settings.FlagStore.Value get() { return null; }
    public static class Clock {
        public <T> T now() { return null; }
    }
    public static class Current {
        public static <T> T value() { return null; }
    }
    public static class Flags {
        public <T> T get(Object a0) { return null; }
    }
    public static class Reader {
        public <T> T read(Object a0) { return null; }
    }
    public static class Value {
        public <T> T flagValue() { return null; }
        public <T> T newValue() { return null; }
        public long seconds() { return 0; }
        public <T> T value() { return null; }
        public long versionCode() { return 0; }
    }
}
