// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package dispatch;

public class ThreadContextSupport {
    public static Object NO_ELEMENTS;

    public static Object update(Object context, Object state) { return null; }

    public static void restore(Object context, Object oldState) {
    }
}
