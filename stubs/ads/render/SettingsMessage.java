// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class SettingsMessage {
    public static <T> T getDefaultInstance() { return null; }
}
