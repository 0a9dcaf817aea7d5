/*
 * Mutable holder: an eight-slot Object buffer, a zero count and a DuplicateEntryInfo slot.
 */
package billing;

public final class EntryStorage {
  public Object[] buffer;
  public DuplicateEntryInfo entry;
  public int size;

  public EntryStorage() {
    this.buffer = new Object[8];
    this.size = 0;
  }
}
