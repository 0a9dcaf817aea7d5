/*
 * Keeps the cut fragment's start and end labels in step with the range bar while it is dragged,
 * formatting each bound with the fragment's formatTime.
 */
package seekbarchange;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.video.dorralio.fragment.AudioCutBottomFragment;

/** Shows the start and end of the cut while the range moves. */
public class SeekbarChangeListener implements OnRangeSeekbarChangeListener {
    public final AudioCutBottomFragment fragment;

    public SeekbarChangeListener(AudioCutBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void valueChanged(Number minValue, Number maxValue) {
        // Both bounds arrive as Number and are cut to int before formatting.
        fragment.cutStartText.setText(fragment.formatTime(minValue.intValue()));
        fragment.cutEndText.setText(fragment.formatTime(maxValue.intValue()));
    }
}
