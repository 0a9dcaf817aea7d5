/*
 * Posts a system notification when the broadcast arrives, using the intent's "name" extra as its
 * text. Tapping the notification opens StartActivity on a back stack built from its declared
 * parents. On API 26 and above, the builder is tagged with a channel id, and a channel with that
 * same id is created before posting, so the two id strings must stay identical.
 */
package com.talnedor.songmaker.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.StartActivity;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String whichService = intent.getStringExtra("name");
        Intent icReturn = new Intent(context, StartActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(StartActivity.class);
        stackBuilder.addNextIntent(icReturn);
        // With request code 0 and FLAG_UPDATE_CURRENT, every alarm reuses one PendingIntent and
        // updates it in place. FLAG_IMMUTABLE is added only from API 23, where the flag exists.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent .FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        Notification.Builder builder=new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) builder.setChannelId("com.janedoe.notificationDemo.channelId");
        Uri notification= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification notificationBody=builder.setContentText(whichService).
                setTicker("Birthday Alert!").setSmallIcon( R.drawable.notification).
                setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).
                setLights(Color.RED, 3000, 3000).
                setSound(notification).
                setContentIntent(pendingIntent).
                build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
        // Creating the channel on every receive is allowed; a call with an existing id keeps that
        // channel's user-changed importance.
        NotificationChannel notificationChannel=new NotificationChannel("com.janedoe.notificationDemo.channelId","NotificationDemo",NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);
        }
        // The id is the current millisecond time modulo 10000, so it falls in 0–9999; for example
        // 123456789 % 10000 = 6789. Posts whose times share a remainder replace each other.
        notificationManager.notify((int) ((System.currentTimeMillis()%10000)), notificationBody);
    }
}
