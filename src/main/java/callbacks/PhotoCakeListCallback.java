package callbacks;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.ModelCake;
import com.talnedor.songmaker.UI.Activity.BirthdayCake.ActivityBdayCakeSelectCake;

import java.util.ArrayList;

/** The "Photo On Cake" list has come: the same grid over photocakelist; a cake opens the editor in mode 6. */
public class PhotoCakeListCallback extends CakeListCallback {

    public PhotoCakeListCallback(ActivityBdayCakeSelectCake activity) {
        super(activity);
    }

    @Override
    public int mode() {
        return 6;
    }

    @Override
    public ArrayList<ModelCake> list() {
        return Constants.photocakelist;
    }
}
