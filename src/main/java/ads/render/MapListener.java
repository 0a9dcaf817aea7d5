/*
 * When EventHandler.shouldHandle accepts the owner and event map, queues a ForwardingTask wrapping
 * this listener on the owner's executor.
 */
package ads.render;

import java.util.Map;

public final class MapListener implements MapEventListener {
    public final EventHandler owner;

    public MapListener(EventHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj, Map map) {
        if (EventHandler.shouldHandle(this.owner, map)) {
            this.owner.executor.execute(new tasks.ForwardingTask(this, 4));
        }
    }
}
