/*
 * Bottom sheet for choosing where to cut an audio track. It reads the track length in milliseconds
 * and a gap in seconds from its arguments, then sets up a range seekbar from 0 to the whole length
 * in seconds with that gap. The seekbar's change and final-value listeners are handed this
 * fragment, which exposes its text views and formatTime to them. When the host is
 * MagicalAudioListActivity, pressing trim returns the chosen start second and that activity's
 * selected audio as its result and finishes it.
 */
package com.video.dorralio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talnedor.songmaker.R;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.video.dorralio.activity.MagicalAudioListActivity;
import com.video.dorralio.custom.CustomTextView;

import java.text.DecimalFormat;

import seekbarfinal.SeekbarFinalValueListener;

import org.parceler.Parcels;

import seekbarchange.SeekbarChangeListener;

public class AudioCutBottomFragment extends BottomSheetDialogFragment {
    public TextView audioEndText;
    public CustomTextView closeButton;
    public TextView cutEndText;
    /**
     * Track length in milliseconds as passed in the arguments; only its whole seconds reach the
     * seekbar.
     */
    public int duration;
    /**
     * Passed to the seekbar as its fixed gap and shown as the initial cut end, so it is read as
     * seconds.
     */
    public int fixGap;
    public CrystalRangeSeekbar rangeSeekbar;
    public TextView cutStartText;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_audio_cut_bottom, container, false);
        audioEndText = v.findViewById(R.id.tv_audio_end);
        closeButton = v.findViewById(R.id.bt_close);
        cutEndText = v.findViewById(R.id.tv_cut_end);
        rangeSeekbar = v.findViewById(R.id.rangeSeekbar);
        cutStartText = v.findViewById(R.id.tv_cut_start);
        CustomTextView trimButton = v.findViewById(R.id.bt_trim);
        trimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this host gets a result; with any other host activity the sheet just
                // dismisses.
                if (getActivity() instanceof MagicalAudioListActivity) {
                    MagicalAudioListActivity activity = (MagicalAudioListActivity) getActivity();
                    // Start of the cut, in seconds, taken from the left thumb
                    int startTime = rangeSeekbar.getSelectedMinValue().intValue();
                    Intent intent = new Intent();
                    // Sent as a string, so the receiver must parse it back to seconds.
                    intent.putExtra("start_time", String.valueOf(startTime));
                    // Parceler wraps the activity's current selection so it can travel in the
                    // intent.
                    intent.putExtra("audio_path", Parcels.wrap(activity.selectedAudio));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Arguments must be set before the sheet is shown; a missing key reads as 0.
        Bundle bundle = getArguments();
        duration = bundle.getInt("duration");
        fixGap = bundle.getInt("fixGap");
        // Integer division drops the milliseconds, e.g. 185999 ms gives 185 seconds, shown as
        // 03:05.
        int maxVal = duration / 1000;
        rangeSeekbar.setFixGap(fixGap);
        rangeSeekbar.setMaxValue(maxVal);
        rangeSeekbar.setMinValue(0);
        // apply() commits the gap and bounds set above, so it must come after them.
        rangeSeekbar.apply();
        audioEndText.setText(formatTime(maxVal));
        // The cut initially ends one gap after 0, e.g. a fixGap of 30 shows 00:30.
        cutEndText.setText(formatTime(fixGap));
        rangeSeekbar.setOnRangeSeekbarChangeListener(new SeekbarChangeListener(this));
        rangeSeekbar.setOnRangeSeekbarFinalValueListener(new SeekbarFinalValueListener(this));
        return v;
    }

    // Formats seconds as mm:ss, or hh:mm:ss from 3599 seconds on
    public String formatTime(int s) {
        DecimalFormat twoDForm = new DecimalFormat("00");
        // For example, 3598 gives 59:58, while 3599 already takes the long form 00:59:59 and 4000
        // gives 01:06:40.
        if (s < 3599) {
            int mm = (s / 60) + Integer.parseInt("0");
            int ss = (s % 60) + Integer.parseInt("0");
            return twoDForm.format(mm) + ":" + twoDForm.format(ss);
        } else {
            int hh = (s / 3600) + Integer.parseInt("0");
            int mm = (s / 60) % 60 + Integer.parseInt("0");
            int ss = (s % 60) + Integer.parseInt("0");
            return twoDForm.format(hh) + ":" + twoDForm.format(mm) + ":" + twoDForm.format(ss);
        }
    }

    /**
     * Only defers to the base class; all of the sheet's setup happens in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
