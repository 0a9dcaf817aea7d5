// Stands in for Play Billing's internal copy of protobuf-lite: the marker interface of generated messages
// and builders; no member is called.
package billing;

public interface MessageInfoFactory {
}
