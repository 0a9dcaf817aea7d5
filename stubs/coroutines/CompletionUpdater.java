// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutines;

public class CompletionUpdater {
    public static <T> T updateUndispatched(Object... a) { return null; }
}
