// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package dispatch;

public interface DispatchableTask {
    Object takeState();

    Throwable exceptionalResult(Object state);

    Object successfulResult(Object state);
}
