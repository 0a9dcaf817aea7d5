/*
 * Shows the saved birthday reminders as a list sorted by day of the year, each row with a name,
 * the age about to be reached, a photo and a countdown to the next birthday. The list is JSON
 * under the key "MyObject" in the default shared preferences and is loaded into the static
 * Constants.bdaydetails, which the inner adapter reads by position, so the list must be loaded and
 * sorted before the adapter is attached. onCreate loads it once, and onResume loads, sorts and
 * attaches it again. The countdown comes from formatBirthday and daysBetween, which both work on
 * "dd-MM-yyyy" strings.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.UI.ModelsUI.Age;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import callbacks.ActionCallback;

public class ActivityBdayReminderListOfBirthday extends MyAppBaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.TvTitle)
    public TextView TvTitle;

    @BindView(R.id.edit)
    public ImageView edit;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    public ReminderAdapter adapter;
    /**
     * Keeps the native ad to at most one request per activity instance; reset in onCreate and set
     * by onResume the first time the list has entries.
     */
    public boolean adShown = false;

    @BindView(R.id.lbl)
    public TextView lbl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ShapeType shapeType=ShapeType.CIRCLE;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calculateage);
        ButterKnife.bind(this);
        TvTitle.setText("Birthday Reminder");

        adShown = false;
        LinearLayout bannerAd = findViewById(R.id.parentLin);

        // The notification screen writes the same "MyObject" key when a reminder time is added, so
        // both screens share one stored list.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Gson converter = new Gson();
        String json = prefs.getString("MyObject", "");
        Constants.bdaydetails = (ArrayList<Age>)converter.fromJson(json,
                new TypeToken<ArrayList<Age>>() {}.getType());

        adapter = new ReminderAdapter();

        // The list view is wired only when the stored JSON holds at least one entry; an empty
        // string or "[]" leaves lbl untouched.
        if (!json.equals("") && !json.equals("[]")) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setItemAnimator(new DefaultItemAnimator());
            recyclerview.setAdapter(adapter);
            lbl.setVisibility(View.GONE);
        }

        // Coach-mark hint that circles the add button after a 500 ms delay, keyed in the intro
        // library by the usage id "addreminder1".
        new MaterialIntroView.Builder(this)
                .enableDotAnimation(false)
                .setFocusGravity(FocusGravity.CENTER)
                .setFocusType(Focus.MINIMUM)
                .setDelayMillis(500)
                .enableFadeAnimation(true)
                .setInfoText("To add new reminder, click here.").setShape(shapeType).setTarget(edit)

                .setUsageId("addreminder1").show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics failures are ignored so they cannot stop the list from loading.
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Reminder List Activity");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Reminder List Activity");
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } catch (Exception e) {}

        // Reloading here, not only in onCreate, picks up entries added or changed while another
        // screen was in front.
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            Gson converter = new Gson();
            String json = prefs.getString("MyObject", "");
            Constants.bdaydetails = (ArrayList<Age>)converter.fromJson(json,
                    new TypeToken<ArrayList<Age>>() {}.getType());

            try {
                // Sorts by month and day only: each date is reduced to "dd,MMMM" and parsed back,
                // and because that pattern has no year the parse fills in 1970, so "07-03-1990"
                // and "07-03-2001" both become 7 March 1970 and compare equal. A failure anywhere
                // in the sort is swallowed and the screen carries on.
                Collections.sort(Constants.bdaydetails, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        Age p1 = (Age) o1;
                        Age p2 = (Age) o2;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd,MMMM");
                        String formattedDate1 = formatBirthday(p1.getBdaydate());
                        Date date1 = null;
                        try {
                            date1 = sdf.parse(formattedDate1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String formattedDate2 = formatBirthday(p2.getBdaydate());
                        Date date2 = null;
                        try {
                            date2 = sdf.parse(formattedDate2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        return date1.compareTo(date2);
                    }
                });
            } catch (Exception e) {}

            try {
                // The adapter is attached only when the list has entries; otherwise the empty
                // label is shown and the adapter is told its data changed.
                if (Constants.bdaydetails != null && Constants.bdaydetails.size() >= 1) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerview.setLayoutManager(linearLayoutManager);
                    recyclerview.setItemAnimator(new DefaultItemAnimator());
                    recyclerview.setAdapter(adapter);
                    lbl.setVisibility(View.GONE);
                } else {
                    lbl.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {}

            // The native ad is requested only once the list is non-empty, at most once per
            // instance, and not at all when PrefPurchaseUtil.isAdPurchaseFound reports a purchase.
            if (Constants.bdaydetails != null && Constants.bdaydetails.size() >= 1 && !adShown) {
                adShown = true;
                if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
                    NativeAdHelper.showNativeAd(this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), false, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the gap from fromDate to endDate, both "dd-MM-yyyy", into a short label using 30-day
     * months: 0 days gives "Today", 1 to 29 days gives for example "20\n days", and more gives
     * whole months, so 45 days is 1 month and 15 days and shows "1\n Months". Input that does not
     * parse leaves the count at 0 and so returns "Today".
     */
    public static String daysBetween(String fromDate, String endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        float daysBetween = (float) 0;
        try {
            Date startDate = sdf.parse(fromDate);
            Date ToDate = sdf.parse(endDate);

            long different = ToDate.getTime() - startDate.getTime();
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;
            // Rounds to the nearest whole day, so a daylight-saving hour does not change the count.
            daysBetween = Math.round((double) different / daysInMilli);

            System.out.println("Number of Days between dates: " + daysBetween);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int totalDays = (int) daysBetween;
        int months = (totalDays / 30);
        int days = (totalDays % 30);

        String stringToSent = "";
        if (months == 0) {
            if (days == 0) {
                stringToSent = "Today";
            } else {
                stringToSent = days + "\n days";
            }
        } else if (months == 12) {
            stringToSent = "11\n Months";
        } else {
            stringToSent = months + "\n Months";
        }

        return stringToSent;
    }

    @OnClick(value = {R.id.Imgback})
    public void callonback() {
        onBackPressed();
    }

    /**
     * Ends the activity directly instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The add button first goes through the interstitial manager, which is passed an
     * ActionCallback built with this activity and the code 1.
     */
    @OnClick(value = {R.id.edit})
    public void setreminder() {
        InterstitialAdManager.getInstance().showInterstitial(this, new ActionCallback(this, 1));
    }

    /**
     * Converts "dd-MM-yyyy" to day plus full month name in the default locale, for example
     * "07-03-1990" to "07,March"; returns null when the input does not parse. The sort comparator
     * in onResume relies on this same output.
     */
    public String formatBirthday(String birthday) {
        SimpleDateFormat inFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outFormat = new SimpleDateFormat("dd,MMMM");

        String convertedDate = null;
        try {
            Date date = inFormat.parse(birthday);
            convertedDate = outFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertedDate;
    }

    /**
     * Binds rows straight from Constants.bdaydetails, so row positions follow whatever order that
     * list has after the sort in onResume.
     */
    public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {
        public ActivityBdayReminderListOfBirthday activity = ActivityBdayReminderListOfBirthday.this;
        public class ReminderViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView remainView;
            public TextView countView;
            public ImageView photoView;
            public ImageView backgroundView;
            public CardView cardView;

            public ReminderViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                remainView = itemView.findViewById(R.id.tv_remaintime);
                countView = itemView.findViewById(R.id.tv_count);
                photoView = itemView.findViewById(R.id.img);
                backgroundView = itemView.findViewById(R.id.imgbg);
                cardView = itemView.findViewById(R.id.cardview);
            }
        }

        public ReminderAdapter() {
        }

        @Override
        public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_age, parent, false);
            return new ReminderViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ReminderViewHolder holder, final int position) {
            // Each view is filled in its own try block so one bad field does not blank the rest of
            // the row.
            try {
                final Age age = Constants.bdaydetails.get(position);
                try {
                    holder.nameView.setText(age.getName());
                } catch (Exception e) {}
                try {
                    // Shows the age to be reached, one more than the stored years: years 29 with
                    // "07-03-1990" reads "Turns 30 on 07,March".
                    holder.remainView.setText("Turns " + (age.getYears() + 1) + " on " + formatBirthday(age.getBdaydate()));
                } catch (Exception e) {}
                try {
                    // The photo path is served through a FileProvider under the authority of the
                    // package name plus ".provider"; any failure falls back to the built-in boy
                    // image.
                    File f = new File(age.getImg());
                    Uri uri = FileProvider.getUriForFile(
                            ActivityBdayReminderListOfBirthday.this,
                            ActivityBdayReminderListOfBirthday.this.getPackageName() + ".provider",
                            f);
                    com.bumptech.glide.Glide.with(ActivityBdayReminderListOfBirthday.this).load(uri).into(holder.photoView);
                } catch (Exception e) {
                    e.printStackTrace();
                    com.bumptech.glide.Glide.with(ActivityBdayReminderListOfBirthday.this).load(R.mipmap.boy).into(holder.photoView);
                }

                Date dateToCompare = null;
                SimpleDateFormat oldSDF = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    dateToCompare = oldSDF.parse(age.getBdaydate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Even and odd rows alternate between two background drawables.
                if (position % 2 == 0) {
                    holder.backgroundView.setBackgroundResource(R.drawable.bble3);
                } else {
                    holder.backgroundView.setBackgroundResource(R.drawable.bble4);
                }

                // Today's date as a "dd-MM-yyyy" string, taken before c is moved to the birth
                // date, is the start of the countdown.
                SimpleDateFormat sdfm = new SimpleDateFormat("dd-MM-yyyy");
                Calendar c = Calendar.getInstance();
                String dateTemp = (sdfm.format(c.getTime()));
                c.setTime(dateToCompare);

                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                Calendar today = Calendar.getInstance();
                // Holds today's month, zero-based like Calendar.MONTH, and is compared with the
                // birth month below.
                int todayCalendarYear = today.get(Calendar.MONTH);

                // When this year's birthday has already passed, count towards next year's
                if (todayCalendarYear < month || (todayCalendarYear == month && today.get(Calendar.DAY_OF_MONTH) <= day)) {
                } else {
                    // Moves the target one year ahead only when the stored birth date lies in the
                    // past; for example, today 10 March and birthday "07-03-1990" fall here, the
                    // year is advanced, and the target becomes 7 March next year.
                    try {
                        Date oldDate = oldSDF.parse(age.getBdaydate());
                        Date currentDate = new Date();
                        if (currentDate.after(oldDate)) {
                            today.add(Calendar.YEAR, 1);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // The target keeps this year, or next year, with the birth month and day copied
                // in; daysBetween then counts from today, so 1 March to 7 March gives "6\n days".
                today.set(Calendar.MONTH, c.get(Calendar.MONTH));
                today.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
                String FromDate = (sdfm.format(today.getTime()));

                String bday = daysBetween(dateTemp, FromDate);
                holder.countView.setText(bday);
            } catch (Exception e) {}

            // Attached outside the try, so a row still responds to taps when its binding fails;
            // the listener receives the adapter, the position and the holder.
            holder.cardView.setOnClickListener(new BirthdayItemClickListener(this, position, holder));
        }

        @Override
        public int getItemCount() {
            return Constants.bdaydetails.size();
        }
    }
}
