// Stands in for Play Billing's internal copy of protobuf-lite: the base of a message builder, made from
// the message's default instance.
package billing;

public class AbstractMessageBuilder {
    public final GeneratedMessageLite defaultInstance;

    public AbstractMessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
