// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class SignalsMessage {
    public static <T> T setFirstValue(Object a0, Object a1) { return null; }
    public static <T> T setSecondValue(Object a0, Object a1) { return null; }
}
