package permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import zi.PermissionIntent;

/**
 * Carries the outcome of the permission guide's "go to settings" step: 1 settings opened, 2 the
 * app's own settings page opened instead, -1 neither.
 */
public final class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public final MutableLiveData<Integer> resultLiveData = new MutableLiveData<>();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The fallback when the permission's own settings screen can't be opened: the app's details
     * page in the system settings, where the permission can be granted too. False when no
     * activity handles it.
     */
    public static boolean resolveIntent(Activity activity, PermissionIntent permissionIntent) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
