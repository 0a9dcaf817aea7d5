// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ListenerRunnable implements java.lang.Runnable {
    public ListenerRunnable() {}
    public ListenerRunnable(Object a0, Object a1) {}
    public void run() {  }
}
