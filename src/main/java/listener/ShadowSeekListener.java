/*
 * Turns the bar into one of three shadow presets. It replaces all shadows on the text with a
 * single shadow of that size and keeps the colour of the last shadow.
 */
package listener;

import android.graphics.Color;
import android.widget.SeekBar;

import com.talnedor.songmaker.UI.Activity.ActivityTextEditor;

/** Shadow distance and blur, by preset. */
public class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityTextEditor editor;

    public ShadowSeekListener(ActivityTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // three presets, one per dot of the bar (9, 19, 29)
        int level = progress <= 9 ? 0 : progress <= 19 ? 1 : 2;
        // Levels 0 to 2 give radius 6, 10 or 14 and offset 0, 4 or 8. For example, progress 15 is
        // level 1: radius 10, offset 4 on both axes. The values are also kept on the editor.
        editor.shadowRadius = 6 + level * 4;
        editor.shadowOffsetX = level * 4;
        editor.shadowOffsetY = level * 4;
        // The colour is read before clearing, from the last shadow, or is black when there are no
        // shadows.
        int color = editor.tvText.shadows.isEmpty() ? Color.BLACK : editor.tvText.shadows.get(editor.tvText.shadows.size() - 1).color;
        // Clearing first keeps exactly one shadow no matter how often the bar moves.
        editor.tvText.shadows.clear();
        editor.tvText.addShadow(editor.shadowRadius, editor.shadowOffsetX, editor.shadowOffsetY, color);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
