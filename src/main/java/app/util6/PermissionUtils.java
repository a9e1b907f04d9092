/*
 * Checks and requests storage access, and checks whether the app's notification listener is
 * enabled. On API 30 and later, storage access means all-files access granted through a settings
 * screen. Earlier releases check and request the read and write external storage runtime
 * permissions. Both request paths use the same request code, so one result handler can match
 * either.
 */
package app.util6;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import app.core.App;

import com.talvelor.bases.component.activitys.ViewModelActivity;

public final class PermissionUtils {
    public static final String[] storagePermissions = { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * 是否有权限
     *
     * @param permissions 权限
     * @return <code>true</code> 有该权限<br>
     * <code>false</code> 没有该权限
     */
    public static boolean hasPermissions(String... permissions) {
        // Stops at the first permission not granted; an empty argument list returns true.
        for (String str : permissions) {
            if (ContextCompat.checkSelfPermission(App.getContext(), str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 应用是否含有存储权限
     *
     * @return true - 拥有存储相关的所有权限，false - 缺少对应权限
     */
    public static boolean hasStoragePermission() {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                // On API 30 and later the runtime permissions are not consulted; only the
                // all-files access state counts.
                return Environment.isExternalStorageManager();
            } else {
                return PermissionUtils.hasPermissions(storagePermissions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        // The secure setting holds enabled listener components as flattened names joined by
        // colons.
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                // Entries that fail to parse give null and are skipped. A match on package name
                // alone is enough, whichever service class is listed.
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(ViewModelActivity activity) {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // The package URI makes the settings screen open on this app's own entry.
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                // On this route the outcome arrives in onActivityResult. On the runtime route it
                // arrives in the permission-result callback. Both use request code 0x6F.
                activity.startActivityForResult(intent, 0x6F);
            } else {
                ActivityCompat.requestPermissions(activity, storagePermissions, 0x6F);
            }
        } catch (Exception e) {
            // Any exception from either route is logged and not rethrown.
            e.printStackTrace();
        }
    }
}
