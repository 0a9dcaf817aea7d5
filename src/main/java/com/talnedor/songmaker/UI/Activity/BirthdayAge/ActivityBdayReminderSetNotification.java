/*
 * Edits the reminder times of one stored birthday, chosen by the "position" intent extra, and the
 * global alert switch. Adding a reminder appends a TimeDate whose fromday is the spinner index and
 * whose time is the shown text, saves the whole Constants.bdaydetails list as JSON under
 * "MyObject", then calls Constants.cancelAlarm and Constants.setbday; toggling the alert checkbox
 * runs the same pair after saving. The checkbox state and spinner index are kept in the private
 * "notification" preferences under "isnotify" and "settime". The inner adapter lists the chosen
 * birthday's entries straight from the shared list.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.ModelsUI.TimeDate;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.ads.NativeAdHelper;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ActivityBdayReminderSetNotification extends AppCompatActivity implements Spinner.OnItemSelectedListener {

    public NotificationAdapter adapter;

    @BindView(R.id.TvTitle)
    public TextView TvTitle;

    @BindView(R.id.btnAdd)
    public Button btnAdd;

    @BindView(R.id.spinnerNotification)
    public Spinner spinnerNotification;

    @BindView(R.id.txtNotificationTime)
    public TextView txtNotificationTime;

    @BindView(R.id.cbAlert)
    public CheckBox cbAlert;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    public ImageView dateArrow;
    /**
     * Spinner labels; the selected index is stored as fromday, so 0 means 15 minutes before and 1
     * to 3 mean that many days before.
     */
    public String[] reminderOptions = {"15 Minute before", "1 Day before", "2 Day before", "3 Day before"};
    public boolean notifyEnabled = true;
    /**
     * Index into Constants.bdaydetails of the birthday being edited, read from the intent;
     * defaults to 0.
     */
    public int bdayPosition = 0;

    /**
     * Adds a reminder unless the birthday already has 5 or more entries or has one with the same
     * fromday as the selected spinner index; both cases show "Already Added". For example, with
     * entries of fromday 0 and 2, choosing "2 Day before" is refused and "1 Day before" is added.
     */
    @OnClick(value = {R.id.btnAdd})
    public void calladdnotification() {
        boolean isAvilable=false;
        for (int i=0;i<Constants.bdaydetails.get(bdayPosition).getDate().size();i++){
            if(spinnerNotification.getSelectedItemPosition() == Constants.bdaydetails.get(bdayPosition).getDate().get(i).getFromday()){
                isAvilable=true;
            }
        }
        if(Constants.bdaydetails.get(bdayPosition).getDate().size()>=5|| isAvilable) {
            Toast.makeText(ActivityBdayReminderSetNotification.this, "Already Added", Toast.LENGTH_SHORT).show();
        }else {
        ArrayList<TimeDate> listOfTimes = new ArrayList<TimeDate>();
        // The new entry is appended to the list returned by getDate, and that list is then set
        // back on the birthday.
        listOfTimes=Constants.bdaydetails.get(bdayPosition).getDate();
        TimeDate timeDate=new TimeDate();
        timeDate.setFromday(spinnerNotification.getSelectedItemPosition());
        // The time is taken from the label text as shown, for example "11:45 pm" or a picked
        // "06:05 PM".
        timeDate.setTime(txtNotificationTime.getText().toString());
        listOfTimes.add(timeDate);
        Constants.bdaydetails.get(bdayPosition).setDate(listOfTimes);

        // The whole list of birthdays is written back under "MyObject", the key the list screen
        // reads on resume; commit writes it before the alarm calls run.
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(Constants.bdaydetails);
        prefsEditor.putString("MyObject", json);
        prefsEditor.commit();
        Constants.cancelAlarm(ActivityBdayReminderSetNotification.this, null);
        Constants.setbday(ActivityBdayReminderSetNotification.this);
        adapter.notifyDataSetChanged();
    }
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        ArrayAdapter<String> aa = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, reminderOptions);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerNotification.setAdapter(aa);

        // Found by hand rather than by ButterKnife, and assigned before the selection listener is
        // set because onItemSelected changes its visibility.
        dateArrow = (ImageView) findViewById(R.id.dateArrow);
        spinnerNotification.setOnItemSelectedListener(this);
        bdayPosition = getIntent().getIntExtra("position", 0);

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("notification", Context.MODE_PRIVATE);
        // The stored switch defaults to true when nothing has been saved.
        notifyEnabled = preferences.getBoolean("isnotify", true);
        if (preferences.getBoolean("isnotify", true)) {
            cbAlert.setChecked(true);
        } else {
            cbAlert.setChecked(false);
        }

        try {
            spinnerNotification.setSelection(0);
        } catch (Exception e) {
        }
        dateArrow.setVisibility(View.GONE);
        // Tapping the spinner row opens the dropdown only when nothing is selected.
        findViewById(R.id.laySpinne).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinnerNotification.getSelectedItem() == null) {
                    spinnerNotification.performClick();
                }

            }
        });
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            NativeAdHelper.showNativeAd(this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), false, 1);
        }



        // Set after the initial setChecked, so restoring the stored state does not save it again
        // or call the alarm methods.
        cbAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notifyEnabled = isChecked;
                saveNotificationSettings();
                Constants.cancelAlarm(ActivityBdayReminderSetNotification.this, null);
                Constants.setbday(ActivityBdayReminderSetNotification.this);
            }
        });

        TvTitle.setText("Notification");
        // The picker opens only for the day-based options (index above 0); the 15-minute option
        // keeps its fixed time. It starts at the current time in a 24-hour view and writes the
        // result in 12-hour form with am/pm, so 18:05 shows as "06:05 PM" in an English locale.
        txtNotificationTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinnerNotification.getSelectedItemPosition() > 0) {
                    Calendar mcurrentTime = Calendar.getInstance();
                    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = mcurrentTime.get(Calendar.MINUTE);
                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(ActivityBdayReminderSetNotification.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                            // java.sql.Time here only carries the hour and minute for formatting.
                            Time sqlTime = new Time(selectedHour, selectedMinute, 0);
                            txtNotificationTime.setText(new SimpleDateFormat("hh:mm a").format(sqlTime));
                        }
                    }, hour, minute, true);//Yes 24 hour time
                    mTimePicker.setTitle("Select Time");

                    mTimePicker.show();
                }
            }
        });

        // The surrounding time row opens the same picker as the time label.
        findViewById(R.id.layNoTime).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (spinnerNotification.getSelectedItemPosition() > 0) {
                    Calendar mcurrentTime = Calendar.getInstance();
                    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = mcurrentTime.get(Calendar.MINUTE);
                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(ActivityBdayReminderSetNotification.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                            Time sqlTime = new Time(selectedHour, selectedMinute, 0);
                            txtNotificationTime.setText(new SimpleDateFormat("hh:mm a").format(sqlTime));
                        }
                    }, hour, minute, true);//Yes 24 hour time
                    mTimePicker.setTitle("Select Time");

                    mTimePicker.show();
                }
            }
        });

        adapter = new NotificationAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(adapter);
    }

    @OnClick(value = {R.id.Imgback})
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing the 15-minute option forces the time text to "11:45 pm" and hides the arrow;
        // any other choice shows the arrow so a time can be picked. Every selection is saved to
        // preferences.
        if (position == 0) {
            txtNotificationTime.setText("11:45 pm");
            dateArrow.setVisibility(View.GONE);
        } else {
            dateArrow.setVisibility(View.VISIBLE);
        }
        saveNotificationSettings();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Rows come straight from the chosen birthday's entries, so calladdnotification only needs
     * notifyDataSetChanged after appending.
     */
    public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
        public long itemId = 0;
        public ActivityBdayReminderSetNotification activity = ActivityBdayReminderSetNotification.this;

        public class NotificationViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public ImageView deleteView;
            public TextView timeView;

            public NotificationViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_name);
                timeView = itemView.findViewById(R.id.tv_remaintime);
                deleteView = itemView.findViewById(R.id.imgDelete);
            }
        }

        public NotificationAdapter() {
        }

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification, parent, false);
            return new NotificationViewHolder(v);
        }

        @Override
        public void onBindViewHolder(NotificationViewHolder holder, final int position) {
            final TimeDate timeDate = Constants.bdaydetails.get(bdayPosition).getDate().get(position);
            // Titles by fromday: 1 to 3 name the days before, 5 is the birthday itself, and any
            // other value, including 0 from the first spinner option, reads as 15 minutes before.
            if(timeDate.getFromday()==1){
                holder.titleView.setText("Reminder before 1 Day");
            }else if(timeDate.getFromday()==2){
                holder.titleView.setText("Reminder before 2 Day");
            }  else  if(timeDate.getFromday()==3){
                holder.titleView.setText("Reminder before 3 Day");
            }  else  if(timeDate.getFromday()==5){
                holder.titleView.setText("Reminder for birthday");
            }else{
                holder.titleView.setText("Reminder before 15 min");
            }
            holder.timeView.setText(timeDate.getTime());
            // Deletion is handled by DeleteReminderClickListener with this adapter and the row
            // position.
            holder.deleteView.setOnClickListener(new DeleteReminderClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return Constants.bdaydetails.get(bdayPosition).getDate().size();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics errors are ignored so they cannot affect the screen.
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Reminder Set Notification Activity");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Reminder Set Notification Activity");
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } catch (Exception e) { }

    }
    /**
     * Stores the switch and the spinner index with commit, which writes synchronously; called on
     * each spinner selection and each checkbox change.
     */
    public void saveNotificationSettings() {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("notification", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isnotify", notifyEnabled);
        editor.putInt("settime", spinnerNotification.getSelectedItemPosition());
        editor.commit();
    }

}
