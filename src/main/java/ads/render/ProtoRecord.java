/*
 * Message type with one shared default instance, created and registered with LiteMessage when the
 * class loads; dynamicMethod answers numbered requests with that instance, new objects or
 * metadata.
 */
package ads.render;

public final class ProtoRecord extends LiteMessage implements LiteMessageView {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int bits_;
    private NestedRecord nested_;
    private long timestamp_;
    private String name_ = "";
    private String label_ = "";

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases are the method number minus one: method 1 yields byte 1 and method 4 a new
        // ProtoRecord, while method 2 and any number outside 1 to 6 yield null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoRecord();
            case 4:
                return new MessageBuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        LiteMessage.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }
}
