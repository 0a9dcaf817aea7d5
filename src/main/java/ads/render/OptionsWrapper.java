/*
 * Message builder seeded with the default OptionsProto instance.
 */
package ads.render;

public final class OptionsWrapper extends MessageBuilder implements MessageView {

  public OptionsWrapper() {
    super(OptionsProto.getDefaultInstance());
  }
}
