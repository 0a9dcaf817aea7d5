/*
 * Turns player callbacks into analytics events, each stamped with an EventTime. Each handler picks
 * a period: the current, playing or reading one, the one a load or error names, or none. It
 * resolves that period against the timeline PeriodQueue keeps for it, or else against the player's
 * live timeline. It then builds an event action, records the EventTime in eventListeners under the
 * event's key, and queues and flushes the event through the EventListenerQueue. setPlayer must run
 * before any handler, and the PeriodData and WindowData buffers are reused across calls instead of
 * being allocated per event.
 */
package ads.render;

import android.os.Looper;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.zzch;
import com.google.android.gms.internal.ads.zzfwu;
import com.google.android.gms.internal.ads.zzfwx;
import com.google.android.gms.internal.ads.zzit;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AnalyticsPlayerListener implements PlayerEventListener {
    /**
     * Handler that the ClockSource creates for the player's looper; it stays null until setPlayer
     * runs.
     */
    public HandlerWrapper clock;
    /**
     * Null until setPlayer runs; resolveWindow and resolveMediaPeriod require it to be non-null,
     * and createEventInfo reads it directly.
     */
    public PlayerHandle player;
    public final ClockSource context;
    /**
     * Scratch PeriodData that is shared with mediaPeriods and filled by getPeriod in
     * resolveWindow, so its contents hold only for the call that filled it.
     */
    public final PeriodData eventBuffer;
    /**
     * Scratch WindowData filled by getWindow in createEventInfo.
     */
    public final WindowData eventFlags;
    /**
     * Holds the reading, playing and current periods, plus a map from period to timeline that the
     * resolvers consult.
     */
    public final PeriodQueue mediaPeriods;
    /**
     * setPlayer replaces the whole queue, but the listener set carries over to the new one.
     */
    public EventListenerQueue listeners;
    /**
     * onPositionDiscontinuity clears this flag when the reason is 1.
     */
    public boolean released;
    /**
     * Maps each event key to the EventTime of its latest event. put replaces any earlier entry
     * under the same key; for example, onPlayerError and onPlayerErrorChanged both write key 10.
     */
    public final SparseArray eventListeners;

    public AnalyticsPlayerListener(ClockSource clock) {
        Objects.requireNonNull(clock);
        this.context = clock;
        // The first queue uses MediaUtil.currentLooper(), SharedCallback.DEFAULT and strict
        // threading. A CopyOnWriteArraySet can be modified while it is being iterated.
        this.listeners = new EventListenerQueue(new CopyOnWriteArraySet(), MediaUtil.currentLooper(), clock, callbacks.SharedCallback.DEFAULT, true);
        this.eventBuffer = new PeriodData();
        this.eventFlags = new WindowData();
        // The period queue receives the same PeriodData object as eventBuffer.
        this.mediaPeriods = new PeriodQueue(this.eventBuffer);
        this.eventListeners = new SparseArray();
    }

    public final void setPlayer(PlayerHandle player, Looper looper) {
        boolean idle = true;
        // A player may be set only when none is set yet or the period queue is empty; otherwise
        // checkState throws, for example when players are swapped while periods are still queued.
        if (this.player != null && !((zzfwu) this.mediaPeriods.queue).isEmpty()) {
            idle = false;
        }
        checks.Checks.checkState(idle);
        Objects.requireNonNull(player);
        this.player = player;
        this.clock = this.context.createHandler(looper, null);
        EventListenerQueue previous = this.listeners;
        PlayerEventCallback callback = new PlayerEventCallback(this, player);
        // The new queue keeps the old listener set, clock and threading flag, but runs on the
        // given looper and uses a PlayerEventCallback bound to this player.
        this.listeners = new EventListenerQueue(previous.listeners, looper, previous.clock, callback, previous.strictThreading);
    }

    /**
     * Stamps events with the reading period that mediaPeriods tracks.
     */
    public final EventTime currentPeriodId() {
        return resolveWindow((PeriodId) this.mediaPeriods.readingPeriod);
    }

    /**
     * Stamps events with the playing period; the playback flag, surface size, volume and metadata
     * handlers use this resolver.
     */
    public final EventTime currentPlaybackPeriodId() {
        return resolveWindow((PeriodId) this.mediaPeriods.playingPeriod);
    }

    /**
     * Stamps events with currentPeriod, which onPositionDiscontinuity and onTimelineChanged
     * recompute before they stamp.
     */
    public final EventTime currentMediaPeriodId() {
        return resolveWindow((PeriodId) this.mediaPeriods.currentPeriod);
    }

    /**
     * When the error is a zzit whose F is non-null, that period is resolved; any other error, null
     * included, falls back to the current period.
     */
    public final EventTime resolveErrorPeriod(zzch error) {
        if (error instanceof zzit) {
            PeriodId periodId = ((zzit) error).F;
            if (periodId != null) {
                return resolveWindow(periodId);
            }
        }
        return currentMediaPeriodId();
    }

    /**
     * For a named period that has a timeline in mediaPeriods, resolveWindow does the work. A named
     * period with no timeline is stamped against the empty timeline, which makes createEventInfo
     * drop the id. With no period, the player's timeline is used, so windowIndex 3 on a 3-window
     * timeline ends up on EMPTY.
     */
    public final EventTime resolveMediaPeriod(int windowIndex, PeriodId event) {
        Objects.requireNonNull(this.player);
        if (event != null) {
            MediaTimeline periodTimeline = (MediaTimeline) ((zzfwx) this.mediaPeriods.timelines).get(event);
            return periodTimeline != null ? resolveWindow(event) : createEventInfo(MediaTimeline.EMPTY, windowIndex, event);
        }
        MediaTimeline timeline = this.player.timeline();
        // an index outside the current timeline falls back to the empty one
        if (windowIndex >= timeline.windowCount()) {
            timeline = MediaTimeline.EMPTY;
        }
        return createEventInfo(timeline, windowIndex, null);
    }

    @Override
    public final void onStateChanged(int state) {
        // Every handler follows the same order: resolve the EventTime, build the action, record
        // it, queue it, then flush; flushEvents is called after each single queueEvent instead of
        // batching events.
        EventTime eventTime = currentMediaPeriodId();
        actions.EventAction event = new actions.EventAction(eventTime, 7);
        this.eventListeners.put(6, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(6, event);
        queue.flushEvents();
    }

    @Override
    public final void onShuffleModeChanged(boolean shuffleModeEnabled) {
        EventTime eventTime = currentMediaPeriodId();
        ShuffleEventAction event = new ShuffleEventAction(eventTime, 0);
        this.eventListeners.put(7, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(7, event);
        queue.flushEvents();
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParams playbackParameters) {
        EventTime eventTime = currentMediaPeriodId();
        invokers.EventInvoker event = new invokers.EventInvoker(eventTime, playbackParameters, 7);
        this.eventListeners.put(12, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(12, event);
        queue.flushEvents();
    }

    @Override
    public final void onFormatChanged(int trackSelections, PeriodId period, LoadData track) {
        // Load and format events carry their own window index and period, so they go through
        // resolveMediaPeriod rather than the current period.
        EventTime eventTime = resolveMediaPeriod(trackSelections, period);
        PairedCallback event = new PairedCallback(eventTime, track, 2);
        this.eventListeners.put(1004, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(1004, event);
        queue.flushEvents();
    }

    @Override
    public final void onLoadCompleted(int trackSelections, PeriodId period, LoadInfo track, LoadData parameters) {
        EventTime eventTime = resolveMediaPeriod(trackSelections, period);
        LoadCompletedAction event = new LoadCompletedAction(eventTime, track, parameters);
        this.eventListeners.put(1001, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(1001, event);
        queue.flushEvents();
    }

    @Override
    public final void onLoadError(int trackSelections, PeriodId period, LoadInfo track, LoadData parameters, IOException error, boolean wasCanceled) {
        EventTime eventTime = resolveMediaPeriod(trackSelections, period);
        LoadErrorAction event = new LoadErrorAction(eventTime, track, parameters, error, wasCanceled);
        this.eventListeners.put(1003, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(1003, event);
        queue.flushEvents();
    }

    @Override
    public final void onLoadStarted(int trackSelections, PeriodId period, LoadInfo track, LoadData parameters) {
        EventTime eventTime = resolveMediaPeriod(trackSelections, period);
        LoadStartedAction event = new LoadStartedAction(eventTime, track, parameters);
        this.eventListeners.put(1000, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(1000, event);
        queue.flushEvents();
    }

    @Override
    public final void onLoadCanceled(int trackSelections, PeriodId period, LoadInfo track, LoadData parameters) {
        EventTime eventTime = resolveMediaPeriod(trackSelections, period);
        LoadCanceledAction event = new LoadCanceledAction(eventTime, track, parameters);
        this.eventListeners.put(1002, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(1002, event);
        queue.flushEvents();
    }

    @Override
    public final void onPlaybackFlagChanged(boolean playWhenReady) {
        EventTime eventTime = currentPlaybackPeriodId();
        commands.EventCommand event = new commands.EventCommand(eventTime, 9);
        this.eventListeners.put(23, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(23, event);
        queue.flushEvents();
    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        // Reason 1 clears the released flag before the period is recomputed.
        if (reason == 1) {
            this.released = false;
        }
        PeriodQueue periods = this.mediaPeriods;
        PlayerHandle player = this.player;
        Objects.requireNonNull(player);
        // currentPeriod is recomputed from the player, the queue and the reading period before the
        // EventTime is built, so the event carries the period after the jump.
        periods.currentPeriod = PeriodQueue.resolveCurrent(player, (zzfwu) periods.queue, (PeriodId) periods.readingPeriod, (PeriodData) periods.periodData);
        EventTime eventTime = currentMediaPeriodId();
        DiscontinuityEventAction event = new DiscontinuityEventAction(eventTime, reason, oldPosition, newPosition);
        this.eventListeners.put(11, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(11, event);
        queue.flushEvents();
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        EventTime eventTime = currentMediaPeriodId();
        notifiers.EventNotifier event = new notifiers.EventNotifier(eventTime, 12);
        this.eventListeners.put(5, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(5, event);
        queue.flushEvents();
    }

    @Override
    public final void onSurfaceSizeChanged(int state, int playbackState) {
        EventTime eventTime = currentPlaybackPeriodId();
        SizeCallback event = new SizeCallback(eventTime, 12);
        this.eventListeners.put(24, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(24, event);
        queue.flushEvents();
    }

    @Override
    public final void onVolumeChanged(float volume) {
        EventTime eventTime = currentPlaybackPeriodId();
        IndexedCallback event = new IndexedCallback(eventTime, 10);
        this.eventListeners.put(22, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(22, event);
        queue.flushEvents();
    }

    @Override
    public final void onMediaItemTransition(MediaEntry mediaItem, int initiator) {
        EventTime eventTime = currentMediaPeriodId();
        PairedCallback event = new PairedCallback(eventTime, mediaItem, 1);
        this.eventListeners.put(1, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(1, event);
        queue.flushEvents();
    }

    @Override
    public final void onTracksChanged(TrackSet tracks) {
        EventTime eventTime = currentMediaPeriodId();
        TracksCallback event = new TracksCallback(eventTime, tracks, 11);
        this.eventListeners.put(14, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(14, event);
        queue.flushEvents();
    }

    @Override
    public final void onLoadingStateChanged(boolean loading, int error) {
        EventTime eventTime = currentMediaPeriodId();
        LoadingEventAction event = new LoadingEventAction(eventTime, 11);
        this.eventListeners.put(-1, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(-1, event);
        queue.flushEvents();
    }

    @Override
    public final void onPlayerError(zzch error) {
        // The error may name the period that failed; resolveErrorPeriod stamps that period when it
        // can.
        EventTime eventTime = resolveErrorPeriod(error);
        ErrorCallback event = new ErrorCallback(eventTime, error, 6, null);
        this.eventListeners.put(10, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(10, event);
        queue.flushEvents();
    }

    @Override
    public final void onPlayerErrorChanged(zzch error) {
        EventTime eventTime = resolveErrorPeriod(error);
        ErrorChangeAction event = new ErrorChangeAction(eventTime, error, 2);
        // Uses the same key 10 as onPlayerError, so eventListeners keeps whichever of the two
        // arrived last.
        this.eventListeners.put(10, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(10, event);
        queue.flushEvents();
    }

    @Override
    public final void onAudioAttributesChanged(AudioSettings audioAttributes) {
        EventTime eventTime = currentMediaPeriodId();
        invokers.EventInvoker event = new invokers.EventInvoker(eventTime, audioAttributes, 8);
        this.eventListeners.put(2, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(2, event);
        queue.flushEvents();
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions videoSize) {
        EventTime eventTime = currentMediaPeriodId();
        relays.EventRelay event = new relays.EventRelay(eventTime, videoSize, 5);
        this.eventListeners.put(13, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(13, event);
        queue.flushEvents();
    }

    @Override
    public final void onMediaMetadataChanged(MetadataInfo mediaMetadata) {
        EventTime eventTime = currentPlaybackPeriodId();
        MetadataEventAction event = new MetadataEventAction(eventTime, mediaMetadata);
        this.eventListeners.put(25, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(25, event);
        queue.flushEvents();
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        EventTime eventTime = currentMediaPeriodId();
        SimpleCallback event = new SimpleCallback(eventTime, 8);
        this.eventListeners.put(3, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(3, event);
        queue.flushEvents();
    }

    @Override
    public final void onTimelineChanged(MediaTimeline timeline, int reason) {
        PlayerHandle player = this.player;
        Objects.requireNonNull(player);
        PeriodQueue periods = this.mediaPeriods;
        // Both updates run before currentMediaPeriodId, so this event is stamped against the new
        // timeline and the recomputed current period.
        periods.currentPeriod = PeriodQueue.resolveCurrent(player, (zzfwu) periods.queue, (PeriodId) periods.readingPeriod, (PeriodData) periods.periodData);
        periods.updateTimeline(player.timeline());
        EventTime eventTime = currentMediaPeriodId();
        TimelineCallback event = new TimelineCallback(eventTime, 0);
        this.eventListeners.put(0, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(0, event);
        queue.flushEvents();
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        EventTime eventTime = currentMediaPeriodId();
        RepeatEventAction event = new RepeatEventAction(eventTime, repeatMode);
        this.eventListeners.put(4, eventTime);
        EventListenerQueue queue = this.listeners;
        queue.queueEvent(4, event);
        queue.flushEvents();
    }

    /**
     * A period found in the timeline map of mediaPeriods gets its window index through getPeriod
     * into eventBuffer. A null or unknown period falls back to the player's window, and to EMPTY
     * when that index is not below the window count of the player's timeline.
     */
    public final EventTime resolveWindow(PeriodId period) {
        Objects.requireNonNull(this.player);
        MediaTimeline periodTimeline = period == null ? null : (MediaTimeline) ((zzfwx) this.mediaPeriods.timelines).get(period);
        if (period != null && periodTimeline != null) {
            return createEventInfo(periodTimeline, periodTimeline.getPeriod(period.uid, this.eventBuffer).windowIndex, period);
        }
        int windowIndex = this.player.windowIndex();
        MediaTimeline timeline = this.player.timeline();
        if (windowIndex >= timeline.windowCount()) {
            timeline = MediaTimeline.EMPTY;
        }
        return createEventInfo(timeline, windowIndex, null);
    }

    /**
     * Builds an EventTime that pairs the event's timeline, window, period and position with the
     * player's live timeline, window, current period, position and buffered duration.
     */
    public final EventTime createEventInfo(MediaTimeline timeline, int windowIndex, PeriodId mediaPeriodId) {
        long position;
        // An empty timeline cannot hold a period, so the id is dropped.
        PeriodId periodId = true == timeline.isEmpty() ? null : mediaPeriodId;
        long realtime = this.context.elapsedRealtime();
        // The window counts as current only when the event's timeline equals the player's timeline
        // and the window indices match.
        boolean isCurrentWindow = timeline.equals(this.player.timeline()) && windowIndex == this.player.windowIndex();
        // For a grouped period, the position is the player's position only when the player is on
        // that exact group and index within the group; otherwise it is 0. For example, groupIndex
        // 1 and indexInGroup 2 while the player is at 1, 0 gives 0.
        if (periodId != null && periodId.isGrouped()) {
            if (isCurrentWindow && this.player.groupIndex() == periodId.groupIndex && this.player.indexInGroup() == periodId.indexInGroup) {
                position = this.player.position();
            } else {
                position = 0;
            }
        } else if (isCurrentWindow) {
            position = this.player.contentPosition();
        } else if (timeline.isEmpty()) {
            position = 0;
        } else {
            WindowData windowData = this.eventFlags;
            timeline.getWindow(windowIndex, windowData, 0L);
            position = MediaUtil.toMillis(0L);
        }
        return new EventTime(realtime, timeline, windowIndex, periodId, position, this.player.timeline(), this.player.windowIndex(), (PeriodId) this.mediaPeriods.currentPeriod, this.player.position(), this.player.bufferedDuration());
    }
}
