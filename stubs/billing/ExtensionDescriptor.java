// Stands in for Play Billing's internal copy of protobuf-lite: an extension's descriptor; only cast to.
package billing;

public final class ExtensionDescriptor {
}
