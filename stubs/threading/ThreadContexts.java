// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package threading;

public class ThreadContexts {
    public static Object NO_ELEMENTS;

    public static Object update(Object context, Object token) { return null; }

    public static void restore(Object context, Object previousState) {
    }
}
