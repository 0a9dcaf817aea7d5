// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package tasks;

public class AsyncResults {
    public static AsyncResult completed(Object value) { return null; }
}
