package router.core;

import android.content.Context;
import android.os.Handler;

/**
 * The router's state: the application context used when a route is opened without one, and the
 * main-thread handler that starts activities for callers on other threads.
 */
public final class RouterState {

    public boolean initialized;

    public Context context;

    public Handler handler;

    public static final class Holder {
        public static final RouterState instance = new RouterState();
    }
}
