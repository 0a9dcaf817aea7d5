/*
 * Drives the preview screen's loading indicator and create button from the player's state, and
 * loops the preview. Buffering shows the loader and ready hides it. The first ready state after an
 * effect is set also reveals the create button. An ended state restarts playback from the
 * beginning.
 */
package dorralio.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.video.dorralio.activity.PreviewVideoActivity;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class PreviewPlayerListener implements Player.EventListener {
    public final PreviewVideoActivity activity;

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

    public PreviewPlayerListener(PreviewVideoActivity previewVideoActivity) {
        this.activity = previewVideoActivity;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onPlayerStateChanged(boolean ready, int playbackState) {
        // Only Errors are caught. Runtime exceptions from the view or player calls still
        // propagate.
        try {
            if (this.activity.player != null) {
                // The loader stays visible until the player reports ready again.
                if (playbackState == Player.STATE_BUFFERING) {
                    this.activity.loader.setVisibility(View.VISIBLE);
                } else if (playbackState == Player.STATE_READY) {
                    // pendingPlay acts as a one-shot flag. The button is revealed only once, and
                    // only when an effect is set; later ready events just hide the loader.
                    if (!(this.activity.pendingPlay || this.activity.effect == null)) {
                        this.activity.pendingPlay = true;
                        this.activity.createButton.setVisibility(View.VISIBLE);
                    }
                    this.activity.loader.setVisibility(View.GONE);
                } else if (playbackState == Player.STATE_ENDED) {
                    // Seeks back to the start of the first window and resumes, so the preview
                    // loops.
                    this.activity.player.seekTo(0, 0L);
                    this.activity.player.setPlayWhenReady(true);
                }
            }
        } catch (Error ignored) {
        }
    }
}
