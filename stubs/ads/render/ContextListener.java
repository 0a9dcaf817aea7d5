// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ContextListener {
    public static <T> T onContext(Object a0) { return null; }
}
