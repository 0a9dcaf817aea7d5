/*
 * Exposes a stream's duration, whether it is seekable, and the seek points for a time.
 */
package ads.render;

public interface SeekMap {
    long getDurationUs();

    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);
}
