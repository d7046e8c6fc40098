// Stand-in for Firebase's app start: the real one needs Google Play services. It keeps the
// application context for the other Firebase stand-ins in stubs/.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static Context applicationContext;

    /**
     * Returns void, unlike Firebase, which returns the FirebaseApp.
     */
    public static void initializeApp(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
