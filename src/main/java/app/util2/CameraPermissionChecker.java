/*
 * Reports whether the camera permission is granted; when it is and the MMKV store is set, it also
 * calls the store's o method with the cameraPermissionRefuse key.
 */
package app.util2;

import com.talvelor.bases.component.activitys.BaseActivity;
import com.tencent.mmkv.MMKV;

import app.lifecycle.ContextColors;
import app.util.ProtoFactory;

public final class CameraPermissionChecker {

  public static boolean hasCameraPermission(BaseActivity activity)
    {
        // 0 is PackageManager.PERMISSION_GRANTED.
        boolean hasPermission = ContextColors.checkSelfPermission(activity, "android.permission.CAMERA") == 0;
        if (hasPermission) {
            MMKV store = ProtoFactory.store;
            if (store != null) {
                store.o("cameraPermissionRefuse");
            }
        }
        return hasPermission;
    }
}
