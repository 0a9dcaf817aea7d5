// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class BaseLogger {
    public BaseLogger() {}
    public BaseLogger(Object a0) {}
    public void log(java.lang.String a0) {  }
}
