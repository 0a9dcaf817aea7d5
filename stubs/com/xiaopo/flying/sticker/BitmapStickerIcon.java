// Stand-in for BitmapStickerIcon (com.xiaopo.flying:sticker, not served): an icon drawn at one
// corner of the current sticker (gravity 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom)
// that runs its event when touched.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    public static final int RADIUS = 30;
    public final Drawable drawable;
    public final int gravity;
    public StickerIconEvent event;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent event) {
        this.event = event;
    }

    float x(RectF r) {
        return gravity == 1 || gravity == 3 ? r.right : r.left;
    }

    float y(RectF r) {
        return gravity >= 2 ? r.bottom : r.top;
    }

    void draw(Canvas canvas, float cx, float cy) {
        if (drawable != null) {
            drawable.setBounds((int) cx - RADIUS, (int) cy - RADIUS, (int) cx + RADIUS, (int) cy + RADIUS);
            drawable.draw(canvas);
        }
    }
}
