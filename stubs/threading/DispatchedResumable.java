// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package threading;

public abstract class DispatchedResumable implements app.coroutines.Resumable<Object> {
    public app.coroutines.Resumable<Object> delegate;
    public Object contextToken;
}
