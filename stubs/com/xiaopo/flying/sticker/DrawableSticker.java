// Stand-in for DrawableSticker (com.xiaopo.flying:sticker, not served): a drawable placed on a
// StickerView at a position and scale, optionally flipped.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class DrawableSticker {
    public final Drawable drawable;
    public float x, y, scale = 1f;
    public boolean flipped;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Clamped to at least 1 in this stub; the library returns the drawable's intrinsic width
     * unchanged.
     */
    public int getWidth() {
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    public RectF getBounds() {
        return new RectF(x, y, x + getWidth() * scale, y + getHeight() * scale);
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        if (flipped) {
            canvas.scale(-1f, 1f, getWidth() / 2f, 0);
        }
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
