package com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;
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
            int title = getArguments().getInt("title_id");
            String message = getArguments().getString("message");
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            AlertController.AlertParams parama = builder.P;
            parama.g = message;
            parama.l = true;
            builder.b(android.R.string.ok, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    d(false,false);

                }
            });
            if (title != 0) {
                AlertController.AlertParams params = builder.P;
                params.e = params.mContext.getText(title);
            }
            return builder.a();
        }

    }

}
