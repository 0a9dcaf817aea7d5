/*
 * Message type with one shared default instance, created and registered with GeneratedBase when
 * the class loads. dispatchMethod answers by number: 1 returns the byte 1, 3 a RawMessageInfo
 * built on the default instance, 4 a new message, 5 a new builder, and 6 the default instance.
 * Every other number, including 2, returns null.
 */
package ads.render;

public final class GeneratedMessage extends GeneratedBase implements MessageType {
    private static final GeneratedMessage defaultInstance;
    private int zzd;
    private NestedMessage zze;
    private NestedDetails zzf;

    static {
        GeneratedMessage instance = new GeneratedMessage();
        defaultInstance = instance;
        GeneratedBase.register(GeneratedMessage.class, instance);
    }

    @Override
    public final Object dispatchMethod(int method, Object first, Object second) {
        // The branches test method minus one, so index 2 means method 3.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new GeneratedMessageBuilder(0);
                }
                return new GeneratedMessage();
            }
            Object[] objects = {"", "", ""};
            GeneratedMessage instance = defaultInstance;
            return new RawMessageInfo(instance, "", objects);
        }
        return (byte) 1;
    }

    public static GeneratedMessage getDefaultInstance() {
        return defaultInstance;
    }
}
