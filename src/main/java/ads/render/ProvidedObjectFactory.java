/*
 * Produces listener wiring from a supplied object. caseId 0 pairs an impression listener with the
 * default executor in a ListenerPair. Every other caseId turns an app event listener and the
 * default executor into a set through SetBuilder.listenerSet. The requireNonNull checks fail fast
 * if the executor or the built set is null, instead of handing null to the caller.
 */
package ads.render;

import collect.SetBuilder;

import java.util.Objects;
import java.util.Set;

public final class ProvidedObjectFactory implements InstanceFactory {
    public final Object arg;
    public final Supplier provider;
    public final int caseId;

    public ProvidedObjectFactory(final Object arg, final Supplier provider, final Supplier supplier, final int caseId) {
        this.caseId = caseId;
        this.arg = arg;
        this.provider = provider;
    }
    
    @Override
    public final Object get() {
        // The provider is queried on every call, so each result wraps whatever instance it
        // supplies at that moment.
        switch(caseId) {
            default: {
                final AppEventListener value = (AppEventListener) provider.get();
                final AdExecutor executor = AdExecutors.DEFAULT;
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                final Set listeners = SetBuilder.listenerSet(value, executor);
                Objects.requireNonNull(listeners, "Cannot return null from a non-@Nullable @Provides method");
                return listeners;
            }
            case 0: {
                final ImpressionListener value2 = (ImpressionListener) provider.get();
                final AdExecutor executor2 = AdExecutors.DEFAULT;
                Objects.requireNonNull(executor2, "Cannot return null from a non-@Nullable @Provides method");
                final ListenerPair pair = new ListenerPair(value2, executor2);
                return pair;
            }
        }
    }
}
