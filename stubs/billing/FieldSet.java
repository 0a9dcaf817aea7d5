// Stands in for Play Billing's internal copy of protobuf-lite: FieldSet, the extension fields of a
// message; only makeImmutable() is called.
package billing;

public final class FieldSet {
    public boolean isImmutable;

    public void makeImmutable() {
        isImmutable = true;
    }
}
