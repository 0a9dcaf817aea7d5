/*
 * A generated-style message type holding one string field that starts empty. A single shared
 * default instance is registered with ProtoMessage when the class loads, and dynamicMethod returns
 * it, a builder, a new message or schema info on request.
 */
package ads.render;

public final class ConfigMessage extends ProtoMessage implements ProtoMessageView {
    private String zze;
    private static final ConfigMessage defaultInstance;

    public ConfigMessage() {
        this.zze = "";
    }
    
    // Dispatches the generated-message operations by index.
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        // The operation code is shifted down by one. So n=1 returns the byte 1, n=3 schema info,
        // n=4 a new message, n=5 a builder and n=6 the shared default, and any other n returns
        // null.
        final int n2 = n - 1;
        switch (n2) {
            default: {
                return null;
            }
            case 5: {
                return ConfigMessage.defaultInstance;
            }
            case 4: {
                return new ConfigMessageBuilder(0);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 2: {
                return new ProtoSchemaInfo(ConfigMessage.defaultInstance, "", new Object[] { "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return ConfigMessage.defaultInstance;
    }

    private int zzd;

    static {
        // The assignment inside the call creates the default instance and stores it before it is
        // registered, so getDefaultInstance is never null after class initialization.
        ProtoMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance = new ConfigMessage());
    }
}
