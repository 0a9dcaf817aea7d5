// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package dispatch;

public class UndispatchedSupport {
    public static coroutines.UndispatchedTask<?> prepare(Object delegate, Object context, Object previousState) { return null; }
}
