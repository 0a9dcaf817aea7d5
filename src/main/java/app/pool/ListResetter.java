/*
 * Resetter for ObjectPools that empties a list before it returns to its pool; a non-List object
 * throws ClassCastException.
 */
package app.pool;

import java.util.List;

public class ListResetter
    implements ObjectPools.Resetter {
  @Override public void reset(Object object) {
    ((List) object).clear();
  }
}
