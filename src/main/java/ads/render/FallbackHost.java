/*
 * Message builder started from the fallback host default instance; the tag constructor ignores its
 * argument.
 */
package ads.render;

import proto.BuilderTag;

public final class FallbackHost extends MessageBuilder implements MessageOrBuilder {
    public FallbackHost() {
        super(FallbackHostProto.defaultInstance());
    }

    public FallbackHost(BuilderTag tag) {
        super(FallbackHostProto.defaultInstance());
    }
}
