/*
 * Builds object pools that create missing objects on demand and track release state. A
 * ResettingPool wraps an inner pool: acquire takes a pooled object or builds one with the factory,
 * then marks a Poolable as live. Release marks it recycled, runs the resetter, and only then
 * offers it back to the inner pool. A Poolable's state holder must be a ReleaseCheckingVerifier,
 * because both paths cast to it.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

public final class ObjectPools {
  /**
   * It never touches its argument, so one shared instance is reused for every element type.
   */
  public static final Resetter<Object> noopResetter =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {}
      };

  /**
   * Returns a thread-safe pool that creates missing objects with the given factory.
   */
  @SuppressWarnings("unchecked")
  public static <T extends Poolable> Pool<T> create(
      int maxSize, final Factory<T> factory) {
    return new ResettingPool<>(
        new SynchronizedPool<T>(maxSize), factory, (Resetter<T>) (Resetter) noopResetter);
  }

  public interface Poolable {
    /**
     * Must return a ReleaseCheckingVerifier, or acquire and release throw ClassCastException.
     */
    StateVerifier getStateHolder();
  }

  public interface Factory<T> {
    T create();
  }

  public interface Resetter<T> {
    void reset(T object);
  }

  public static final class ResettingPool<T> implements Pool<T> {
    public final Pool<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // The inner pool returns null when it is empty, which is the only case where the factory is
      // called.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        // The class of each newly built object is logged only when the "FactoryPools" tag is
        // enabled for VERBOSE.
        if (Log.isLoggable(
            "FactoryPools", Log.VERBOSE)) {
          Log.v(
              "FactoryPools", "Created new " + result.getClass());
        }
      }
      // Clearing the flag lets throwIfRecycled pass again for an object reused from the pool.
      if (result instanceof Poolable) {
        ((StateVerifier.ReleaseCheckingVerifier) ((Poolable) result)
            .getStateHolder())
            .isRecycled = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((StateVerifier.ReleaseCheckingVerifier) ((Poolable) instance)
            .getStateHolder())
            .isRecycled = true;
      }
      // Reset happens before the inner release, so an object is cleared even when a full pool
      // returns false and drops it. Releasing an object already in the pool makes SynchronizedPool
      // throw IllegalStateException.
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}
