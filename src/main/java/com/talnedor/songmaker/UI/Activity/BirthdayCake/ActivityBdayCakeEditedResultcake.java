package com.talnedor.songmaker.UI.Activity.BirthdayCake;

import android.os.Bundle;

import com.talnedor.songmaker.UI.Activity.ActivityOutput;

/**
 * The edited card's result: the editor's screenshot (loadpopup.bitmap), shown, saved and shared as
 * the output screen does a finished image.
 */
public class ActivityBdayCakeEditedResultcake extends ActivityOutput {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("from", "5");
        if (!getIntent().hasExtra("name")) {
            getIntent().putExtra("name", "Birthday Card");
        }
        super.onCreate(savedInstanceState);
    }
}
