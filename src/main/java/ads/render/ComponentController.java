/*
 * Wires session, request, player, renderer, clock, event and dispatcher dependencies taken from a
 * ComponentBuilder. initialize first dispatches START to the renderer and then schedules an
 * IndexedCallback bound to this controller. Each ad event forwards NOTIFY to the tracker, and stop
 * clears the player's target.
 */
package ads.render;

import java.util.Objects;

public class ComponentController implements AdEventListener {
    public final SessionState sessionState;
    public final AdRequest config;
    public final PlayerDispatcher player;
    public final RenderDispatcher renderer;
    public final AdClock clock;
    public final EventSource source;
    public final EventHandler handler;
    public final ScheduleDispatcher scheduler;
    public final TrackingDispatcher tracker;

    public ComponentController(ComponentBuilder builder) {
        this.sessionState = builder.sessionState;
        this.config = builder.config;
        this.player = builder.player;
        this.renderer = builder.renderer;
        this.clock = builder.clock;
        this.source = builder.source;
        this.handler = builder.handler;
        this.scheduler = builder.scheduler;
        this.tracker = builder.tracker;
    }

    public void initialize() {
        this.renderer.dispatch(RendererCallbacks.START);
        ListenerDispatcher dispatcher = this.scheduler;
        Objects.requireNonNull(dispatcher);
        // The START dispatch happens before the scheduled callback, which receives this controller
        // and the value 4.
        dispatcher.dispatch(new IndexedCallback(this, 4));
    }

    @Override
    public final void onAdEvent() {
        this.tracker.dispatch(TrackerCallbacks.NOTIFY);
    }

    public void stop() {
        this.player.setTarget(null);
    }
}
