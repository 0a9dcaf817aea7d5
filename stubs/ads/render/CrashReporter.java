// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class CrashReporter {
    public static ads.render.CrashReporter.GetInstance getInstance(Object a0, Object a1) { return null; }
    public static class GetInstance {
        public static <T> T report(Object a0, Object a1) { return null; }
    }
}
