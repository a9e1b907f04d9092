/*
 * Keeps the application context of any context it is given.
 */
package app.ui.listener;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        // Storing the application context rather than the caller's context means an activity
        // passed in is not retained.
        this.context = context.getApplicationContext();
    }
}
