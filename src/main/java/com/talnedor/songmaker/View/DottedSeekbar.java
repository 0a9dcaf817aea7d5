/*
 * Draws a small drawable at chosen progress values on top of the normal seek bar. Each value is
 * mapped linearly onto the track width between the paddings, and nothing extra is drawn while no
 * drawable is set or the maximum is zero.
 */
package com.talnedor.songmaker.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

/** A SeekBar that marks some of its positions (the presets) with a dot drawable. */
public class DottedSeekbar extends AppCompatSeekBar {
    private int[] dots = new int[0];
    private Drawable dotDrawable;

    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDots(int[] dots) {
        this.dots = dots;
        invalidate();
    }

    public void setDotsDrawable(int res) {
        dotDrawable = ContextCompat.getDrawable(getContext(), res);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dotDrawable == null || getMax() <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int cy = getHeight() / 2;
        for (int dot : dots) {
            // Example: a 200 px track, a left padding of 10, a max of 100 and a dot at 25 give x =
            // 10 + 200*25/100 = 60. Integer division rounds down, and each dot sits in a 6 by 16
            // px box.
            int cx = getPaddingLeft() + width * dot / getMax();
            dotDrawable.setBounds(cx - 3, cy - 8, cx + 3, cy + 8);
            dotDrawable.draw(canvas);
        }
    }
}
