/*
 * Message builder that starts from the SessionMessage default instance; both constructors give the
 * same starting state.
 */
package ads.render;

public final class DefaultMediaSession extends MessageBuilder implements MessageView {
    public DefaultMediaSession() {
        super(SessionMessage.defaultInstance());
    }

    public DefaultMediaSession(callbacks.SharedCallback builder) {
        super(SessionMessage.defaultInstance());
    }
}
