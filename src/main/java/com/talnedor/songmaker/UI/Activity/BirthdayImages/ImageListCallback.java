/*
 * Receives the result of loading the image list for ActivityBdayImageListofImages. In both cases
 * it hides the progress popup. On success it shuffles the shared Constants.imagelist and shows it
 * in a three-column grid through a new ImageAdapter; on failure it shows the connection popup
 * instead.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayImages;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;

import java.util.Collections;

public class ImageListCallback implements Constants.MyCallback {
    public final ActivityBdayImageListofImages activity;

    public ImageListCallback(ActivityBdayImageListofImages activity){
        this.activity = activity;
    }

    // failed: the list could not be loaded, so the connection popup is shown
    @Override
    public void callbackCall(boolean failed) {
        loadpopup.getLoadPopup().hideprogress();

        if (!failed) {
            try {
                // The shuffle changes the shared list in place, so the adapter and every other
                // reader of Constants.imagelist see the same new order.
                Collections.shuffle(Constants.imagelist);
                activity.Rvcategory.setLayoutManager(new GridLayoutManager(activity, 3));
                activity.Rvcategory.setHasFixedSize(true);
                // ImageAdapter is an inner class of the activity, so it has to be created through
                // the activity instance.
                ActivityBdayImageListofImages.ImageAdapter adapter = activity.new ImageAdapter(activity, Constants.imagelist);
                activity.Rvcategory.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            loadpopup.getLoadPopup().showconnectionpopup(activity);

        }

    }
}
