package dorralio.listeners;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.video.dorralio.activity.ExportMagicalVideoActivity;

import e8.z_2;

public class PlayerEventListener2 implements e8.t_2.b_2 {
    public final ExportMagicalVideoActivity activity;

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

    public PlayerEventListener2(ExportMagicalVideoActivity exportMagicalVideoActivity) {
        this.activity = exportMagicalVideoActivity;
    }

    @Override
    public void b(boolean ready, int i) {
        try {
            if (this.activity.player != null) {
                if (!(i == 2 || i == 3)) {
                    if (i == 4) {
                        this.activity.player.b.h(0, 0L);
                        this.activity.player.b.d(true);
                    }
                }
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
