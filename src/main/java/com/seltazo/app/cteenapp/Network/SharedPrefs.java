/*
 * Saves one string token in the app's private preferences file and reads it back, reopening that
 * file through the held Context on each call.
 */
package com.seltazo.app.cteenapp.Network;

import android.content.Context;
import android.content.SharedPreferences;

//SharedPrefs.java
//Shared preferences manager for holding/reading authentication token

public class SharedPrefs {

    private Context context;
    private String APP = "SeltaZo";

    //Key where the token is saved
    private String Token = "Token";

    public SharedPrefs(Context context) {
        this.context = context;
    }

    public void setToken(String t){
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Token, t);
        // apply writes to disk in the background, but a following getToken already sees the new
        // value.
        editor.apply();
    }

    public String getToken(){
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP, Context.MODE_PRIVATE);
        // Gives an empty string, not null, when no token was saved.
        String token = sharedPreferences.getString(Token,"");

        return token;
    }
}
