/*
 * Acts as a seek map over a chunk table given as parallel arrays of sizes, byte offsets, start
 * times and durations. It answers a seek with the chunk start, or the pair of chunk starts, around
 * the requested time.
 */
package ads.render;

import java.util.Arrays;

import text.StringBuilders;

public final class ChunkIndex implements SeekMap {
    public final long[] durationsUs;
    public final int[] sizes;

    public final int length;

    public final long[] timesUs;
    public final long[] offsets;
    public final long durationUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        int length = sizes.length;
        this.length = length;
        if (length > 0) {
            int last = length - 1;
            // Total duration is the last chunk's start plus its duration: a start of 9000000 with
            // a duration of 1000000 gives 10000000 µs. An empty index gives 0.
            this.durationUs = durationsUs[last] + timesUs[last];
        } else {
            this.durationUs = 0L;
        }
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // The index returned by the search gives the first seek point, taken from the same
        // position in timesUs and offsets.
        int index = ArrayUtils.binarySearchFloor(this.timesUs, timeUs, true, true);
        SeekPoint point = new SeekPoint(this.timesUs[index], this.offsets[index]);
        // A single point is returned when that chunk starts at or after timeUs or is the last
        // chunk. Otherwise the next chunk's start is the second point. With starts 0, 2000000 and
        // 4000000, timeUs 3000000 and a returned index of 1, the points are 2000000 and 4000000.
        if (this.timesUs[index] >= timeUs || index == this.length - 1) {
            return new SeekPoints(point, point);
        }
        int next = index + 1;
        return new SeekPoints(point, new SeekPoint(this.timesUs[next], this.offsets[next]));
    }

    @Override
    public final String toString() {
        String sizesText = Arrays.toString(this.sizes);
        String offsetsText = Arrays.toString(this.offsets);
        String timesText = Arrays.toString(this.timesUs);
        String durationsText = Arrays.toString(this.durationsUs);
        return StringBuilders.build(android.support.v4.media.b_2.a("ChunkIndex(length=").append(this.length)
                .append(", sizes=").append(sizesText)
                .append(", offsets=").append(offsetsText)
                .append(", timeUs=").append(timesText)
                .append(", durationsUs="), durationsText, ")");
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
