// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ListenerPair {
    public ListenerPair() {}
    public ListenerPair(Object a0, Object a1) {}
}
