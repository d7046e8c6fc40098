/*
 * Turns each incoming Firebase message into a system notification: onMessageReceived reads "title"
 * and "body" from the data payload, builds a big-text notification that opens MainActivity when
 * tapped, registers the "seltazo" channel on API 26 and later, then posts it. getNotificationIcon
 * picks the small icon by API level, and onNewToken only logs that a new token arrived.
 */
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
        // Text comes from the data map, not from a notification payload; Map.get gives null for a
        // missing key.
        String title = message.getData().get("title");
        String body = message.getData().get("body");
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Using the current time, cut to int, as the request code gives each message its own
        // PendingIntent, and FLAG_ONE_SHOT lets it fire once.
        PendingIntent contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
        // Collapsed, the notification shows setContentText; expanded, this style shows the whole
        // body under the big title.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);
        bigTextStyle.setBigContentTitle(title);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "seltazo").setContentTitle(title).setContentText(body).setAutoCancel(true).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setContentIntent(contentIntent).setLargeIcon(icon).setSmallIcon(getNotificationIcon()).setStyle(bigTextStyle);
        // Channels exist only from API 26; the id must stay "seltazo" to match the builder, or the
        // notification is not shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = getString(R.string.channel_description);
            NotificationChannel channel = new NotificationChannel("seltazo", "seltazo", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new message replace the one already shown instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    // Lollipop and later use the dedicated notification icon
    private int getNotificationIcon() {
        boolean useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return useWhiteIcon ? R.drawable.notification : R.drawable.ic_launcher;
    }
}
