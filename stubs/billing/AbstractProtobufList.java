// Stands in for Play Billing's internal copy of protobuf-lite: AbstractProtobufList, the base of
// billing/LongArrayList: an AbstractList that refuses changes once made immutable.
package billing;

import java.util.AbstractList;

public abstract class AbstractProtobufList extends AbstractList implements ProtobufList {
    public boolean isMutable;

    public AbstractProtobufList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    @Override
    public void makeImmutable() {
        isMutable = false;
    }

    @Override
    public boolean isMutable() {
        return isMutable;
    }

    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
