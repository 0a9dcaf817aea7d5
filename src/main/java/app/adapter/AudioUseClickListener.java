/*
 * Opens the activity's cut dialog for the selected audio and passes the audio's length and the
 * activity's duration as arguments. It relies on selectedAudio having been set by a play tap, and
 * the adapter shows the use button only on the selected row.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.video.dorralio.activity.MagicalAudioListActivity;

import java.util.Objects;

public class AudioUseClickListener implements View.OnClickListener{
    public final AudioListAdapter adapter;

    @Override
    public final void onClick(View view) {
        MagicalAudioListActivity magicalAudioListActivity = (MagicalAudioListActivity) this.adapter.context;
        Objects.requireNonNull(magicalAudioListActivity);
        Bundle bundle = new Bundle();
        bundle.putInt("duration", magicalAudioListActivity.selectedAudio.getDuration());
        bundle.putInt("fixGap", magicalAudioListActivity.duration);

        DialogFragment cutBottomFragment = magicalAudioListActivity.cutBottomFragment;
        // Set before show so the back key or a tap outside cannot dismiss the dialog.
        cutBottomFragment.setCancelable(false);
        magicalAudioListActivity.cutBottomFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = magicalAudioListActivity.getSupportFragmentManager();
        // The fragment's own current tag is reused as the tag for show.
        String tag = magicalAudioListActivity.cutBottomFragment.getTag();
        magicalAudioListActivity.cutBottomFragment.show(supportFragmentManager, tag);
    }

    public AudioUseClickListener(AudioListAdapter adapter, int position) {
        this.adapter = adapter;
    }
}
