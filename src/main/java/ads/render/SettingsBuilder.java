/*
 * Both constructors start the builder from SettingsMessage's default instance.
 */
package ads.render;

public final class SettingsBuilder extends MessageBuilder implements LiteMessageOrBuilder {
	public SettingsBuilder() {
		super(SettingsMessage.getDefaultInstance());
	}

	public SettingsBuilder(NetworkModule networkModule) {
		super(SettingsMessage.getDefaultInstance());
	}
}
