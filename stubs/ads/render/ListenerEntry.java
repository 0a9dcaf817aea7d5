// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ListenerEntry {
    public ListenerEntry() {}
    public ListenerEntry(Object a0, Object a1) {}
}
