/*
 * Bidirectional cursor over a zzco list that starts at a given position and is bounded by the size
 * read at construction, so later size changes are not seen.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzco;
import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

public final class ImmutableListIterator extends UnmodifiableListIterator {
  public int cursor;
  public final zzco list;
  public final int size;

  public ImmutableListIterator(zzco zzai, int i) {
    int size = zzai.size();
    // Positions from 0 to size inclusive are accepted; starting at size makes hasNext false at
    // once.
    Preconditions.checkPositionIndex(i, size);
    this.size = size;
    this.cursor = i;
    this.list = zzai;
  }

  @Override
  public final boolean hasNext() {
    return this.cursor < this.size;
  }

  @Override
  public final boolean hasPrevious() {
    return this.cursor > 0;
  }

  @Override
  public final Object next() {
    if (hasNext()) {
      return this.list.get(this.cursor++);
    }
    throw new NoSuchElementException();
  }

  @Override
  public final int nextIndex() {
    return this.cursor;
  }

  @Override
  public final Object previous() {
    if (hasPrevious()) {
      // Decrements before reading: with cursor 3, previous returns element 2 and leaves the cursor
      // at 2.
      return this.list.get(--this.cursor);
    }
    throw new NoSuchElementException();
  }

  @Override
  public final int previousIndex() {
    return this.cursor - 1;
  }
}
