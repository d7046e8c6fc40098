package com.seltazo.app.cteenapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FMService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.i("New Token", "token refreshed");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Both fields come from the data payload, so a message missing either key yields a null
        // title or body and still posts a notification.
        String title = message.getData().get("title");
        String body = message.getData().get("body");
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(603979776);
        // Each message gets a request code from the current time, cut to an int, so the system
        // does not match an earlier pending intent and reuse its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 1073741824);
        NotificationCompat.BigTextStyle bayTextStyle = new NotificationCompat.BigTextStyle();
        bayTextStyle.bigText(body);
        bayTextStyle.setBigContentTitle(title);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "seltazo").setContentTitle(title).setContentText(body).setAutoCancel(true).setSound(RingtoneManager.getDefaultUri(2)).setContentIntent(contentIntent).setLargeIcon(icon).setSmallIcon(getNotificationIcon()).setStyle(bayTextStyle);
        // Channels exist only from API 26; the id must stay "seltazo" to match the builder, or the
        // notification is not shown there.
        if (Build.VERSION.SDK_INT >= 26) {
            String description = getString(R.string.channel_description);
            NotificationChannel channel = new NotificationChannel("seltazo", "seltazo", 4);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        notificationBuilder.setDefaults(2);
        NotificationManager notificationManager2 = (NotificationManager) getSystemService("notification");
        // The fixed id 0 makes each new message replace the previous notification.
        notificationManager2.notify(0, notificationBuilder.build());
    }

    // Lollipop and later use the dedicated notification icon
    private int getNotificationIcon() {
        boolean useWhiteIcon = Build.VERSION.SDK_INT >= 21;
        return useWhiteIcon ? R.drawable.notification : R.drawable.ic_launcher;
    }
}
