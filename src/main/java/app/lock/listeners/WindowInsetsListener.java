/*
 * Insets listener that passes the view and the insets, with the activity and window captured at
 * construction, to CustomUnlockTimeSelectAppActivity.adjustBottomInset.
 */
package app.lock.listeners;

import android.view.View;
import android.view.Window;

import com.talvelor.applock.customlock.CustomUnlockTimeSelectAppActivity;
import insets.OnApplyInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final /* synthetic */ class WindowInsetsListener implements OnApplyInsetsListener {
    public final /* synthetic */ CustomUnlockTimeSelectAppActivity activity;
    public final /* synthetic */ Window window;

    public /* synthetic */ WindowInsetsListener(CustomUnlockTimeSelectAppActivity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        CustomUnlockTimeSelectAppActivity.adjustBottomInset(activity, window, view, insets);
        // The incoming insets object is returned as given, not a consumed copy.
        return insets;
    }
}
