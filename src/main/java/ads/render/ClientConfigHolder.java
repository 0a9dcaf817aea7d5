/*
 * Message builder started from the client config default instance; the tag constructor ignores its
 * argument.
 */
package ads.render;

import support.CreationTag;

public final class ClientConfigHolder extends MessageBuilder implements MessageOrBuilder {
    public ClientConfigHolder() {
        super(ClientConfigProto.defaultInstance());
    }

    public ClientConfigHolder(CreationTag tag) {
        super(ClientConfigProto.defaultInstance());
    }
}
