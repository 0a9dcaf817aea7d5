package callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderAddBirthday;

import java.util.Calendar;
import java.util.Locale;

/**
 * The birth date picked on the add-birthday screen: writes it to edtbday as "dd-MM-yyyy" and sets
 * the screen's age (years, months, days) as of today.
 */
public class DateCallback implements DatePickerDialog.OnDateSetListener {
    public final ActivityBdayReminderAddBirthday activity;

    public DateCallback(ActivityBdayReminderAddBirthday activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.edtbday.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", dayOfMonth, month + 1, year));
        int[] age = getAge(year, month, dayOfMonth, Calendar.getInstance());
        activity.years = age[0];
        activity.months = age[1];
        activity.days = age[2];
    }

    // Completed years, months and days from the birth date (month 0-11) to today.
    public static int[] getAge(int year, int month, int dayOfMonth, Calendar today) {
        int years = today.get(Calendar.YEAR) - year;
        int months = today.get(Calendar.MONTH) - month;
        int days = today.get(Calendar.DAY_OF_MONTH) - dayOfMonth;
        if (days < 0) {
            months--;
            Calendar previousMonth = (Calendar) today.clone();
            previousMonth.add(Calendar.MONTH, -1);
            int previousMonthDays = previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
            days = today.get(Calendar.DAY_OF_MONTH) + previousMonthDays - Math.min(dayOfMonth, previousMonthDays);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        return new int[]{years, months, days};
    }
}
