/*
 * Builds a new MediaProvider on every get() call from a Context, a configuration read through
 * ConfigProvider.getConfig, a ComponentBase2 from the executor provider and the shared default
 * scheduler.
 */
package ads.render;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcbt;

import java.util.Objects;

public final class MediaProviderFactory implements Factory
{
    public final Provider contextProvider;
    public final Provider configProvider;
    public final Provider executorProvider;
    
    public MediaProviderFactory(final Provider contextProvider, final Provider configProvider, final Provider executorProvider, final Provider provider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }
    
    @Override
    public final Object get() {
        final Context context = (Context)this.contextProvider.get();
        // configProvider is used through getConfig rather than get, so it must be a ConfigProvider
        // or get() throws ClassCastException.
        final zzcbt a = ((ConfigProvider)this.configProvider).getConfig();
        final ComponentBase2 componentBase2 = (ComponentBase2)this.executorProvider.get();
        final Scheduler scheduler = SchedulerHolder.DEFAULT;
        Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return new MediaProvider(context, a, componentBase2, scheduler);
    }
}
