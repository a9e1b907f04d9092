package app.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

/**
 * Holds the application for helpers that have no context of their own. It is set by init, which
 * the utilities' file provider calls at start-up; before that the running application is taken
 * from the framework.
 */
public final class App {
    @SuppressLint("StaticFieldLeak")
    private static Application app;

    private App() {
    }

    public static void init(Application application) {
        if (application != null) {
            app = application;
        }
    }

    public static Application getApp() {
        if (app == null) {
            try {
                @SuppressLint("PrivateApi")
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                init((Application) activityThread.getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The application is not known yet", e);
            }
        }
        return app;
    }

    public static Context getContext() {
        return getApp().getApplicationContext();
    }
}
