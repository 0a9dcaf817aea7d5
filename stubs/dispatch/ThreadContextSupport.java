// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package dispatch;

public class ThreadContextSupport {
    public static <T> T update(Object... a) { return null; }
    public static ThreadContextSupport NO_ELEMENTS;
    public static <T> T restore(Object... a) { return null; }
}
