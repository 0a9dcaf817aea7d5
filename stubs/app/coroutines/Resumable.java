// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package app.coroutines;

public interface Resumable<T> {
    Object getContext();

    void resumeWith(Object result);
}
