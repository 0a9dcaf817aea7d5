/*
 * Callback with one notification that some work has finished.
 */
package ads.render;

public interface CompletionCallback {
    void onCompleted();
}
