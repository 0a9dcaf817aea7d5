/*
 * Every default returns null or 0, and getId delegates to getSourceId, so overriding only
 * getSourceId changes both.
 */
package ads.render;

public interface ResultSource {
    default futures.FutureResult getResultFuture() { return null; }

    default int getId() { return getSourceId(); }

    default int getSourceId() { return 0; }

    default future.ResultFuture produce() { return null; }

}
