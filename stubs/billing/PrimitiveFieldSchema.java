// Stands in for Play Billing's internal copy of protobuf-lite: the FieldSchema for list fields held as
// plain java.util.List (billing/FieldSchema.primitiveSchema).
package billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PrimitiveFieldSchema extends FieldSchema {
    @Override
    public void makeImmutable(Object obj, long j) {
        List list = (List) UnsafeUtil.getObject(obj, j);
        if (list != null) {
            UnsafeUtil.putObject(obj, j, Collections.unmodifiableList(list));
        }
    }

    @Override
    public void mergeFrom(Object obj, Object obj2, long j) {
        List list = (List) UnsafeUtil.getObject(obj, j);
        List other = (List) UnsafeUtil.getObject(obj2, j);
        List merged = new ArrayList(list == null ? Collections.emptyList() : list);
        if (other != null) {
            merged.addAll(other);
        }
        UnsafeUtil.putObject(obj, j, merged);
    }
}
