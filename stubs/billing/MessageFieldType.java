// Stands in for Play Billing's internal copy of protobuf-lite: a field type class that
// billing/DefaultMessage names as a class literal only.
package billing;

public final class MessageFieldType {
}
