// Stands in for Play Billing's internal copy of protobuf-lite: Internal.ProtobufList, a list that can be
// made immutable.
package billing;

import java.util.List;

public interface ProtobufList extends List {
    void makeImmutable();

    boolean isMutable();

    ProtobufList mutableCopyWithCapacity(int capacity);
}
