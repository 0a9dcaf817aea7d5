/*
 * Maps the bar to the stroke width of the editor's text and reapplies it in the current stroke
 * colour.
 */
package listener;

import android.widget.SeekBar;

import com.talnedor.songmaker.UI.Activity.ActivityTextEditor;

/** Width of the border around the letters. */
public class BorderSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityTextEditor editor;

    public BorderSeekListener(ActivityTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Works in half steps: progress 7 gives a width of 3.5, and the value is also kept on the
        // editor.
        editor.borderWidth = progress / 2f;
        // Only the width changes; strokeColor is passed back unchanged.
        editor.tvText.setStroke(editor.borderWidth, editor.tvText.strokeColor);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
