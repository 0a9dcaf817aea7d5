/*
 * Text view whose constructors replace its typeface with the bundled Muli bold font from the app
 * assets, so layouts using it show that font without further setup.
 */
package com.video.dorralio.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both constructors load the same asset, so a change to the font path must be made in
        // each.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/muli_bold.ttf"), Typeface.BOLD);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/muli_bold.ttf"), Typeface.BOLD);
    }
}
