/*
 * Protobuf-lite style message with version, status and value fields. Its shared default instance
 * is built and registered with GeneratedMessageLite when the class loads, and newBuilder starts
 * builders from it.
 */
package billing;

public final class DefaultMessage extends GeneratedMessageLite implements MessageInfoFactory {
  private static final DefaultMessage DEFAULT_INSTANCE;
  private int bitField0;
  private Object value;
  private int version;
  private int status = 0;

  static {
    DefaultMessage defaultMessage = new DefaultMessage();
    DEFAULT_INSTANCE = defaultMessage;
    GeneratedMessageLite.registerDefaultInstance(DefaultMessage.class, defaultMessage);
  }

  @Override
  public final Object dynamicMethod(int i, Object obj, Object obj2) {
    // Request kinds count from 1: i = 1 gives the byte 1, 3 the message info, 4 a new message, 5 a
    // builder, 6 the default instance, and any other value null.
    int i2 = i - 1;
    if (i2 != 0) {
      if (i2 == 2) {
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ProtoSyntax.DEFAULT, RepeatedFieldType.class, MessageFieldType.class});
      } else if (i2 != 3) {
        if (i2 == 4) {
          return new GeneratedMessageBuilder(null);
        }
        if (i2 != 5) {
          return null;
        }
        return DEFAULT_INSTANCE;
      } else {
        return new DefaultMessage();
      }
    } else {
      return (byte) 1;
    }
  }

  public static void setVersion(DefaultMessage defaultMessage, int i) {
    // Stores one less than i, so setVersion(m, 3) leaves version at 2, and sets bit 0 of
    // bitField0.
    defaultMessage.version = i - 1;
    defaultMessage.bitField0 |= 1;
  }

  public static GeneratedMessageBuilder newBuilder() {
    return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static DefaultMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
