/*
 * Message builder started from the playback host default instance; the tag constructor ignores its
 * argument.
 */
package ads.render;

import proto.BuilderTag;

public final class PlaybackHost extends MessageBuilder implements MessageOrBuilder {
    public PlaybackHost() {
        super(PlaybackHostProto.defaultInstance());
    }

    public PlaybackHost(BuilderTag tag) {
        super(PlaybackHostProto.defaultInstance());
    }
}
