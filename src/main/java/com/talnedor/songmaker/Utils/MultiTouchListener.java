/*
 * Turns raw touch events into translation, scale and rotation of the view it is attached to. With
 * one finger, each move adds the change in raw screen position since the previous event to the
 * view's translation. When a second finger lands, its distance, angle and the view's scale and
 * rotation become the baseline for later moves. onTouch answers true for every event, so the view
 * keeps receiving the whole gesture.
 */
package com.talnedor.songmaker.Utils;

import android.view.MotionEvent;
import android.view.View;

/** Lets the user move a view with one finger, and scale and turn it with two. */
public class MultiTouchListener implements View.OnTouchListener {
    /**
     * Screen coordinates of the previous event; raw values are used so the view's own movement
     * does not skew the next delta.
     */
    private float lastX, lastY;
    private float startDistance, startAngle, startScale, startRotation;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    if (startDistance > 0) {
                        // Example: fingers 100 px apart at a scale of 1, now 150 px apart, give a
                        // scale of 1.5. A startDistance of 0 means there is no baseline, so
                        // scaling is skipped.
                        float scale = startScale * distance(event) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // The change in angle since the second finger landed, in degrees, is added to
                    // the rotation the view had then.
                    view.setRotation(startRotation + angle(event) - startAngle);
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on the screen goes on moving the view from where it is
                int left = event.getActionIndex() == 0 ? 1 : 0;
                // getRawX belongs to pointer 0, so adding the other pointer's local offset gives
                // that finger's screen position.
                lastX = event.getRawX() + event.getX(left) - event.getX();
                lastY = event.getRawY() + event.getY(left) - event.getY();
                // Clears the scale baseline until the next second-finger down sets it again.
                startDistance = 0;
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // The angle of the line from pointer 0 to pointer 1, in degrees from -180 to 180.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
