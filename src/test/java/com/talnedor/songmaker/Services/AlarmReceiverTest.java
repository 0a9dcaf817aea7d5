/*
 * Saves one reminder in the default preferences under MyObject, has Constants.setbday schedule its
 * alarm, fires that alarm by hand and checks the notification that results: its text, its channel
 * and an immutable tap intent whose last activity is StartActivity.
 */
package com.talnedor.songmaker.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.talnedor.songmaker.Data.Constants;
import com.video.dorralio.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The reminder's alarm reaches AlarmReceiver (registered in the manifest), which posts the notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AlarmReceiverTest {

    @Test
    public void theAlarmPostsTheBirthdayNotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // One person with a single reminder entry, so exactly one notification is expected.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("MyObject",
                "[{\"name\":\"Ravi\",\"bdaydate\":\"10-03-1990\",\"gender\":\"Male\",\"years\":36,\"date\":[{\"fromday\":5,\"time\":\"09:00 am\"}]}]").commit();
        Constants.setbday(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Only the next scheduled alarm is taken. Sending its PendingIntent delivers the broadcast
        // the way the alarm manager would.
        PendingIntent alarm = shadowOf(alarmManager).getNextScheduledAlarm().operation;
        alarm.send();
        // Idling the main looper lets the receiver's posted work finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification proves the alarm fired once and posted nothing else.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Ravi", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("com.janedoe.notificationDemo.channelId", notification.getChannelId());
        // The channel has to exist on the manager, not only be named on the notification.
        assertNotNull(nm.getNotificationChannel("com.janedoe.notificationDemo.channelId"));
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
        // The tap intent must carry FLAG_IMMUTABLE.
        assertTrue((shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
        // The saved chain may hold several intents; the last one is the activity that opens.
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals("com.talnedor.songmaker.UI.Activity.Home.StartActivity", tap[tap.length - 1].getComponent().getClassName());
    }
}
