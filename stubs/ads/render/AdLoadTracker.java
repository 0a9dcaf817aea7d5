// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

/**
 * Keeps a load tracker's clock, entries, event queue, reporter and result listener; every method
 * here does nothing and returns zero or null.
 */
public class AdLoadTracker {
    public ads.render.AdLoadTracker.Clock clock;
    public boolean completed;
    public ads.render.AdLoadTracker.Entries entries;
    public ads.render.EventQueue eventQueue;
    public boolean loggingEnabled;
    public ads.render.AdLoadTracker.Reporter reporter;
    public ads.render.AdLoadTracker.ResultListener resultListener;
    public static class Clock {
        public int now() { return 0; }
    }
    public static class Entries {
        public <T> T get(Object a0) { return null; }
        public <T> T put(Object a0, Object a1) { return null; }
    }
    public static class Reporter {
        public <T> T report(Object a0, Object a1, Object a2, Object a3, Object a4) { return null; }
    }
    public static class ResultListener {
        public <T> T onResult(Object a0, Object a1, Object a2, Object a3) { return null; }
    }
}
