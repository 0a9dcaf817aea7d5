/*
 * Runs when the card list load ends. It hides the progress popup in every case, shows the
 * connection popup on error, and otherwise fills a two-column grid from Constants.cardlist. A tap
 * on a card records its position on the activity and then asks for a photo.
 */
package greetingcallback;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.UI.Activity.BirthdayGreetings.ActivityBdayGreetingSelectFrame;

import adapters.FrameAdapter;

/** The greeting cards have come: fills the grid; a card asks for a photo. */
public class CardLoadCallback implements Constants.MyCallback {
    public final ActivityBdayGreetingSelectFrame activity;

    public CardLoadCallback(ActivityBdayGreetingSelectFrame activity) {
        this.activity = activity;
    }

    @Override
    public void callbackCall(boolean error) {
        loadpopup.getLoadPopup().hideprogress();
        // On error the grid is never given an adapter, so it stays empty.
        if (error) {
            loadpopup.getLoadPopup().showconnectionpopup(activity);
            return;
        }
        // The listener is stored on the activity as well as given to the adapter.
        activity.frameListener = position -> {
            // The position is saved before pickImage, so it is already set when the pick's result
            // comes back.
            activity.selectedPosition = position;
            activity.pickImage();
        };
        activity.Rvframelist.setHasFixedSize(true);
        activity.Rvframelist.setLayoutManager(new GridLayoutManager(activity, 2));
        activity.Rvframelist.setAdapter(new FrameAdapter(activity, activity.frameListener, Constants.cardlist));
    }
}
