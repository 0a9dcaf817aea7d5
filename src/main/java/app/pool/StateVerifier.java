package app.pool;

/**
 * Tracks whether a pooled object has been released back to its pool.
 */
public abstract class StateVerifier {

  /**
   * The private constructor limits subclasses to the nested ReleaseCheckingVerifier.
   */
  private StateVerifier() {}

  public abstract void throwIfRecycled();

  public static class ReleaseCheckingVerifier extends StateVerifier {
    /**
     * volatile, so a release on one thread is seen by checks on another.
     */
    public volatile boolean isRecycled;

    @Override
    public void throwIfRecycled() {
      if (isRecycled) {
        throw new IllegalStateException(
            "Already released");
      }
    }

  }
}
