/*
 * Decides whether the app may draw overlays and caches the latest answer in overlayAllowed on a
 * lazily created singleton. canDrawOverlay first requires usage-stats access from PermissionGuide,
 * then the platform overlay setting, then checkXiaomiOverlay. That last check queries an app-op
 * only when PermissionGuide's brand equals its literal, and passes for every other brand.
 */
package app.permission3;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

public final class OverlayPermission {

    public static OverlayPermission instance;
    /**
     * Stays null until canDrawOverlay has run once; after that it holds that call's latest result.
     */
    public Boolean overlayAllowed = null; // 是否允许浮窗

    public boolean canDrawOverlay(Context context) {
        boolean grant = PermissionGuide.getInstance().hasUsageStatsPermission(context);
        if (grant) {
            // The && short-circuits, so the reflective app-op query runs only when the platform
            // overlay setting is already granted.
            grant = Settings.canDrawOverlays(context) && checkXiaomiOverlay(context);
        }
        this.overlayAllowed = grant;
        return grant;
    }

    public static boolean checkXiaomiOverlay(Context context) {
        if (!TextUtils.equals("xiaomi", PermissionGuide.getInstance().brand)) {
            return true;
        }
        AppOpsManager ops = (AppOpsManager) context.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
        try {
            int op = 10021;
            // Looks up the checkOpNoThrow(int, int, String) overload by reflection and calls it
            // with this op code, the app's uid and its package name.
            Method method = ops.getClass().getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
            Integer result = (Integer) method.invoke(ops, op, Process.myUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Throwable ignore) {
            ignore.printStackTrace();
            // Any failure, including a missing method, a denied reflective call or a null service,
            // counts as allowed, so the result then depends only on the other two checks.
            return true;
        }
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized OverlayPermission getInstance() {
        if (null == instance) {
            instance = new OverlayPermission();
        }
        return instance;
    }

}
