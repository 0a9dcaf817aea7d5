/*
 * Video view whose size follows displayMode: ORIGINAL keeps VideoView's own aspect-aware
 * measuring, while every other mode fills whatever space the parent offers, ignoring the video's
 * shape.
 */
package com.video.dorralio.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ScalableVideoView extends VideoView {
    public DisplayMode displayMode = DisplayMode.FULL_SCREEN;

    public ScalableVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ScalableVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.displayMode == DisplayMode.ORIGINAL) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // With a default of 0, an EXACTLY or AT_MOST spec yields its size and UNSPECIFIED yields
        // 0; a parent offering 1080 by 1920 gives a 1080 by 1920 view.
        int videoWidth = VideoView.getDefaultSize(0, widthMeasureSpec);
        int videoHeight = VideoView.getDefaultSize(0, heightMeasureSpec);
        DisplayMode displayMode = this.displayMode;
        if (displayMode != DisplayMode.ORIGINAL && displayMode != DisplayMode.FULL_SCREEN) {
            DisplayMode mode = DisplayMode.ZOOM;
        }
        setMeasuredDimension(videoWidth, videoHeight);
    }

    /**
     * The new mode applies only at the next measure pass, since no layout is requested here.
     */
    public void setDisplayMode(DisplayMode lastDisplayMode) {
        this.displayMode = lastDisplayMode;
    }

    public enum DisplayMode {
        ORIGINAL, FULL_SCREEN, ZOOM
    }
}
