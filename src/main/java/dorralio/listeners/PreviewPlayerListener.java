package dorralio.listeners;

import android.annotation.SuppressLint;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.video.dorralio.activity.PreviewVideoActivity;

import e8.z_2;

public class PreviewPlayerListener implements e8.t_2.b_2 {
    public final PreviewVideoActivity activity;

    @Override
    public void c(boolean enabled) {
    }

    @Override
    public void d(int value) {
    }

    @Override
    public void h(v8.r_2 groups, g9.g_2 selections) {
    }

    @Override
    public void p(int value) {
    }

    @Override
    public void r(ExoPlaybackException exoPlaybackException) {
    }

    @Override
    public void t() {
    }

    @Override
    public void x(boolean enabled) {
    }

    @Override
    public void y(z_2 state, Object obj, int i) {
    }

    @Override
    public void z(e8.r_2 parameters) {
    }

    public PreviewPlayerListener(PreviewVideoActivity previewVideoActivity) {
        this.activity = previewVideoActivity;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void b(boolean ready, int i) {
        try {
            if (this.activity.player != null) {
                if (i == 2) {
                    this.activity.loader.setVisibility(0);
                } else if (i == 3) {
                    if (!(this.activity.pendingPlay || this.activity.effect == null)) {
                        this.activity.pendingPlay = true;
                        this.activity.createButton.setVisibility(0);
                    }
                    this.activity.loader.setVisibility(8);
                } else if (i == 4) {
                    this.activity.player.b.h(0, 0L);
                    this.activity.player.b.d(true);
                }
            }
        } catch (Error ignored) {
        }
    }
}
