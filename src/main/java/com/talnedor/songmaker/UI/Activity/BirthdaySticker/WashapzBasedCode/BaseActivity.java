/*
 * A base activity in which up navigation does the same as back. It also holds a dialog fragment
 * that shows a message taken from its arguments, with an OK button that dismisses the dialog.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public abstract class BaseActivity extends AppCompatActivity {


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public static final class MessageDialogFragment extends DialogFragment {


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The arguments must have been set with a message; if title_id is missing, it reads as
            // 0.
            int title = getArguments().getInt("title_id");
            String message = getArguments().getString("message");
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setMessage(message);
            builder.setCancelable(true);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dismiss();

                }
            });
            // A title id of 0 means no title, so in that case the dialog shows only the message.
            if (title != 0) {
                builder.setTitle(builder.getContext().getText(title));
            }
            return builder.create();
        }

    }

}
