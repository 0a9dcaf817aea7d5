// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package dispatch;

public class DispatchingResumable {
    public DispatchingResumable dispatcher;
    public <T> T getContext(Object... a) { return null; }
    public DispatchingResumable pendingState;
    public DispatchingResumable resumeMode;
    public <T> T resumeWith(Object... a) { return null; }
    public DispatchingResumable delegate;
    public DispatchingResumable threadState;
    public <T> T reportFatalError(Object... a) { return null; }
    public <T> T isDispatchNeeded(Object... a) { return null; }
}
