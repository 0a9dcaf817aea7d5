// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package adsettings;

public class SettingsRegistry {
    public static settings.FlagStore INSTANCE;
    public adsettings.SettingsRegistry.FlagValues flagValues;
    public settings.FlagStore.Value get() { return null; }
    public static class FlagValues {
        public <T> T read(Object a0) { return null; }
    }
}
