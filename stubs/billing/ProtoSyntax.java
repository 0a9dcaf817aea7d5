// Stands in for Play Billing's internal copy of protobuf-lite: ProtoSyntax, as billing/DefaultMessage
// names it.
package billing;

public enum ProtoSyntax {
    DEFAULT
}
