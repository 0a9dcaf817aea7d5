// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class Flags {
    public static Object APPEND_VARIANT;
    public static Object ENABLE_SDK_EXTENSION_VERSION;
    public static Object FRAME_INTERVAL_MS;
    public static ads.render.Flag USE_FUTURE_PROVIDER;
    public static Object PRIMARY_EXECUTOR_ENABLED;
    public static Object SECONDARY_EXECUTOR_ENABLED;
}
