// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class SignalProto {
    public static <T> T setLongValue(Object a0, Object a1) { return null; }
}
