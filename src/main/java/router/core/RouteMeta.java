package router.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

/**
 * One request to open a "native://name" route: its extras and intent flags, then the start of
 * the activity that the route table maps the path to.
 */
public final class RouteMeta {

    public final String path;

    public final Bundle extras = new Bundle();

    public int flags;

    public int intentFlags;

    public RouteMeta(String path) {
        this.path = path;
    }

    /**
     * Starts the route's activity from context, or from the application context with a new task
     * when context is null or no activity. An unknown path is logged and ignored.
     */
    public void navigate(Context context) {
        RouterState state = RouterState.Holder.instance;
        String className = RouteLoader.routes.get(path);
        Context from = context != null ? context : state.context;
        if (className == null || from == null) {
            Log.w("Router", "No route for " + path);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(from, className);
        intent.putExtras(extras);
        intent.addFlags(flags | intentFlags);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (Looper.myLooper() == Looper.getMainLooper() || state.handler == null) {
            from.startActivity(intent);
        } else {
            state.handler.post(() -> from.startActivity(intent));
        }
    }

    public void navigation(Context context) {
        navigate(context);
    }

    public void open(Context context) {
        navigate(context);
    }
}
