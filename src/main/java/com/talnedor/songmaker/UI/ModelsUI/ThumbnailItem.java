package com.talnedor.songmaker.UI.ModelsUI;

import android.graphics.Bitmap;

import rf.ImageFilter;

public class ThumbnailItem {
    public Bitmap image = null;
    public ImageFilter filter = new ImageFilter();
}
