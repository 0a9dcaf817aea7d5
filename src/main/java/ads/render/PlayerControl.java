/*
 * Queries and controls a media player: state, repeat mode, buffering, timing, video size, audio
 * session, track and player info, plus commands to prepare, stop and reset, set the output
 * surface, mute and set volume.
 */
package ads.render;

import android.view.Surface;

public interface PlayerControl {

    int getState();

    int getPlaybackState();

    int getRepeatMode();

    int getBufferedPercentage();

    int getAudioSessionId();

    int getVideoWidth();

    int getVideoHeight();

    long getBufferedPosition();

    long getCurrentTime();

    long getDurationMs();

    long getTotalBufferedDuration();

    boolean isSeeking();

    boolean isPlaying();

    boolean isReady();

    TrackInfo getTrackInfo();

    PlayerInfo getPlayerInfo();

    void prepare();

    void stop();

    void reset();

    void setSurface(Surface surface);

    void setMuted(boolean muted);

    void setVolume(float volume);
    
    long getPosition();
}
