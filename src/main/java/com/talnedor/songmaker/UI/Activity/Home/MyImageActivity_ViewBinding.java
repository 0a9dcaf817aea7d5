/*
 * Links MyImageActivity to its layout by finding the required RecyclerView and casting it into
 * Rvfilelist, and makes the back view call callonback through a debouncing click listener.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.songmaker.R;

public class MyImageActivity_ViewBinding implements Unbinder {
    public View backView;

    public MyImageActivity_ViewBinding(MyImageActivity target, View source) {
        target.Rvfilelist = Utils.castView(Utils.findRequiredView(source, R.id.Rvfilelist, "field 'Rvfilelist'"), R.id.Rvfilelist, "field 'Rvfilelist'", RecyclerView.class);
        // findRequiredView throws if the layout has no view with this id; the description string
        // names the method in that error.
        View findRequiredView = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        this.backView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.callonback();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
