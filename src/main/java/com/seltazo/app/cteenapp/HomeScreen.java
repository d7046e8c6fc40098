/*
 * Opens the portal login page in a WebView with JavaScript enabled, putting the saved push token,
 * the device type "android" and the Settings.Secure ANDROID_ID into the query string.
 */
package com.seltazo.app.cteenapp;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.seltazo.app.cteenapp.Network.SharedPrefs;

public class HomeScreen extends AppCompatActivity {
    WebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("_deviceId", deviceid);
        setContentView(R.layout.activity_home_screen);
        SharedPrefs sharedPrefs = new SharedPrefs(this);
        String url = "https://portal.example/MyAccount/Login?devicetoken=" + sharedPrefs.getToken() + "&devicetype=android&deviceid=" + deviceid;
        Log.e("url", "loading login page");
        this.myWebView = findViewById(R.id.homeWeb);
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to a browser; the empty onPageFinished adds nothing.
        this.myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        this.myWebView.getSettings().setJavaScriptEnabled(true);
        this.myWebView.loadUrl(url);
    }
}
