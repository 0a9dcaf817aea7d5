/*
 * Forwards clicks on the dialog's button to the dialog's ButtonClickListener, passing the dialog
 * itself; with no listener set, a click does nothing.
 */
package dialog;

import android.view.View;

public class DialogClickListener implements View.OnClickListener {

    public final PromptDialog dialog;

    public DialogClickListener(PromptDialog promptDialog){
        this.dialog=promptDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.clickListener != null) {
            dialog.clickListener.onClick(dialog);
        }
    }
}
