// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package collect;

public class SetBuilder {
    public static <T> T listenerSet(Object a0, Object a1) { return null; }
}
