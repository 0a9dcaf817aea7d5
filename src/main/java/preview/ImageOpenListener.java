/*
 * Opens the image pager at the tapped image once the interstitial closes: onComplete builds an
 * intent carrying the stored index under "position".
 */
package preview;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayImages.ActivityBdayImagePager;
import com.talnedor.songmaker.UI.Activity.BirthdayImages.ImageClickListener;

import app.ads.AdDismissListener;

/** After the interstitial on a wishes image: opens the pager at that image. */
public class ImageOpenListener implements AdDismissListener {
    public final ImageClickListener listener;
    public final int position;

    public ImageOpenListener(ImageClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onComplete(String message) {
        // The adapter's activity both builds and starts the intent, so the pager opens above that
        // screen; the message argument is not read.
        Intent intent = new Intent(listener.adapter.getActivity(), ActivityBdayImagePager.class);
        intent.putExtra("position", position);
        listener.adapter.getActivity().startActivity(intent);
    }
}
