/*
 * Factory that wraps a listener from dependency in a ListenerEntry on the LISTENER executor. Kind
 * 0 expects an AdLoadListener and kind 1 an AdEventObserver, and both return the entry itself.
 * Other kinds expect an AdStateListener and return the entry inside a one-element set.
 */
package ads.render;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class SetProviderFactory implements Factory {
    public final int kind;
    public final Supplier dependency;
    public final Object module;

    public SetProviderFactory(Object module, Supplier dependency, int kind) {
        this.kind = kind;
        this.module = module;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                AdLoadListener loadListener = (AdLoadListener) this.dependency.get();
                return new ListenerEntry(loadListener, AdExecutors.LISTENER);
            case 1:
                AdEventObserver eventObserver = (AdEventObserver) this.dependency.get();
                return new ListenerEntry(eventObserver, AdExecutors.LISTENER);
            default:
                AdStateListener stateListener = (AdStateListener) this.dependency.get();
                ListenerEntry entry = new ListenerEntry(stateListener, AdExecutors.LISTENER);
                // Collections.singleton gives an immutable set, so callers cannot add entries to
                // it.
                Set singleton = Collections.singleton(entry);
                Objects.requireNonNull(singleton, "Cannot return null from a non-@Nullable @Provides method");
                return singleton;
        }
    }
}
