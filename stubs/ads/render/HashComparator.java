// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class HashComparator implements java.util.Comparator {
    public int compare(Object a0, Object a1) { return 0; }
}
