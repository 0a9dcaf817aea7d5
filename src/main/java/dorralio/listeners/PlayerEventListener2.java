/*
 * Makes the export screen's player loop. Of all the player callbacks, only onPlayerStateChanged
 * acts, and only when playback ends.
 */
package dorralio.listeners;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.video.dorralio.activity.ExportMagicalVideoActivity;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class PlayerEventListener2 implements Player.EventListener {
    public final ExportMagicalVideoActivity activity;

    @Override
    public void onLoadingChanged(boolean enabled) {
    }

    @Override
    public void onRepeatModeChanged(int value) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {
    }

    @Override
    public void onPositionDiscontinuity(int value) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException exoPlaybackException) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public void onTimelineChanged(Timeline state, Object obj, int i) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    public PlayerEventListener2(ExportMagicalVideoActivity exportMagicalVideoActivity) {
        this.activity = exportMagicalVideoActivity;
    }

    @Override
    public void onPlayerStateChanged(boolean ready, int playbackState) {
        // Only Errors are caught and printed. Runtime exceptions from the player calls still reach
        // the caller.
        try {
            // Events that arrive while the activity has no player are ignored.
            if (this.activity.player != null) {
                // Buffering and ready states are skipped. On the ended state, playback seeks back
                // to position 0 of the first window and resumes, so the exported video repeats
                // until the player is released.
                if (!(playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY)) {
                    if (playbackState == Player.STATE_ENDED) {
                        this.activity.player.seekTo(0, 0L);
                        this.activity.player.setPlayWhenReady(true);
                    }
                }
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
