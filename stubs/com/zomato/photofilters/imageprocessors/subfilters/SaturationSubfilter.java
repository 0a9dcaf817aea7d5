// Stand-in for PhotoFilters' SaturationSubfilter (not served): 0 = grey, 1 = unchanged, more = stronger colours.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {
    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(level);
        return SubFilter.applyColorMatrix(inputImage, matrix.getArray());
    }
}
