// Stand-in for PhotoFilters' SubFilter (com.zomato:androidphotofilters, not served): one step of a
// Filter. applyColorMatrix runs a 4x5 colour matrix (android.graphics.ColorMatrix layout) over the pixels.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {
    Bitmap process(Bitmap inputImage);

    static Bitmap applyColorMatrix(Bitmap bitmap, float[] m) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            int[] o = new int[3];
            for (int k = 0; k < 3; k++) {
                float v = m[k * 5] * r + m[k * 5 + 1] * g + m[k * 5 + 2] * b + m[k * 5 + 3] * a + m[k * 5 + 4];
                o[k] = Math.max(0, Math.min(255, Math.round(v)));
            }
            px[i] = (a << 24) | (o[0] << 16) | (o[1] << 8) | o[2];
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
