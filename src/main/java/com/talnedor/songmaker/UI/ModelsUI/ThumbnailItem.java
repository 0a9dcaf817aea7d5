/*
 * Pairs a preview bitmap, null until set, with its filter.
 */
package com.talnedor.songmaker.UI.ModelsUI;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public Bitmap image = null;
    public Filter filter = new Filter();
}
