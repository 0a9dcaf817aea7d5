/*
 * Builds six preset filters, renders each one onto a small copy of the filter screen's photo and
 * fills that screen's horizontal thumbnail row with the results. The photo comes from the
 * activity's sourceBitmap, which ImagePreDrawListener sets, or else from the drawable on show.
 * Each thumbnail keeps the Filter it was made with, and a tap on it hands that Filter back to the
 * activity.
 */
package filters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnedor.songmaker.UI.Activity.ImageFilter.FilterMainActivity;
import com.talnedor.songmaker.UI.ModelsUI.ThumbnailItem;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;

import java.util.ArrayList;

/** Half a second after the filter screen opens: a thumbnail of the photo under each filter, in a row. */
public class DelayedSetupTask implements Runnable {
    public final FilterMainActivity activity;

    public DelayedSetupTask(FilterMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds new Filter objects, so every thumbnail owns its own instances.
     */
    public static ArrayList<Filter> filters() {
        ArrayList<Filter> filters = new ArrayList<>();
        filters.add(filter("Normal"));
        // A saturation of 0 gives a grey image.
        filters.add(filter("Mono", new SaturationSubfilter(0f)));
        filters.add(filter("Bright", new BrightnessSubFilter(40)));
        filters.add(filter("Contrast", new ContrastSubFilter(1.4f)));
        filters.add(filter("Vivid", new SaturationSubfilter(1.8f)));
        filters.add(filter("Fade", new ContrastSubFilter(0.7f), new BrightnessSubFilter(20)));
        return filters;
    }

    /**
     * The varargs may be empty, which gives a named filter with no sub-filters, as with Normal.
     */
    public static Filter filter(String name, com.zomato.photofilters.imageprocessors.SubFilter... subFilters) {
        Filter filter = new Filter();
        filter.setName(name);
        for (com.zomato.photofilters.imageprocessors.SubFilter subFilter : subFilters) {
            filter.addSubFilter(subFilter);
        }
        return filter;
    }

    @Override
    public void run() {
        Bitmap source = activity.sourceBitmap;
        // This is the fallback when ImagePreDrawListener has not yet stored a bitmap.
        if (source == null && activity.placeHolderImage.getDrawable() instanceof BitmapDrawable) {
            source = ((BitmapDrawable) activity.placeHolderImage.getDrawable()).getBitmap();
        }
        // With neither bitmap there is nothing to preview, and no adapter is set.
        if (source == null) {
            return;
        }
        // Scales to 100 px wide and keeps the aspect ratio in integer math. A 1200x900 photo gives
        // 100*900/1200 = 75 px high. Math.max keeps a very wide photo from asking for a height of
        // 0, which createScaledBitmap rejects.
        Bitmap thumb = Bitmap.createScaledBitmap(source, 100, Math.max(1, 100 * source.getHeight() / source.getWidth()), false);
        ArrayList<ThumbnailItem> thumbnails = new ArrayList<>();
        for (Filter filter : filters()) {
            ThumbnailItem item = new ThumbnailItem();
            item.filter = filter;
            // Each filter gets its own mutable ARGB_8888 copy, so every filter starts from the
            // same unprocessed pixels.
            item.image = filter.processFilter(thumb.copy(Bitmap.Config.ARGB_8888, true));
            thumbnails.add(item);
        }
        activity.thumbnailList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.thumbnailList.setHasFixedSize(true);
        // The activity is passed as the FilterSelectListener, so taps go back to the screen
        // itself.
        activity.thumbnailList.setAdapter(new ThumbnailsAdapter(thumbnails, activity));
    }
}
