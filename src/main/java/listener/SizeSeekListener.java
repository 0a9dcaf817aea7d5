/*
 * Sets the text size in sp from the bar, so the size follows the user's font scale.
 */
package listener;

import android.util.TypedValue;
import android.widget.SeekBar;

import com.talnedor.songmaker.UI.Activity.ActivityTextEditor;

/** Text size: 20 sp plus the bar (max 40). */
public class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityTextEditor editor;

    public SizeSeekListener(ActivityTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The offset makes 20 sp the smallest size: progress 0 gives 20 sp and progress 15 gives
        // 35 sp.
        editor.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20 + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
