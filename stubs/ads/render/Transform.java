// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface Transform {
    default java.lang.Object apply(java.lang.Object a0) { return null; }
}
