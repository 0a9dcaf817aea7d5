/*
 * Applies the bar's progress as equal padding on all four sides of the editor's text view.
 */
package listener;

import android.widget.SeekBar;

import com.talnedor.songmaker.UI.Activity.ActivityTextEditor;

/** The room around the text, in pixels. */
public class PaddingSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityTextEditor editor;

    public PaddingSeekListener(ActivityTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Raw progress is used as pixels rather than dp, so the same value looks smaller on denser
        // screens; for example, 20 gives 20 px per side.
        editor.tvText.setPadding(progress, progress, progress, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
