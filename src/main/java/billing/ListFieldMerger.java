/*
 * Merges and freezes list fields reached by object and offset through UnsafeUtil.
 */
package billing;

import java.util.List;

public final class ListFieldMerger extends FieldSchema {
  @Override
  public final void makeImmutable(Object obj, long j) {
    ((ProtobufList) UnsafeUtil.getObject(obj, j)).makeImmutable();
  }

  @Override
  public final void mergeFrom(Object obj, Object obj2, long j) {
    ProtobufList protobufList = (ProtobufList) UnsafeUtil.getObject(obj, j);
    List protobufList2 = (ProtobufList) UnsafeUtil.getObject(obj2, j);
    int size = protobufList.size();
    int size2 = protobufList2.size();
    // Appends only when both lists hold data, and copies first if the target list is frozen.
    if (size > 0 && size2 > 0) {
      if (!protobufList.isMutable()) {
        protobufList = protobufList.mutableCopyWithCapacity(size2 + size);
      }
      protobufList.addAll(protobufList2);
    }
    // If the target was empty, the field is set to the source list itself, so both objects then
    // share that list.
    if (size > 0) {
      protobufList2 = protobufList;
    }
    UnsafeUtil.putObject(obj, j, protobufList2);
  }
}
