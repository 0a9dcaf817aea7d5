package dorralio.listeners;

import android.view.View;

import com.video.dorralio.activity.ExportMagicalVideoActivity;

import e8.y_2;

public class GoBackConfirmListener implements View.OnClickListener {
    public final ExportMagicalVideoActivity activity;

    public GoBackConfirmListener(ExportMagicalVideoActivity exportMagicalVideoActivity) {
        this.activity = exportMagicalVideoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.goBackDialog.dismiss();
        this.activity.pausePlayback();
        this.activity.player.b.d(false);
        y_2 player = this.activity.player;
        if (player != null) {
            player.b.stop();
            this.activity.player.a();
        }
        this.activity.finish();
    }
}
