/*
 * Two shared stateless instances: supply returns the value of the ServiceLocator's current entry,
 * and accept releases the given handle.
 */
package ads.render;

public final class SingletonSupplier implements ValueCallback, registry.ValueSupplier {
    public static final SingletonSupplier PRIMARY = new SingletonSupplier();
    public static final SingletonSupplier SECONDARY = new SingletonSupplier();

    @Override
    public Object supply() {
        registry.RegistryEntry result = registry.Registry.DEFAULT_ENTRY;
        return locator.ServiceLocator.INSTANCE.current().value();
    }

    @Override
    public void accept(Object handle) {
        ((Releasable) handle).release();
    }
}
