package initializer;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** Brings up Firebase for the app once per key, before the ad SDK and analytics are used. */
public final class AppInitializer {

    private static String initializedKey;

    public static final class InitParams {
        public String key;
    }

    public static synchronized void init(Context context, InitParams params) {
        if (params.key != null && params.key.equals(initializedKey)) {
            return;
        }
        FirebaseApp.initializeApp(context.getApplicationContext());
        initializedKey = params.key;
    }
}
