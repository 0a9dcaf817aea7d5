// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface AdLoadListener {
    default void onSuccess(java.lang.Object a0) {  }
    default void release() {  }
    default <T> T onFailure(Object... a) { return null; }
}
