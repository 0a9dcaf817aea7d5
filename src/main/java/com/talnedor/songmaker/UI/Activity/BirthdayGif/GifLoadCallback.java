/*
 * Receives the result of Constants.getgiflist. It hides the progress popup first in every case. On
 * success it builds a new two-column grid and adapter over Constants.giflist on the held activity;
 * on error it shows the connection popup. onResume creates one of these on each visit, so every
 * successful load rebinds the grid.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayGif;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;

public class GifLoadCallback implements Constants.MyCallback {
    public final ActivityBdayGIFSelectGIF activity;



    public GifLoadCallback(ActivityBdayGIFSelectGIF activity) {
        this.activity = activity;
    }

    @Override
    public void callbackCall(boolean isError) {
        loadpopup.getLoadPopup().hideprogress();
        if (!isError) {
                activity. gridLayoutManager = new GridLayoutManager(activity, 2);
                activity.RvGifList.setLayoutManager(activity.gridLayoutManager);
                activity.RvGifList.setHasFixedSize(true);
                ActivityBdayGIFSelectGIF.GifAdapter adapter = activity.new GifAdapter(activity, Constants.giflist);
                activity.RvGifList.setAdapter(adapter);


        } else {
            loadpopup.getLoadPopup().showconnectionpopup(activity);

        }
    }
}
