/*
 * Sorted map keyed by FieldDescriptorLite whose freeze step also wraps each repeated field's list
 * value in an unmodifiable view.
 */
package billing;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UnmodifiableListMap extends SmallSortedMap {
  public UnmodifiableListMap(int i) {
    super(i);
  }

  @Override
  public final void makeImmutable() {
    // Walks both the array-held entries and the overflow entries; when isImmutable is already set,
    // the wrapping is skipped and only the superclass step runs.
    if (!this.isImmutable) {
      for (int i = 0; i < getNumEntries(); i++) {
        Map.Entry arrayEntry = getArrayEntry(i);
        FieldDescriptorLite fieldDescriptor = (FieldDescriptorLite) arrayEntry.getKey();
        if (fieldDescriptor.isRepeated()) {
          arrayEntry.setValue(Collections.unmodifiableList((List) arrayEntry.getValue()));
        }
      }
      for (Map.Entry entry : (Iterable<Map.Entry>) getOverflowEntries()) {
        FieldDescriptorLite fieldDescriptor2 = (FieldDescriptorLite) entry.getKey();
        if (fieldDescriptor2.isRepeated()) {
          entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
        }
      }
    }
    super.makeImmutable();
  }
}
