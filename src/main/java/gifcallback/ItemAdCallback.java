package gifcallback;

import android.content.Intent;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.UI.Activity.ActivityOutput;
import com.talnedor.songmaker.UI.Activity.BirthdayGif.GifItemClickListener;

import app.ads.AdDismissListener;

/** After the interstitial on a GIF: opens it on the output screen (from "4": a GIF by URL, to save or share). */
public class ItemAdCallback implements AdDismissListener {
    public final GifItemClickListener listener;
    public final int position;

    public ItemAdCallback(GifItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onComplete(String message) {
        Intent intent = new Intent(listener.adapter.getActivity(), ActivityOutput.class);
        intent.putExtra("url", Constants.giflist.get(position).getImgurl());
        intent.putExtra("from", "4");
        intent.putExtra("name", "Birthday GIF");
        listener.adapter.getActivity().startActivity(intent);
    }
}
