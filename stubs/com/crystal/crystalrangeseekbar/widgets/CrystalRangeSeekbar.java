// Stand-in for CrystalRangeSeekbar (com.crystal:crystalrangeseekbar is not served): a range bar over
// [min, max] with two thumbs held a fixed gap apart; dragging moves the range, the listeners hear
// the values while dragging and when the finger lifts.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * Keeps a selected range within [minValue, maxValue], reported rounded; unlike the library, which
 * moves only a touched thumb, any touch here slides the whole range, keeping its width, with its
 * left end under the finger.
 */
public class CrystalRangeSeekbar extends View {
    private float minValue = 0, maxValue = 100, fixGap = 0;
    private float selectedMin = 0, selectedMax = 100;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        // The library's XML attributes, such as min and max value and colours, are not read here;
        // only View gets them.
        super(context, attrs);
        setMinimumHeight((int) (24 * context.getResources().getDisplayMetrics().density));
    }

    public CrystalRangeSeekbar setMinValue(float value) {
        minValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float value) {
        maxValue = value;
        return this;
    }

    public CrystalRangeSeekbar setFixGap(float gap) {
        fixGap = gap;
        return this;
    }

    /** Applies the values set: the range starts at the minimum and spans the gap (or everything). */
    public void apply() {
        selectedMin = minValue;
        selectedMax = fixGap > 0 ? Math.min(maxValue, minValue + fixGap) : maxValue;
        notifyChange();
        invalidate();
    }

    public Number getSelectedMinValue() {
        return Math.round(selectedMin);
    }

    public Number getSelectedMaxValue() {
        return Math.round(selectedMax);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        notifyChange();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    private void notifyChange() {
        if (changeListener != null) {
            changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        float value = minValue + (event.getX() - getPaddingLeft()) / width * (maxValue - minValue);
        float span = selectedMax - selectedMin;
        selectedMin = Math.max(minValue, Math.min(value, maxValue - span));
        selectedMax = selectedMin + span;
        notifyChange();
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP && finalValueListener != null) {
            finalValueListener.finalValue(getSelectedMinValue(), getSelectedMaxValue());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() / 2f, range = Math.max(1, maxValue - minValue);
        paint.setStrokeWidth(getHeight() / 4f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, left + width, y, paint);
        paint.setColor(Color.rgb(233, 30, 99));
        float x1 = left + (selectedMin - minValue) / range * width, x2 = left + (selectedMax - minValue) / range * width;
        canvas.drawLine(x1, y, x2, y, paint);
        canvas.drawCircle(x1, y, getHeight() / 3f, paint);
        canvas.drawCircle(x2, y, getHeight() / 3f, paint);
    }
}
