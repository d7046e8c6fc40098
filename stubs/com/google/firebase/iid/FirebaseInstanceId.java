// Stand-in for Firebase's instance id: the real token comes from Google's server through Google
// Play services. Here the token is issued on the device: made once at random and kept in the
// app's private storage, so one install keeps its token across launches and a new install gets
// a new one. The result comes through a real play-services-tasks Task.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String FILE = "com.google.firebase.iid";
    private static final String KEY = "token";

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /**
     * A new object on every call, unlike Firebase, which returns one shared instance.
     */
    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getApplicationContext());
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY, token).apply();
        }
        // The Task is already complete when returned.
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
