/*
 * Connects the layout's views to the activity's fields and routes clicks on five views to its
 * handler methods, each through a debouncing listener. ButterKnife.bind in the activity constructs
 * it with the window's root view. The constructor looks up each view by id, fails with the given
 * description when that view is absent, and casts it to the field's type. It keeps the five
 * clickable views so that unbind can remove their listeners.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.songmaker.R;

public class ActivityBdayReminderAddBirthday_ViewBinding implements Unbinder {
    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    public View btnsetView;
    public View btncancelView;
    public View edtbdayView;
    public View selectimgView;
    public View imgbackView;
    public ActivityBdayReminderAddBirthday_ViewBinding(final ActivityBdayReminderAddBirthday target, View view) {
        // btnset saves the form through calladdbday. The description text names the field and
        // method in the error if the view is missing.
        View view1 = Utils.findRequiredView(view, R.id.btnset, "field 'btnset' and method 'calladdbday'");
        target.btnset = Utils.castView(view1, R.id.btnset, "field 'btnset'", Button.class);
        btnsetView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.calladdbday();
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.btncancel, "field 'btncancel' and method 'callcancel'");
        target.btncancel = Utils.castView(view2, R.id.btncancel, "field 'btncancel'", Button.class);
        btncancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.callcancel();
            }
        });
        // edtname, radiogroup, img, male and female are plain fields with no click handler.
        target.edtname = Utils.castView(Utils.findRequiredView(view, R.id.edtname, "field 'edtname'"), R.id.edtname, "field 'edtname'", EditText.class);
        // A tap on the date field opens the date picker instead of letting the user type a date.
        View view3 = Utils.findRequiredView(view, R.id.edtbday, "field 'edtbday' and method 'callopencalender'");
        target.edtbday = Utils.castView(view3, R.id.edtbday, "field 'edtbday'", EditText.class);
        edtbdayView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.callopencalender();
            }
        });
        target.radiogroup = Utils.castView(Utils.findRequiredView(view, R.id.radiogroup, "field 'radiogroup'"), R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.img = Utils.castView(Utils.findRequiredView(view, R.id.img, "field 'img'"), R.id.img, "field 'img'", ImageView.class);
        View view4 = Utils.findRequiredView(view, R.id.selectimg, "field 'selectimg' and method 'callselectimg'");
        target.selectimg = Utils.castView(view4, R.id.selectimg, "field 'selectimg'", ImageView.class);
        selectimgView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.callselectimg();
            }
        });
        target.male = Utils.castView(Utils.findRequiredView(view, R.id.male, "field 'male'"), R.id.male, "field 'male'", RadioButton.class);
        target.female = Utils.castView(Utils.findRequiredView(view, R.id.female, "field 'female'"), R.id.female, "field 'female'", RadioButton.class);
        // Imgback has no field on the activity; only its click is bound, to callonback.
        View view6 = Utils.findRequiredView(view, R.id.Imgback, "method 'callonback'");
        imgbackView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.callonback();
            }
        });
    }

    @Override
    public void unbind() {
        btnsetView.setOnClickListener(null);
        btncancelView.setOnClickListener(null);
        edtbdayView.setOnClickListener(null);
        selectimgView.setOnClickListener(null);
        imgbackView.setOnClickListener(null);
    }
}
