// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class DebugFlags {
    public static DebugFlags LOGGING;

    public <T> T get() { return null; }
}
