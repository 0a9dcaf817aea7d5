// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class RequestHolder {
    public ads.render.ListenerRegistry listenerRegistry;
    public static Object properties;
}
