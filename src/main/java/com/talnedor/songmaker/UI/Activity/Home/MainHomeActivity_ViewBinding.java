/*
 * Binds MainHomeActivity's views in ButterKnife style. The constructor writes the drawer and menu
 * list into the target's fields and attaches a debounced click listener to each of six required
 * views, each forwarding to a method on the target. Keeping those six views in fields lets unbind
 * detach the listeners later.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.view.View;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainHomeActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear its click listener; the same holds for the five button fields
     * below.
     */
    public View downloadButton;
    public View videoButton;
    public View nameButton;
    public View menuButton;
    public View createSongButton;
    public View songButton;

    public MainHomeActivity_ViewBinding(final MainHomeActivity target, View view) {
        // findRequiredView throws if the id is missing from the given view, quoting the
        // description in its message; castView then checks that the view matches the field's type.
        target.drawer = Utils.castView(Utils.findRequiredView(view, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.lst_menu_items = Utils.castView(Utils.findRequiredView(view, R.id.lst_menu_items, "field 'lst_menu_items'"), R.id.lst_menu_items, "field 'lst_menu_items'", ListView.class);
        View viewB = Utils.findRequiredView(view, R.id.imgmydownload, "method 'calldownloadbtn'");
        this.downloadButton = viewB;
        // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself
        // after a previous click, so a quick double tap calls calldownloadbtn once.
        viewB.setOnClickListener(new DebouncingOnClickListener() {
            @Override // binding.ClickAction
            public void doClick(View view2) {
                target.calldownloadbtn(view2);
            }
        });
        View viewB2 = Utils.findRequiredView(view, R.id.imgvideomaker, "method 'callvideo'");
        this.videoButton = viewB2;
        viewB2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // binding.ClickAction
            public void doClick(View view2) {
                target.callvideo(view2);
            }
        });
        View viewB3 = Utils.findRequiredView(view, R.id.imgName, "method 'callname'");
        this.nameButton = viewB3;
        viewB3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // binding.ClickAction
            public void doClick(View view2) {
                target.callname(view2);
            }
        });
        View viewB4 = Utils.findRequiredView(view, R.id.imgmenu, "method 'calldrawer'");
        this.menuButton = viewB4;
        viewB4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // binding.ClickAction
            public void doClick(View view2) {
                target.calldrawer(view2);
            }
        });
        View viewB5 = Utils.findRequiredView(view, R.id.btncreatesong, "method 'callsongeditname'");
        this.createSongButton = viewB5;
        viewB5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // binding.ClickAction
            public void doClick(View view2) {
                target.callsongeditname(view2);
            }
        });
        View viewB6 = Utils.findRequiredView(view, R.id.btnSong, "method 'callhome'");
        this.songButton = viewB6;
        viewB6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // binding.ClickAction
            public void doClick(View view2) {
                target.callhome(view2);
            }
        });
    }

    /**
     * Clears only the six click listeners; the drawer and list references written into the target
     * remain set.
     */
    @Override
    public void unbind() {
        downloadButton.setOnClickListener(null);
        videoButton.setOnClickListener(null);
        nameButton.setOnClickListener(null);
        menuButton.setOnClickListener(null);
        createSongButton.setOnClickListener(null);
        songButton.setOnClickListener(null);
    }
}
