/*
 * Runs the whole app once, end to end, as a single Robolectric test that a plain main method
 * starts through JUnitCore, printing each step. It follows the intents the app itself records: the
 * launcher entry, what the splash starts after 2000 ms, and what the terms button starts. It finds
 * the push service through the messaging action registered for the package, not by class name.
 * check turns each expectation into an AssertionError, which main prints as a trace and maps to
 * exit code 1.
 */
package com.seltazo.app.cteenapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.seltazo.app.cteenapp.Network.SharedPrefs;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.UUID;

/**
 * Starts the app with Robolectric as its Android host, as a launcher and the push service would:
 * mvn -q test-compile exec:exec. Its name keeps it out of mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // JUnitCore honours the RunWith annotation, so the Android host is set up just as in a
        // test run.
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getTrace());
        }
        // Exit status is 0 only when every test passed, so a calling script can tell that the run
        // failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh ANDROID_ID on each run: the UUID's 32 hex digits with dashes removed, cut to the
        // first 16.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                UUID.randomUUID().toString().replace("-", "").substring(0, 16));

        // The launch intent comes from the manifest's launcher entry, so this checks which
        // activity a launcher would open.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = startActivity(launch);
        check(splash instanceof SplashScreen, "the launcher entry is not SplashScreen");
        // Idling 2000 ms on the paused main looper lets the splash's delayed work run: storing the
        // token and starting the next screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        String token = new SharedPrefs(app).getToken();
        check(!token.isEmpty(), "no token was stored");
        System.out.println("Token stored: " + token);

        // getNextStartedActivity pops the intent the splash sent, so each screen is built from
        // what the app really started.
        Activity terms = startActivity(shadowOf(app).getNextStartedActivity());
        check(terms instanceof MainActivity && !terms.isFinishing(), "the terms screen did not stay open");
        String page = shadowOf((WebView) terms.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        // Tags become spaces and whitespace runs collapse, giving readable text for the preview.
        // The page must hold at least 60 characters of text, else substring throws.
        String words = page.replaceAll("<[^>]*>", " ").trim().replaceAll("\\s+", " ");
        System.out.println("Terms page: " + page.length() + " chars, \"" + words.substring(0, 60) + "...\"");
        terms.findViewById(R.id.btnTnc).performClick();

        Activity home = startActivity(shadowOf(app).getNextStartedActivity());
        check(home instanceof HomeScreen, "the terms button did not open HomeScreen");
        String url = shadowOf((WebView) home.findViewById(R.id.homeWeb)).getLastLoadedUrl();
        check(url != null, "HomeScreen loaded no URL");
        System.out.println("HomeScreen URL: " + url);

        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Resolving through the MESSAGING_EVENT action finds whichever service the manifest
        // registers for pushes; get(0) throws when none is registered.
        String serviceName = app.getPackageManager().queryIntentServices(push, 0).get(0).serviceInfo.name;
        FirebaseMessagingService service = Robolectric
                .buildService(Class.forName(serviceName).asSubclass(FirebaseMessagingService.class)).create().get();
        Bundle data = new Bundle();
        data.putString("title", "Welcome");
        data.putString("body", "Your account is ready.");
        System.out.println("Push to " + serviceName + ": " + data);
        // Calls the callback directly, as the push service would after delivering a message.
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // Reads notification id 0, the same id FMServiceTest reads.
        Notification notification = shadowOf(manager).getNotification(0);
        check(notification != null, "no notification was posted");
        System.out.println("Notification 0 on channel " + notification.getChannelId() + ": "
                + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /**
     * Builds whatever activity class the intent names, so a change in the app's navigation shows
     * up here without editing this class. A null intent fails with a readable message instead of a
     * NullPointerException.
     */
    private static Activity startActivity(Intent intent) throws ClassNotFoundException {
        check(intent != null, "no activity was started");
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Screen: " + type.getSimpleName());
        return activity;
    }

    /**
     * Throws AssertionError so JUnit records a failure carrying this message, which main then
     * prints.
     */
    private static void check(boolean ok, String failure) {
        if (!ok) {
            throw new AssertionError(failure);
        }
    }
}
