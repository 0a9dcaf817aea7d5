// Stand-in for StickerView (com.xiaopo.flying:sticker, not served): a FrameLayout that draws the
// stickers added to it over its children; a sticker can be dragged, and the current one shows a
// border with its icons (delete, zoom, flip) unless the view is locked (as it is for a screenshot).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public final List<DrawableSticker> stickers = new ArrayList<>();
    public List<BitmapStickerIcon> icons = new ArrayList<>();
    public DrawableSticker currentSticker;
    public boolean locked;
    public boolean constrained;
    private BitmapStickerIcon touchedIcon;
    private float lastX, lastY, downX, downY;
    private final Paint borderPaint = new Paint();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /**
     * The flag is only stored and never read in this stub, so stickers can be dragged out of the
     * view; the library keeps them inside its bounds when constrained.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public StickerView addSticker(DrawableSticker sticker) {
        // Before layout this stub assumes a 600 by 600 view and caps the scale at 1; the library
        // waits for layout and fits the sticker to half the view, which can enlarge small ones.
        int w = getWidth() > 0 ? getWidth() : 600, h = getHeight() > 0 ? getHeight() : 600;
        float scale = Math.min(1f, Math.min(w / 2f / sticker.getWidth(), h / 2f / sticker.getHeight()));
        sticker.scale = scale;
        sticker.x = (w - sticker.getWidth() * scale) / 2;
        sticker.y = (h - sticker.getHeight() * scale) / 2;
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        return this;
    }

    public void removeCurrentSticker() {
        stickers.remove(currentSticker);
        currentSticker = null;
        invalidate();
    }

    public void flipCurrentSticker() {
        if (currentSticker != null) {
            currentSticker.flipped = !currentSticker.flipped;
            invalidate();
        }
    }

    // Scales the current sticker by how far the finger moved from its centre.
    public void zoomCurrentSticker(float fromX, float fromY, float toX, float toY) {
        if (currentSticker == null) return;
        RectF r = currentSticker.getBounds();
        double before = Math.hypot(fromX - r.centerX(), fromY - r.centerY());
        double after = Math.hypot(toX - r.centerX(), toY - r.centerY());
        if (before > 1) {
            float s = (float) (after / before);
            currentSticker.x = r.centerX() - (r.centerX() - currentSticker.x) * s;
            currentSticker.y = r.centerY() - (r.centerY() - currentSticker.y) * s;
            currentSticker.scale *= s;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!locked && currentSticker != null) {
            RectF r = currentSticker.getBounds();
            canvas.drawRect(r, borderPaint);
            for (BitmapStickerIcon icon : icons) {
                icon.draw(canvas, icon.x(r), icon.y(r));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && ev.getAction() == MotionEvent.ACTION_DOWN && (findIcon(ev) != null || findSticker(ev) != null);
    }

    /**
     * Handles only one-finger dragging and icon taps; the library also zooms and rotates with two
     * fingers.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedIcon = findIcon(event);
                if (touchedIcon == null) {
                    currentSticker = findSticker(event);
                }
                downX = lastX = x;
                downY = lastY = y;
                invalidate();
                return touchedIcon != null || currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    touchedIcon.event.onActionMove(this, lastX, lastY, x, y);
                } else if (currentSticker != null) {
                    currentSticker.x += x - lastX;
                    currentSticker.y += y - lastY;
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null && Math.hypot(x - downX, y - downY) < 10) {
                    touchedIcon.event.onActionUp(this);
                }
                touchedIcon = null;
                return true;
        }
        return true;
    }

    private BitmapStickerIcon findIcon(MotionEvent e) {
        if (currentSticker == null) return null;
        RectF r = currentSticker.getBounds();
        for (BitmapStickerIcon icon : icons) {
            if (icon.event != null && Math.hypot(e.getX() - icon.x(r), e.getY() - icon.y(r)) <= BitmapStickerIcon.RADIUS) {
                return icon;
            }
        }
        return null;
    }

    private DrawableSticker findSticker(MotionEvent e) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).getBounds().contains(e.getX(), e.getY())) return stickers.get(i);
        }
        return null;
    }
}
