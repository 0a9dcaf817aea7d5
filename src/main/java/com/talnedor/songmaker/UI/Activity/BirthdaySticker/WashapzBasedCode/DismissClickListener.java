/*
 * Dialog button handler that only dismisses the dialog it was attached to; the constructor
 * argument is ignored.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(Object owner) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
