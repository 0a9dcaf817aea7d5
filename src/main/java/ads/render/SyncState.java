/*
 * Holds a lock object plus a volatile state, initially 1, and a volatile timestamp, initially 0.
 */
package ads.render;

public final class SyncState {
  public final Object lock = new Object();
  public volatile int state = (1);
  public volatile long timestamp = (0);
}
