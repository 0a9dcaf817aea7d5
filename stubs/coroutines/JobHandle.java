// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutines;

public interface JobHandle {
    boolean isActive();

    java.util.concurrent.CancellationException getCancellation();

    class ContextKey {
        public static ContextKey INSTANCE;
    }
}
