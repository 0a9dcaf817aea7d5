/*
 * Seek map that asks a delegate for seek points and adds the offset held in an OffsetHolder to
 * their byte positions, leaving times as they are. The offset is read on each call, so later
 * changes to the holder apply to later lookups.
 */
package ads.render;

public final class OffsetSeekMap extends SeekMapBase {
    public final OffsetHolder offsetHolder;
    public final SeekMap delegate;

    public OffsetSeekMap(OffsetHolder offsetHolder, SeekMap base, SeekMap delegate) {
        super(base);
        this.offsetHolder = offsetHolder;
        this.delegate = delegate;
    }

    // Shifts the positions of both seek points by the holder's offset.
    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekPoints points = delegate.getSeekPoints(timeUs);
        long offset = offsetHolder.offset;
        return new SeekPoints(
                new SeekPoint(points.first.timeUs, points.first.position + offset),
                new SeekPoint(points.second.timeUs, points.second.position + offset));
    }
}
