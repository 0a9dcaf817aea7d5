/*
 * dispatchMethod-style switch on methodToInvoke: 1 returns byte 1, 3 a MessageInfo built from the
 * default instance and LimitVerifier, 4 a new ProtoBox, 5 a CompactBuilder, 6 the default
 * instance, and any other value null. The static block creates and registers that default instance
 * when the class loads.
 */
package ads.render;

public final class ProtoBox extends LiteMessage implements LiteMessageOrBuilder {
	private static final ProtoBox DEFAULT_INSTANCE;
	private int bitField;
	private long sizeLimit;
	private int limit;

	/**
	 * New messages start with sizeLimit -1 and limit 1000 rather than zero.
	 */
	public ProtoBox() {
		this.sizeLimit = -1L;
		this.limit = 1000;
	}

	public static ProtoBox getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	@Override
	public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
		int methodIndex = methodToInvoke - 1;
		if (methodIndex != 0) {
			if (methodIndex != 2) {
				if (methodIndex != 3) {
					if (methodIndex != 4) {
						if (methodIndex != 5) {
							return null;
						}
						return DEFAULT_INSTANCE;
					}
					return new CompactBuilder(0);
				}
				return new ProtoBox();
			} else {
				 Object[] os = { "", "", "", LimitVerifier.INSTANCE };
				 ProtoBox defaultInstance = DEFAULT_INSTANCE;
				 return new MessageInfo(defaultInstance, "", os);
			}
		}
		return (byte) 1;
	}

	static {
		ProtoBox protoBox = new ProtoBox();
		DEFAULT_INSTANCE = protoBox;
		LiteMessage.registerDefault(ProtoBox.class, protoBox);
	}
}
