// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface JsonListener {
    default void onJsonReceived(java.lang.Object a0) {  }
    default void writeToBundle(java.lang.Object a0) {  }
}
