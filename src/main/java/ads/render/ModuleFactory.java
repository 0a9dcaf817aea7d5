/*
 * Factory with two builds, chosen by which constructor ran. Kind 0 wraps a RenderContext, made
 * from the first supplier's Context and three module-provided values, in a ListenerEntry on the
 * LISTENER executor. Kind 1 builds a Loader from the DEFAULT executor, the second supplier's
 * options, the third module's settings, a new LoaderState and the Context that the owner provides.
 */
package ads.render;

import android.content.Context;

import java.util.Objects;

public final class ModuleFactory implements Factory {
    public final Supplier first;
    public final Supplier second;
    public final Supplier third;
    public final Supplier fourth;
    public final Object owner;
    public final int kind;

    public ModuleFactory(AppModule owner, Supplier first, Supplier second, Supplier third, Supplier fourth) {
        this.kind = 0;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // second, third and fourth must be a SdkInfoModule, a ContextModule and a
                // SessionModule here, otherwise the casts throw ClassCastException.
                return new ListenerEntry(new RenderContext((Context) this.first.get(), ((SdkInfoModule) this.second).provideInfo(), ((ContextModule) this.third).provideAdRequest(), ((SessionModule) this.fourth).provideSession()), AdExecutors.LISTENER);
            default:
                TaskExecutor executor = AdExecutors.DEFAULT;
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                LoaderOptions loaderOptions = (LoaderOptions) this.second.get();
                LoaderSettings loaderSettings = ((LoaderModule) this.third).get();
                // Each call creates a new LoaderState, so Loaders do not share state.
                LoaderState loaderState = new LoaderState();
                // owner must be an AppContextModule for this kind.
                Context context = ((AppContextModule) ((Supplier) this.owner)).provideContext();
                return new Loader(executor, loaderOptions, loaderSettings, loaderState, context);
        }
    }

    public ModuleFactory(Supplier first, Supplier second, Supplier third, Supplier fourth, Supplier owner) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.owner = owner;
    }
}
