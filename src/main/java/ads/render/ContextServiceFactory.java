/*
 * Returns a new ContextBoundService built from the source's context each time it is asked.
 */
package ads.render;

import android.content.Context;

public final class ContextServiceFactory implements InstanceProvider {
    public final ContextSource source;

    public ContextServiceFactory(ContextSource source) {
        this.source = source;
    }

    @Override
    public final Object createContextService() {
        ContextSource source = this.source;
        return new ContextBoundService((Context) source.context);
    }
}
