/*
 * Factory whose get() branches on kind. Kind 0 wraps the observer from dependency in a
 * ListenerEntry on the LISTENER executor. Kind 1 calls provideContext on dependency and returns
 * the Context held by module. Any other kind returns a ListenerRegistry built lazily on the
 * RequestHolder.
 */
package ads.render;

import android.content.Context;

import java.util.Objects;
import java.util.Set;

public final class ContextProviderFactory implements Factory {
    public final int kind;
    public final Supplier dependency;
    public final Object module;

    public ContextProviderFactory(Object module, Supplier dependency, int kind) {
        this.kind = kind;
        this.module = module;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        // Casts fix what each kind needs: kind 1 needs an AppContextModule and a ContextHolder,
        // and other kinds need a SetFactory and a RequestHolder, or a ClassCastException follows.
        switch (this.kind) {
            case 0:
                AdEventObserver eventObserver = (AdEventObserver) this.dependency.get();
                return new ListenerEntry(eventObserver, AdExecutors.LISTENER);
            case 1:
                ((AppContextModule) this.dependency).provideContext();
                Context context = (Context) ((ContextHolder) this.module).context;
                // A null context on the holder throws NullPointerException with this message
                // instead of returning null.
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                return context;
            default:
                // The listener set is fetched on every call, but it is used only when the registry
                // does not exist yet.
                Set listenerSet = ((SetFactory) this.dependency).get();
                RequestHolder requestHolder = (RequestHolder) this.module;
                // the registry is created once and kept on the holder
                if (requestHolder.listenerRegistry == null) {
                    requestHolder.listenerRegistry = new ListenerRegistry(listenerSet);
                }
                ListenerRegistry listenerRegistry = requestHolder.listenerRegistry;
                Objects.requireNonNull(listenerRegistry, "Cannot return null from a non-@Nullable @Provides method");
                return listenerRegistry;
        }
    }
}
