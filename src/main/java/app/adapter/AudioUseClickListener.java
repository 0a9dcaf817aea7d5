package app.adapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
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
        bundle.putInt("fixGap", magicalAudioListActivity.fixGap);

        DialogFragment cutBottomFragment = magicalAudioListActivity.cutBottomFragment;
        cutBottomFragment.mCancelable = false;
        Dialog dialog = cutBottomFragment.mDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        magicalAudioListActivity.cutBottomFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = magicalAudioListActivity.getSupportFragmentManager();
        String tag = magicalAudioListActivity.cutBottomFragment.getTag();
        DialogFragment cutBottomFragment2 = magicalAudioListActivity.cutBottomFragment;
        cutBottomFragment2.mDismissed = false;
        cutBottomFragment2.mShownByMe = true;
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        transaction.doAddOp(0, cutBottomFragment2, tag, 1);
        transaction.commit();
    }

    public AudioUseClickListener(AudioListAdapter adapter, int position) {
        this.adapter = adapter;
    }
}
