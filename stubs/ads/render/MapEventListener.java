// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface MapEventListener {
    default void onEvent(java.lang.Object a0, java.util.Map a1) {  }
}
