/*
 * Message type whose dynamicMethod switches on methodToInvoke: 1 returns byte 1, 3 a MessageInfo
 * built from the default instance and SettingsVerifier, 4 a new ProtoSettings, 5 a MergedBuilder,
 * 6 the default instance, and any other value null. The static block registers the default
 * instance at class load. Fields of a new instance start at zero.
 */
package ads.render;

public final class ProtoSettings extends LiteMessage implements LiteMessageOrBuilder {
	private static final ProtoSettings DEFAULT_INSTANCE;
	private int bitField;
	private int type;
	private int amount;
	private long primaryValue;
	private long secondaryValue;

	public static ProtoSettings getDefaultInstance() {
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
					return new MergedBuilder(3);
				}
				return new ProtoSettings();
			} else {
				 Object[] os = { "", "", SettingsVerifier.INSTANCE, "", "", ""};
				 ProtoSettings defaultInstance = DEFAULT_INSTANCE;
				 return  new MessageInfo(defaultInstance, "", os);
			}
		}
		return (byte) 1;
	}

	static {
		ProtoSettings protoSettings = new ProtoSettings();
		DEFAULT_INSTANCE = protoSettings;
		LiteMessage.registerDefault(ProtoSettings.class, protoSettings);
	}
}
