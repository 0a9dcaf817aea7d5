/*
 * Draws the text twice when a border width is set: first as outlined glyphs in the border colour,
 * then filled on top, so the fill covers the inner half of the stroke. Shadows pile up in a list,
 * but each addShadow call replaces the view's single shadow layer. The drawingStroke flag links
 * onDraw and invalidate, so the colour swaps made during drawing schedule no extra frame.
 */
package com.talnedor.songmaker.View;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/** The text editor's text: a TextView with a drop shadow (the last one added) and a border around the letters. */
public class CustomTextView extends AppCompatTextView {

    public static class Shadow {
        public final float radius, dx, dy;
        public final int color;

        public Shadow(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }

    public final List<Shadow> shadows = new ArrayList<>();
    public float strokeWidth = 0;
    public int strokeColor = Color.BLACK;
    private boolean drawingStroke;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addShadow(float radius, float dx, float dy, int color) {
        shadows.add(new Shadow(radius, dx, dy, color));
        // A radius of 0 would remove the shadow layer, so it is raised to 0.01 to keep a sharp
        // shadow.
        setShadowLayer(Math.max(radius, 0.01f), dx, dy, color);
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            // The fill colours are saved first because setTextColor below replaces them for the
            // border pass.
            ColorStateList fill = getTextColors();
            Paint paint = getPaint();
            drawingStroke = true;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(fill);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        // colour swaps while drawing the border must not ask for another draw
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
