// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutines;

public class JobHandle {
    public static JobHandle ContextKey;
    public JobHandle INSTANCE;
    public <T> T isActive(Object... a) { return null; }
    public <T> T getCancellation(Object... a) { return null; }
}
