/*
 * Handles the result of loading the cake list. It hides the progress popup, shows a connection
 * popup on error, and otherwise wires the select screen's two-column grid to Constants.cakelist.
 * mode and list are public methods, so a subclass that overrides them changes both the editor mode
 * and the items shown.
 */
package callbacks;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.ModelCake;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.UI.Activity.BirthdayCake.ActivityBdayCakeEditcake;
import com.talnedor.songmaker.UI.Activity.BirthdayCake.ActivityBdayCakeSelectCake;

import java.util.ArrayList;

import adapters.CakeListAdapter;

/**
 * The "Name On Cake" list has come: fills the cake grid; a cake opens the editor (mode 1) with the
 * name typed on the picker.
 */
public class CakeListCallback implements Constants.MyCallback {
    public final ActivityBdayCakeSelectCake activity;

    public CakeListCallback(ActivityBdayCakeSelectCake activity) {
        this.activity = activity;
    }

    public int mode() {
        return 1;
    }

    public ArrayList<ModelCake> list() {
        return Constants.cakelist;
    }

    @Override
    public void callbackCall(boolean error) {
        loadpopup.getLoadPopup().hideprogress();
        if (error) {
            loadpopup.getLoadPopup().showconnectionpopup(activity);
            return;
        }
        // Set only on success; the error path returns before this and leaves loadingShown
        // unchanged.
        activity.loadingShown = true;
        // The listener reads edtname when a cake is tapped, so the name sent is whatever is typed
        // at that moment, not at load time.
        activity.cakeSelectListener = position -> {
            Intent intent = new Intent(activity, ActivityBdayCakeEditcake.class);
            intent.putExtra("mode", mode());
            intent.putExtra("position", position);
            intent.putExtra("text", activity.edtname.getText().toString());
            activity.startActivity(intent);
        };
        activity.layoutManager = new GridLayoutManager(activity, 2);
        activity.RvCakelist.setLayoutManager(activity.layoutManager);
        // The grid keeps the same list object that list() returns, since FrameAdapter stores the
        // reference it is given.
        activity.RvCakelist.setAdapter(new CakeListAdapter(activity, list(), activity.cakeSelectListener));
    }
}
