/*
 * Drives FMService directly through its two callbacks under Robolectric and checks what reaches
 * the shadow NotificationManager and the log. Each test gets a fresh service from setUp and feeds
 * it RemoteMessages built by message(). It then reads back notification 0, its channel, extras,
 * flags and pending intent. The second test expects a later post to replace the first, so the
 * count stays at 1.
 */
package com.seltazo.app.cteenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FMServiceTest {
    private Application app;
    private FMService service;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate first, as Android does before it delivers any
        // callback.
        service = Robolectric.buildService(FMService.class).create().get();
        manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
    }

    @Test
    public void messagePostsNotificationOnSeltazoChannel() {
        service.onMessageReceived(message("Hello", "First body"));
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("seltazo", notification.getChannelId());
        // The channel must be registered by the time the message is handled, with its description
        // taken from resources, not merely named on the notification.
        assertEquals(app.getString(R.string.channel_description), manager.getNotificationChannel("seltazo").getDescription());
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("First body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Masking keeps only the auto-cancel bit, so equality means that flag is set whatever
        // other flags the notification carries.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        // Tapping must open MainActivity; the shadow keeps the Intent the PendingIntent was made
        // from.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void laterMessageWithoutTitleReplacesTheFirst() {
        service.onMessageReceived(message("Hello", "First body"));
        service.onMessageReceived(message(null, "Second body"));
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        // A message without a title key yields a notification with no title at all, not the
        // earlier notification's title.
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Second body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void newTokenIsLoggedWithoutTheToken() {
        service.onNewToken("secret-token");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("New Token");
        assertEquals(1, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        // Exactly one entry exists for the tag and its text is fixed, so the token passed in never
        // reaches the log.
        assertEquals("token refreshed", logs.get(0).msg);
    }

    private static RemoteMessage message(String title, String body) {
        Bundle data = new Bundle();
        // Leaving the key out, rather than storing null, is how the second test models a push that
        // has no title.
        if (title != null) {
            data.putString("title", title);
        }
        data.putString("body", body);
        return new RemoteMessage(data);
    }
}
