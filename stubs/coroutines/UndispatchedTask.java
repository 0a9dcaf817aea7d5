// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutines;

public class UndispatchedTask<T> {
    public boolean clearThreadContext() { return false; }
}
