/*
 * Drives the birthday reminder screens end to end under Robolectric: adding and editing people,
 * the list's age and countdown text, the details screen's zodiac sign and sharing, and the
 * per-person notification times. People are stored as Gson JSON of Age objects under MyObject in
 * the default preferences. Each test checks both that store and the alarms scheduled for
 * AlarmReceiver, through helpers that build Age and TimeDate values, write or read the store, list
 * alarm names and idle the main looper.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.ModelsUI.Age;
import com.talnedor.songmaker.UI.ModelsUI.TimeDate;
import com.video.dorralio.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.ads.InterstitialAdManager;
import callbacks.DateCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BirthdayReminderTest {
    Context context;
    AlarmManager alarmManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        InterstitialAdManager.getInstance().intervalMillis = 0; // taps here come faster than the manager's 0.7 s
        // The screens share this static list, and a fresh one keeps people from earlier tests out
        // of this one.
        Constants.bdaydetails = new ArrayList<>();
    }

    /**
     * Runs everything queued on the main looper, so work posted by clicks and dialogs has finished
     * before the next check.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every Age built here is Male; the add test picks its own gender through the screen.
     */
    static Age age(String name, String bdaydate, int years, TimeDate... times) {
        Age age = new Age();
        age.setName(name);
        age.setBdaydate(bdaydate);
        age.setGender("Male");
        age.setYears(years);
        age.setDate(new ArrayList<TimeDate>());
        for (TimeDate t : times) {
            age.getDate().add(t);
        }
        return age;
    }

    static TimeDate time(int fromday, String time) {
        TimeDate t = new TimeDate();
        t.setFromday(fromday);
        t.setTime(time);
        return t;
    }

    /**
     * Replaces the whole stored list with the given people. commit writes at once, so the next
     * screen opened reads them.
     */
    void save(Age... ages) {
        ArrayList<Age> list = new ArrayList<>();
        for (Age a : ages) {
            list.add(a);
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("MyObject", new Gson().toJson(list)).commit();
    }

    /**
     * Gson returns null for the empty default, so callers rely on something having been saved.
     */
    ArrayList<Age> saved() {
        return new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString("MyObject", ""),
                new TypeToken<ArrayList<Age>>() {}.getType());
    }

    /**
     * Collects the name extra of each scheduled alarm and fails at once if any alarm targets a
     * receiver other than AlarmReceiver.
     */
    List<String> alarmNames() {
        List<String> names = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals("com.talnedor.songmaker.Services.AlarmReceiver", intent.getComponent().getClassName());
            names.add(intent.getStringExtra("name"));
        }
        return names;
    }

    /**
     * Shifts today by daysFromToday, then moves it back yearsAgo years, in dd-MM-yyyy; for example
     * (30, 0) is today's day and month thirty years back, a birthday that falls today.
     */
    static String dayMonthsAgo(int yearsAgo, int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        c.add(Calendar.YEAR, -yearsAgo);
        return new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
    }

    /**
     * openEdit reads Constants.bdaydetails after this has run, so tests open the list before
     * editing.
     */
    ActivityBdayReminderListOfBirthday openList() {
        ActivityBdayReminderListOfBirthday list = Robolectric.buildActivity(ActivityBdayReminderListOfBirthday.class).setup().get();
        idle();
        return list;
    }

    @Test
    public void addRefusesNoNameOrNoDateThenSavesWithPhotoAndSchedulesTheReminder() throws Exception {
        ActivityBdayReminderListOfBirthday list = openList();
        // The list's edit button leads to the add screen, and the intent it starts is reused to
        // build that screen.
        list.findViewById(R.id.edit).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityBdayReminderAddBirthday.class.getName(), next.getComponent().getClassName());
        ActivityBdayReminderAddBirthday add = Robolectric.buildActivity(ActivityBdayReminderAddBirthday.class, next).setup().get();

        // Saving with nothing filled in trips the name check first.
        add.btnset.performClick();
        idle();
        assertEquals("Enter Name!", add.edtname.getError().toString());
        add.edtname.setText("Asha");
        add.female.setChecked(true);
        // With a name and gender but no birthday, saving is refused with a toast, and the store
        // stays empty.
        add.btnset.performClick();
        idle();
        assertEquals("Please fill all details", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(context).getString("MyObject", ""));

        add.edtbday.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so (2000, 0, 5) is 5 January 2000, shown as 05-01-2000.
        picker.updateDate(2000, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("05-01-2000", add.edtbday.getText().toString());

        // A four-byte file in the cache folder is returned below as the chosen photo.
        File photo = new File(context.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        // Letting 2 s pass clears the 1.5 s window in which the picker ignores taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the picker ignores taps in the first 1.5 s
        add.selectimg.performClick();
        idle();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // The pick request is answered as if the user chose that file, by sending its file uri
        // back as the result.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // Now the form is complete: the screen saves and finishes, the stored photo path points to
        // an existing file, the first reminder has fromday 5 with no time chosen, and exactly one
        // alarm is scheduled for the new person.
        add.btnset.performClick();
        idle();
        assertTrue(add.isFinishing());
        Age saved = saved().get(0);
        assertEquals("Asha", saved.getName());
        assertEquals("05-01-2000", saved.getBdaydate());
        assertEquals("Female", saved.getGender());
        assertTrue(new File(saved.getImg()).exists());
        assertEquals(5, saved.getDate().get(0).getFromday());
        assertEquals(List.of("Asha"), alarmNames());
    }

    @Test
    public void listShowsEachBirthdayWithAgeAndCountdownAndOpensItsDetails() {
        // The first person's birthday is today, thirty years back, and is stored as 29 years. The
        // second person's was yesterday, twenty years back.
        save(age("Ravi", dayMonthsAgo(30, 0), 29), age("Mira", dayMonthsAgo(20, -1), 20));
        ActivityBdayReminderListOfBirthday list = openList();
        RecyclerView rv = list.recyclerview;
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row order is not assumed; each row is matched by its name.
        for (int i = 0; i < 2; i++) {
            ActivityBdayReminderListOfBirthday.ReminderAdapter.ReminderViewHolder row =
                    (ActivityBdayReminderListOfBirthday.ReminderAdapter.ReminderViewHolder) rv.findViewHolderForAdapterPosition(i);
            String name = row.nameView.getText().toString();
            if (name.equals("Ravi")) {
                // Today's birthday makes the stored 29 become "Turns 30" and the countdown read
                // Today.
                assertTrue(row.remainView.getText().toString().startsWith("Turns 30 on "));
                assertEquals("Today", row.countView.getText().toString());
            } else {
                assertEquals("Mira", name);
                assertTrue(row.remainView.getText().toString().startsWith("Turns 21 on "));
                assertEquals("11\n Months", row.countView.getText().toString()); // yesterday's birthday: next one is a year off
            }
        }
        ActivityBdayReminderListOfBirthday.ReminderAdapter.ReminderViewHolder first =
                (ActivityBdayReminderListOfBirthday.ReminderAdapter.ReminderViewHolder) rv.findViewHolderForAdapterPosition(0);
        // Tapping the first row's card must hand the details screen that row's Age, its turn text
        // and position 0.
        first.cardView.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityBdayReminderUserDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(first.nameView.getText().toString(), ((Age) details.getSerializableExtra("MyClass")).getName());
        assertEquals(first.remainView.getText().toString(), details.getStringExtra("turn"));
        assertEquals(0, details.getIntExtra("position", -1));
    }

    /**
     * Opens the add screen in edit mode for a stored person, passing that Age and its index as the
     * list does.
     */
    ActivityBdayReminderAddBirthday openEdit(int position) {
        Intent intent = new Intent(context, ActivityBdayReminderAddBirthday.class)
                .putExtra("MyClass", Constants.bdaydetails.get(position)).putExtra("position", position);
        return Robolectric.buildActivity(ActivityBdayReminderAddBirthday.class, intent).setup().get();
    }

    /**
     * In edit mode btncancel deletes, and the deletion needs the positive button of the confirm
     * dialog.
     */
    void confirmDelete(ActivityBdayReminderAddBirthday edit) {
        edit.btncancel.performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void editKeepsTheReminderTimesAndDeleteLeavesNoAlarmOfADeletedBirthday() {
        // The first person has two reminder times, the second one; the edit below changes only the
        // first person's name.
        save(age("Ravi", "10-03-1990", 36, time(5, "09:00 am"), time(2, "08:30 PM")), age("Mira", "20-07-1995", 31, time(5, "09:00 am")));
        openList();
        ActivityBdayReminderAddBirthday edit = openEdit(0);
        assertEquals("Save", edit.btnset.getText().toString());
        edit.edtname.setText("Ravi K");
        edit.btnset.performClick();
        idle();
        Age ravi = saved().get(0);
        assertEquals("Ravi K", ravi.getName());
        // Saving an edit keeps both reminder times, including the second one at 08:30 PM, and
        // leaves the other person's alarm in place.
        assertEquals(2, ravi.getDate().size());
        assertEquals("08:30 PM", ravi.getDate().get(1).getTime());
        assertTrue(alarmNames().contains("Mira"));

        // delete both, the first one first: no alarm may stay behind for either
        confirmDelete(openEdit(0));
        // After the first delete only one person is stored and only that person's alarm remains;
        // both alarms of the deleted one are gone.
        assertEquals(1, saved().size());
        assertEquals(List.of("Mira"), alarmNames());
        // Index 0 now holds the remaining person, so this removes the last entry and must leave no
        // alarm at all.
        confirmDelete(openEdit(0));
        assertEquals(0, saved().size());
        assertEquals(List.of(), alarmNames());
    }

    /**
     * Opens the details screen for one person with the given birthday; the turn text is fixed, so
     * only the sign depends on the date.
     */
    ActivityBdayReminderUserDetails openDetails(String bdaydate) {
        Intent intent = new Intent(context, ActivityBdayReminderUserDetails.class)
                .putExtra("MyClass", age("Ravi", bdaydate, 29)).putExtra("turn", "Turns 30 on 22,December").putExtra("position", 0);
        return Robolectric.buildActivity(ActivityBdayReminderUserDetails.class, intent).setup().get();
    }

    @Test
    public void detailsShowTheSignAndShareTheImageAndTheCard() {
        ActivityBdayReminderUserDetails details = openDetails("22-12-1996");
        assertEquals("Ravi", details.tvname.getText().toString());
        assertEquals("Turns 30 on 22,December", details.tvturns.getText().toString());
        // 22 December is the first day of Capricorn.
        assertEquals("Capricorn", details.tvsign.getText().toString());

        // Sharing the image writes a file under Share Images/sent in the external files folder and
        // hands the share screen a content uri for it from the app's provider.
        details.findViewById(R.id.fabsendimg).performClick();
        idle();
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(ActivityBdayReminderShareImages.class.getName(), share.getComponent().getClassName());
        Uri image = Uri.parse(share.getStringExtra("uripath"));
        assertEquals("com.talnedor.songmaker.provider", image.getAuthority());
        assertTrue(new File(details.getExternalFilesDir(""), "Share Images/sent/" + image.getLastPathSegment()).length() > 0);

        ActivityBdayReminderShareImages shareScreen = Robolectric.buildActivity(ActivityBdayReminderShareImages.class, share).setup().get();
        // The share screen wraps an ACTION_SEND of that same png uri in a chooser, and the inner
        // intent is read from EXTRA_INTENT.
        shareScreen.findViewById(R.id.Slshare).performClick();
        idle();
        Intent chooser = shadowOf(shareScreen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // AsyncTask work runs inline, so the card file exists before the next started activity is
        // read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        details.fabsendcard.performClick();
        idle();
        Intent card = shadowOf(details).getNextStartedActivity();
        assertEquals(ActivityBdayReminderShareImages.class.getName(), card.getComponent().getClassName());
        String cardName = Uri.parse(card.getStringExtra("uripath")).getLastPathSegment();
        // Card files are named card followed by a timestamp.
        assertTrue(cardName.startsWith("card"));
        assertTrue(new File(details.getExternalFilesDir(""), "Share Images/sent/" + cardName).length() > 0);
    }

    @Test
    public void zodiacSignChangesOnTheEdgeDays() {
        // Each pair is a boundary day and the sign it must show. Pairs on both sides of a change,
        // such as 19 and 20 January, pin the exact day the sign switches.
        String[][] edges = {{"19-01-2000", "Capricorn"}, {"20-01-2000", "Aquarius"}, {"20-03-2000", "Pisces"},
                {"21-03-2000", "Aries"}, {"22-07-2000", "Cancer"}, {"23-07-2000", "Leo"},
                {"21-12-2000", "Sagittarius"}, {"22-12-2000", "Capricorn"}};
        for (String[] edge : edges) {
            // The date serves as the failure message, so a failure names the day.
            assertEquals(edge[0], edge[1], openDetails(edge[0]).tvsign.getText().toString());
        }
    }

    @Test
    public void notificationSettingsAddATimeAndTheSwitchTurnsTheAlarmsOff() {
        save(age("Ravi", "10-03-1990", 36, time(5, "09:00 am")));
        openList();
        ActivityBdayReminderSetNotification settings = Robolectric.buildActivity(ActivityBdayReminderSetNotification.class,
                new Intent(context, ActivityBdayReminderSetNotification.class).putExtra("position", 0)).setup().get();
        idle();
        // The alert switch starts out on.
        assertTrue(settings.cbAlert.isChecked());
        // Spinner index 2 must become fromday 2 on the time that is added.
        settings.spinnerNotification.setSelection(2);
        idle();
        settings.findViewById(R.id.layNoTime).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 20:15 in 24-hour form must show as 08:15 PM.
        picker.updateTime(20, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("08:15 PM", settings.txtNotificationTime.getText().toString());
        settings.btnAdd.performClick();
        idle();
        ArrayList<TimeDate> times = saved().get(0).getDate();
        assertEquals(2, times.size());
        assertEquals(2, times.get(1).getFromday());
        assertEquals("08:15 PM", times.get(1).getTime());
        assertEquals(2, settings.recyclerview.getAdapter().getItemCount());
        // Each reminder time has its own alarm, so the one person now has two.
        assertEquals(List.of("Ravi", "Ravi"), alarmNames());
        // Adding the same day and time again is refused with a toast.
        settings.btnAdd.performClick();
        idle();
        assertEquals("Already Added", ShadowToast.getTextOfLatestToast());

        // Switching off stores isnotify false in the notification prefs and cancels every alarm.
        settings.cbAlert.setChecked(false);
        assertFalse(context.getSharedPreferences("notification", 0).getBoolean("isnotify", true));
        assertEquals(List.of(), alarmNames());
        // Opening the screen again keeps the switch and the alarms off.
        Robolectric.buildActivity(ActivityBdayReminderSetNotification.class,
                new Intent(context, ActivityBdayReminderSetNotification.class).putExtra("position", 0)).setup();
        idle();
        assertFalse(context.getSharedPreferences("notification", 0).getBoolean("isnotify", true));
        assertEquals(List.of(), alarmNames());
        // Switching back on schedules both reminder alarms again.
        settings.cbAlert.setChecked(true);
        assertEquals(2, alarmNames().size());
    }

    @Test
    public void countdownCrossesTheYearEndAndAgeCountsCompletedMonthsAndDays() {
        // The countdown crosses the year end: 20 December to 5 January is 11 + 5 = 16 days, and 20
        // December to 25 January is past a whole month, shown as 1 Months.
        assertEquals("16\n days", ActivityBdayReminderListOfBirthday.daysBetween("20-12-2026", "05-01-2027"));
        assertEquals("1\n Months", ActivityBdayReminderListOfBirthday.daysBetween("20-12-2026", "25-01-2027"));
        // One day short of a year is 11 months and 30 days, shown as 11 Months, since only whole
        // months are counted.
        assertEquals("11\n Months", ActivityBdayReminderListOfBirthday.daysBetween("05-01-2026", "04-01-2027"));
        assertEquals("Today", ActivityBdayReminderListOfBirthday.daysBetween("05-01-2026", "05-01-2026"));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London")); // clocks go forward on 29 March 2026
        try {
            // A count of whole 24-hour spans would lose the skipped hour and give 15, so the
            // expected 16 rules that method out.
            assertEquals("16\n days", ActivityBdayReminderListOfBirthday.daysBetween("20-03-2026", "05-04-2026"));
        } finally {
            // Restores the zone even when the check fails, so later tests keep their clock.
            TimeZone.setDefault(zone);
        }

        // getAge takes zero-based months and returns years, months and days. Born 25 December
        // 1990, the age on 18 December 2026 is 35 years and 11 months up to 25 November, plus 5 +
        // 18 = 23 days.
        assertArrayEquals(new int[]{35, 11, 23}, DateCallback.getAge(1990, 11, 25, new GregorianCalendar(2026, 11, 18)));
        assertArrayEquals(new int[]{26, 0, 0}, DateCallback.getAge(2000, 0, 5, new GregorianCalendar(2026, 0, 5)));
        // The day before the 26th birthday: 25 years and 11 months up to 5 December, then 30 days
        // to 4 January.
        assertArrayEquals(new int[]{25, 11, 30}, DateCallback.getAge(2000, 0, 5, new GregorianCalendar(2026, 0, 4)));
        // Born 31 January, one month on lands on 28 February in 2025, and 1 March is one day
        // later: 0 years, 1 month and 1 day.
        assertArrayEquals(new int[]{0, 1, 1}, DateCallback.getAge(2025, 0, 31, new GregorianCalendar(2025, 2, 1)));
    }
}
