package listener;

import android.widget.SeekBar;

import com.talnedor.songmaker.UI.Activity.ActivityTextEditor;

/** Fades the picked colour (text, background, shadow or border, as chosen). */
public class ColorPickSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityTextEditor editor;

    public ColorPickSeekListener(ActivityTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // from the picked colour (left) to see-through (right)
        ActivityTextEditor.applyAlphaToColor(editor, 255 - progress * 255 / Math.max(1, seekBar.getMax()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
