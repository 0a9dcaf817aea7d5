// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package dispatch;

public abstract class DispatchingResumable implements tasks.Resumable, Runnable {
    public Dispatcher dispatcher;
    public Object pendingState;
    public int resumeMode;
    public tasks.Resumable delegate;
    public Object threadState;

    public void reportFatalError(Throwable error, Throwable cause) {
    }

    public static class Dispatcher {
        public boolean isDispatchNeeded(Object context) { return false; }

        public void dispatch(Object context, Runnable block) {
        }
    }
}
