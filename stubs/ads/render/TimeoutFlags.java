// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class TimeoutFlags {
    public static TimeoutFlags ENABLED;
    public static TimeoutFlags MILLIS;

    public <T> T get() { return null; }
}
