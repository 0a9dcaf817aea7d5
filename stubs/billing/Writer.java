// Stands in for Play Billing's internal copy of protobuf-lite: the interface Writer, named
// as a type only; no member is called.
package billing;

public interface Writer {
}
