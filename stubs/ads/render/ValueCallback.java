// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface ValueCallback {
    default void accept(java.lang.Object a0) {  }
    default java.lang.Object supply() { return null; }
}
