/*
 * Sets the letter spacing of the editor's text view from the bar.
 */
package listener;

import android.widget.SeekBar;

import com.talnedor.songmaker.UI.Activity.ActivityTextEditor;

/** Letter spacing, in hundredths of an em. */
public class SpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityTextEditor editor;

    public SpaceSeekListener(ActivityTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The spacing is in ems, so progress 10 gives 0.1 em, a tenth of the text size; 0 gives
        // the default spacing.
        editor.tvText.setLetterSpacing(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
