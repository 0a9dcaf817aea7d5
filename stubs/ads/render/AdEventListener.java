// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface AdEventListener {
    default void onAdEvent() {  }
    default <T> T onAdEvent(Object a0) { return null; }
}
