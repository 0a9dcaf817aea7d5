// Stands in for Play Billing's internal copy of protobuf-lite: the generated message whose default
// instance billing/GeneratedMessageBuilderLite starts from. That message is in none of the copies, so
// there is no instance to give.
package billing;

public final class DefaultInstances {
    public static GeneratedMessageLite getDefaultInstance() {
        return null;
    }
}
