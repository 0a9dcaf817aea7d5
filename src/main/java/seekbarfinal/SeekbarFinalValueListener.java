package seekbarfinal;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.video.dorralio.fragment.AudioCutBottomFragment;

/** Shows the chosen start and end of the cut when the range is let go. */
public class SeekbarFinalValueListener implements OnRangeSeekbarFinalValueListener {
    public final AudioCutBottomFragment fragment;

    public SeekbarFinalValueListener(AudioCutBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finalValue(Number minValue, Number maxValue) {
        fragment.cutStartText.setText(fragment.formatTime(minValue.intValue()));
        fragment.cutEndText.setText(fragment.formatTime(maxValue.intValue()));
    }
}
