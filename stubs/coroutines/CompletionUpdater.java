// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutines;

public class CompletionUpdater {
    public static UndispatchedTask<?> updateUndispatched(Object delegate, Object context, Object oldValue) { return null; }
}
