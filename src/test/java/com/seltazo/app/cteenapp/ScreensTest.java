/*
 * Walks the app's screens under Robolectric: SplashScreen, MainActivity as the terms page, and
 * HomeScreen. It drives time by idling the paused main looper. setUp fixes ANDROID_ID so
 * HomeScreen's URL can be compared whole. startTerms goes through the splash so MainActivity
 * receives the intent the splash really starts. The prevStarted preference written by the terms
 * button decides, on a later start, between showing the terms and forwarding to HomeScreen.
 */
package com.seltazo.app.cteenapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.webkit.WebView;

import com.seltazo.app.cteenapp.Network.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A fixed id, so the expected URL in the portal test can be written out in full.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @Test
    public void splashStoresTokenAndOpensMainActivityAfter2000ms() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long created = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // Idling to created + 1999 counts from before setup, so clock time spent in setup is not
        // added. If setup moved the clock 30 ms, this idles 1969 ms and still lands 1 ms short of
        // the 2000 ms delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 1999 - SystemClock.uptimeMillis()));
        // At 1999 ms the token is already stored, but no activity has been started yet.
        assertFalse(new SharedPrefs(app).getToken().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());

        // One more millisecond reaches 2000 ms exactly, when the delayed start must fire and the
        // splash must finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void termsShowUntilAccepted() {
        MainActivity terms = startTerms();
        WebView web = terms.findViewById(R.id.web);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("These Terms govern your access"));
        assertFalse(terms.isFinishing());
        // A second pass through the splash still shows the terms because nothing was accepted, and
        // the terms page itself starts nothing.
        MainActivity again = startTerms();
        assertFalse(again.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void laterStartOpensHomeScreenAndFinishes() {
        startTerms().findViewById(R.id.btnTnc).performClick();
        // Accepting sets prevStarted. The HomeScreen start it caused is cleared so the next check
        // sees only what the second MainActivity starts.
        shadowOf(app).clearNextStartedActivities();
        MainActivity again = startTerms();
        assertEquals(HomeScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void termsButtonStartsHomeScreenInClearedTask() {
        startTerms().findViewById(R.id.btnTnc).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that both are set, without requiring that no other flag
        // is.
        assertEquals(flags, home.getFlags() & flags);
        // The acceptance flag lives in the private preferences file named after app_name.
        assertTrue(app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean("prevStarted", false));
    }

    @Test
    public void homeScreenLoadsPortalWithTokenAndDeviceId() {
        new SharedPrefs(app).setToken("tok-1");
        WebView web = startHome();
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("https://portal.example/MyAccount/Login?devicetoken=tok-1&devicetype=android&deviceid=a1b2c3d4e5f60718",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void homeScreenWithoutTokenSendsEmptyToken() {
        // With nothing stored, the token parameter is present but empty, not missing and not the
        // text null.
        assertTrue(shadowOf(startHome()).getLastLoadedUrl().contains("?devicetoken=&devicetype=android&"));
    }

    /** Starts MainActivity from the intent the splash starts. */
    private MainActivity startTerms() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // 2000 ms lets the splash's delay pass so its MainActivity intent is recorded;
        // getNextStartedActivity then takes it off the list.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        return Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Built directly: the way in through the splash always stores a token first. */
    private WebView startHome() {
        // Building HomeScreen with no intent skips the splash, so each test decides whether a
        // token is stored.
        Activity home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        return home.findViewById(R.id.homeWeb);
    }
}
