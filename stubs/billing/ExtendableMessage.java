// Stands in for Play Billing's internal copy of protobuf-lite: a message with extensions; only its
// extensions field is read.
package billing;

public class ExtendableMessage {
    public FieldSet extensions = new FieldSet();
}
