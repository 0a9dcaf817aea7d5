// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutine;

public class FailedState {
    public Throwable cause;

    public FailedState(Throwable cause, boolean handled, int flags) {
        this.cause = cause;
    }
}
