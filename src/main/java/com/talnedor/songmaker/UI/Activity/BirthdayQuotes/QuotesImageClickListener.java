/*
 * Opens ActivityBdayCakeEditcake for a tapped quote image. It passes the cell's grid position, the
 * "text" extra the select screen was started with, and mode 5. One instance is made per bound
 * cell, and it reaches the activity through the adapter's getActivity.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayQuotes;

import android.content.Intent;
import android.view.View;

import com.talnedor.songmaker.UI.Activity.BirthdayCake.ActivityBdayCakeEditcake;

public class QuotesImageClickListener implements View.OnClickListener {

    public final ActivityQuotesSelectQuotesimage.ImageAdapter adapter;
    public final int position;

    public QuotesImageClickListener(ActivityQuotesSelectQuotesimage.ImageAdapter imageAdapter, int pos) {
        adapter = imageAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getActivity(), ActivityBdayCakeEditcake.class);
        intent.putExtra("position", position);
        // If the select screen was started without a "text" extra, null is forwarded here.
        intent.putExtra("text", adapter.getActivity().getIntent().getStringExtra("text"));
        intent.putExtra("mode", 5);
        adapter.getActivity().startActivity(intent);

    }
}
