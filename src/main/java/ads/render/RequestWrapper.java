/*
 * Message builder seeded with the default RequestProto instance.
 */
package ads.render;

public final class RequestWrapper extends MessageBuilder implements MessageView {
  public RequestWrapper() {
    super(RequestProto.getDefaultInstance());
  }
}
