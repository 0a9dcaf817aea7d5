// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class MapHolder {
    public Object map;
    public MapHolder() {}
    public MapHolder(Object a0) {}
    public java.lang.Object get() { return null; }
}
