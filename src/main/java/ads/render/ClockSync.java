/*
 * Implements TimelineClock by preferring an optional delegate clock and otherwise using a
 * StandaloneClock that it owns, built from the given time source. Reads go to the delegate when
 * one is set. Writes are also copied onto the fallback, so the fallback keeps the same timeline
 * the delegate reports.
 */
package ads.render;

public final class ClockSync implements TimelineClock {
    /**
     * When null, every timeline read is answered by the fallback clock instead.
     */
    public TimelineClock delegate;
    public boolean enabled;
    /**
     * Created once in the constructor and updated on every setTimeline call, whether or not a
     * delegate is present.
     */
    public final StandaloneClock fallback;
    public boolean active;
    public final ClockListener source;
    public ClockRenderer pending;

	public ClockSync(ClockListener listener, SystemTimeSource timeSource) {
        this.source = listener;
        this.fallback = new StandaloneClock(timeSource);
        this.enabled = true;
    }

	@Override
	public final PlaybackTimeline getTimeline() {
        final TimelineClock delegate = this.delegate;
        return delegate != null ? delegate.getTimeline() : this.fallback.timeline;
    }
	
    @Override
    public final long getDuration() {
        throw null;
    }

    // Applies the timeline to the delegate when present and mirrors the delegate's result on the fallback.
    @Override
    public final void setTimeline(PlaybackTimeline timeline) {
        final TimelineClock delegate = this.delegate;
        if (delegate != null) {
            delegate.setTimeline(timeline);
            // The delegate's timeline is read back rather than reusing the argument, so the
            // fallback stores exactly what getTimeline would return from the delegate.
            timeline = this.delegate.getTimeline();
        }
        this.fallback.setTimeline(timeline);
    }
}
