/*
 * Receives the result of the image list request and fills the selection grid. The progress popup
 * is hidden first in both cases. A false result sets up a three-column grid with an ImageAdapter
 * over Constants.imagelist. A true result shows the connection popup and leaves the grid empty.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayQuotes;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;

public class QuotesImagesLoadCallback implements Constants.MyCallback {


    public final ActivityQuotesSelectQuotesimage activity;

    public QuotesImagesLoadCallback(ActivityQuotesSelectQuotesimage activity) {
        this.activity = activity;
    }

    @Override
    public void callbackCall(boolean result) {
        loadpopup.getLoadPopup().hideprogress();

        if (!result) {

            activity.Rvframelist.setLayoutManager(new GridLayoutManager(activity, 3));
            // Tells the RecyclerView that item changes do not alter its own size, so it can skip
            // re-measuring itself when the adapter updates.
            activity.Rvframelist.setHasFixedSize(true);

            ActivityQuotesSelectQuotesimage.ImageAdapter adapter = activity.new ImageAdapter(activity, Constants.imagelist);
            activity.Rvframelist.setAdapter(adapter);

        } else {
            loadpopup.getLoadPopup().showconnectionpopup(activity);
        }

    }
}
