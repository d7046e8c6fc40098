package com.seltazo.app.cteenapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.seltazo.app.cteenapp.Network.SharedPrefs;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Entry screen. It initialises Firebase, stores the instance token through SharedPrefs, then opens
 * MainActivity after 2000 ms.
 */
public class SplashScreen extends AppCompatActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        // Google FireBase Initialization

        FirebaseApp.initializeApp(this);


        // Getting Firebase Token

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener( SplashScreen.this,  new OnSuccessListener<InstanceIdResult>() {
                    // This listener is scoped to the activity and is removed once it stops. A
                    // token arriving after that, or a failed request, stores nothing.
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();
                        SharedPrefs sharedPrefs = new SharedPrefs(SplashScreen.this);
                        sharedPrefs.setToken(newToken);
                    }
                });



        // The splash finishes once it has started MainActivity, so Back does not return to it.
        // The delayed start also fires if the user leaves within 2000 ms, unless the splash has
        // been destroyed by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this,MainActivity.class));
                finish();
            }
        },2000);

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
