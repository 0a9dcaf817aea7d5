/*
 * Builds a new Session on each get call from five injected providers. The event source, timer and
 * scheduler come from their suppliers' get methods. The local config and encoder are read directly
 * off the config and encoder modules.
 */
package ads.render;

public final class SessionFactory implements Factory {
    public final Supplier sourceProvider;
    public final Supplier configProvider;
    public final Supplier encoderProvider;
    public final Supplier timerProvider;
    public final Supplier executorProvider;

    public SessionFactory(Supplier source, Supplier config, Supplier encoder, Supplier timer, Supplier factory) {
        this.sourceProvider = source;
        this.configProvider = config;
        this.encoderProvider = encoder;
        this.timerProvider = timer;
        this.executorProvider = factory;
    }

    @Override
    public final Object get() {
        EventSource source = (EventSource)this.sourceProvider.get();
        // These casts require the config supplier to be a LocalConfigModule and the encoder
        // supplier to be an EncoderModule; any other Supplier type throws ClassCastException here.
        LocalConfig localConfig = ((LocalConfigModule)this.configProvider).localConfig();
        EncoderModule worldUtils = (EncoderModule)this.encoderProvider;
        Encoder encoder = worldUtils.encoder;

        SessionTimer timer = (SessionTimer) this.timerProvider.get();
        SessionScheduler executor = (SessionScheduler) this.executorProvider.get();
        return new Session(source, localConfig, encoder, timer, executor);
    }
}
