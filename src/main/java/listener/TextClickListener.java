package listener;

import android.view.View;

import com.talnedor.songmaker.UI.Activity.ActivityTextEditor;

/** A tap on the text opens the card where it is typed. */
public class TextClickListener implements View.OnClickListener {
    public final ActivityTextEditor editor;

    public TextClickListener(ActivityTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (editor.Cardtext.getVisibility() != View.VISIBLE) {
            editor.onClick(editor.llAddText);
        }
    }
}
