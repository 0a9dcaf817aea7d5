// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface ListenerAction {
    default void dispatch(java.lang.Object a0) {  }
    default java.lang.Object getSeconds() { return null; }
    default void writeCode(Object a0) {  }
}
