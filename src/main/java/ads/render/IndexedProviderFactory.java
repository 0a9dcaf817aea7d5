/*
 * Wraps a listener obtained from the supplier in a ListenerPair with an executor chosen by index:
 * 0 pairs a click listener with the background executor, 1 pairs a visibility listener with the UI
 * executor, and any other value pairs a native ad handler with the default executor.
 */
package ads.render;

public final class IndexedProviderFactory implements InstanceFactory {
	public final int index;
    public final Object arg;
    public final Supplier provider;

	public IndexedProviderFactory(final Object arg, final Supplier provider, final int index) {
        this.index = index;
        this.arg = arg;
        this.provider = provider;
    }

    @Override
    public final Object get() {
    	// Each get call asks the provider again, so the result is a new pair every time. The cast
    	// must match the type the provider actually returns for that index.
    	switch (this.index) {
    	case 0:
    		final ClickListener value = (ClickListener) this.provider.get();
    		final AdExecutor executor = AdExecutors.BACKGROUND;
    		return new ListenerPair(value, executor);
    	case 1:
    		final VisibilityListener visibilityListener = (VisibilityListener) this.provider.get();
    		final AdExecutor uiExecutor = AdExecutors.UI;
            final ListenerPair pair = new ListenerPair(visibilityListener, uiExecutor);
            return pair;
    	default:
    		final NativeAdHandler handler = (NativeAdHandler) this.provider.get();
            final AdExecutor defaultExecutor = AdExecutors.DEFAULT;
    		return new ListenerPair(handler, defaultExecutor);
    	}
    }
}
