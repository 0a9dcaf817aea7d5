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
    public View btnsetView;
    public View btncancelView;
    public View edtbdayView;
    public View selectimgView;
    public View imgbackView;
    public ActivityBdayReminderAddBirthday_ViewBinding(final ActivityBdayReminderAddBirthday target, View view) {
        View view1 = Utils.b(view, R.id.btnset, "field 'btnset' and method 'calladdbday'");
        target.btnset = Utils.a(view1, R.id.btnset, "field 'btnset'", Button.class);
        btnsetView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View view) {
                target.calladdbday();
            }
        });
        View view2 = Utils.b(view, R.id.btncancel, "field 'btncancel' and method 'callcancel'");
        target.btncancel = Utils.a(view2, R.id.btncancel, "field 'btncancel'", Button.class);
        btncancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void a(View view) {
                target.callcancel();
            }
        });
        target.edtname = Utils.a(Utils.b(view, R.id.edtname, "field 'edtname'"), R.id.edtname, "field 'edtname'", EditText.class);
        View view3 = Utils.b(view, R.id.edtbday, "field 'edtbday' and method 'callopencalender'");
        target.edtbday = Utils.a(view3, R.id.edtbday, "field 'edtbday'", EditText.class);
        edtbdayView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void a(View view) {
                target.callopencalender();
            }
        });
        target.radiogroup = Utils.a(Utils.b(view, R.id.radiogroup, "field 'radiogroup'"), R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.img = Utils.a(Utils.b(view, R.id.img, "field 'img'"), R.id.img, "field 'img'", ImageView.class);
        View view4 = Utils.b(view, R.id.selectimg, "field 'selectimg' and method 'callselectimg'");
        target.selectimg = Utils.a(view4, R.id.selectimg, "field 'selectimg'", ImageView.class);
        selectimgView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void a(View view) {
                target.callselectimg();
            }
        });
        target.male = Utils.a(Utils.b(view, R.id.male, "field 'male'"), R.id.male, "field 'male'", RadioButton.class);
        target.female = Utils.a(Utils.b(view, R.id.female, "field 'female'"), R.id.female, "field 'female'", RadioButton.class);
        View view6 = Utils.b(view, R.id.Imgback, "method 'callonback'");
        imgbackView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void a(View view) {
                target.callonback();
            }
        });
    }
}
