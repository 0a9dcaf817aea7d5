package dorralio.listeners;

import android.view.View;

import com.video.dorralio.activity.EditMagicalVideoActivity;

import e8.y_2;

public class ConfirmClickListener implements View.OnClickListener {
    public final EditMagicalVideoActivity activity;

    public ConfirmClickListener(EditMagicalVideoActivity editMagicalVideoActivity) {
        this.activity = editMagicalVideoActivity;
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
