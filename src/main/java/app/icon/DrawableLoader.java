package app.icon;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.MainApplication;

/**
 * Whether this is a debuggable build, where the hidden debug switches apply.
 */
public final class DrawableLoader {
    public static boolean isDebug() {
        Context context = MainApplication.appContext;
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
