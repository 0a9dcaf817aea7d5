/*
 * Reacts to the end of the frame-list load: it hides the progress popup, then shows the connection
 * popup when the flag is true. When the flag is false and Constants.framelist holds items, it sets
 * up the selection activity's RecyclerView with a two-column grid and a FrameAdapter. Tapping a
 * frame stores its position on the activity and starts image picking.
 */
package listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.ModelCake;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.UI.Activity.BirthdayFrame.ActivityBdayFrameSelectFrame;

import adapters.FrameAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class FrameListCallback implements Constants.MyCallback {

    public final ActivityBdayFrameSelectFrame frame;

    public FrameListCallback(ActivityBdayFrameSelectFrame frame) {
        this.frame = frame;
    }

    @Override
    public void callbackCall(boolean show) {
        Objects.requireNonNull(frame);
        loadpopup.getLoadPopup().hideprogress();
        if (!show) {
            ActivityBdayFrameSelectFrame frame1 = frame;
            ArrayList<ModelCake> framelist = Constants.framelist;
            Objects.requireNonNull(frame1);
            // A null or empty list leaves the RecyclerView as it was.
            if (framelist != null && framelist.size() > 0) {
                frame1.frameItemClickListener = new FrameAdapter.FrameItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // The position is stored before pickImage, so it is already set when
                        // picking starts.
                        frame.selectedPosition = pos;
                        frame.pickImage();
                    }
                };
                frame1.Rvframelist.setHasFixedSize(true);
                // Two columns per row.
                frame1.layoutManager = new GridLayoutManager(frame1, 2);
                frame1.Rvframelist.setLayoutManager(frame1.layoutManager);

                FrameAdapter frameAdapter = new FrameAdapter(frame1, frame1.frameItemClickListener, Constants.framelist);
                frame1.Rvframelist.setAdapter(frameAdapter);
            }

        } else {
            loadpopup.getLoadPopup().showconnectionpopup(frame);
        }
    }
}
