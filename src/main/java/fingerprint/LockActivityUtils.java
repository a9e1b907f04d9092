/*
 * Two static helpers: one reads the SDK extension version for API level 30, the other makes the
 * lock activity opaque again.
 */
package fingerprint;

import android.os.ext.SdkExtensions;

import com.talvelor.applock.lockwindow.fingerprint.LockFingerprintActivity;

public final class LockActivityUtils {

    /** 查询 API 30 的 SDK 扩展版本 */
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    /** setTranslucent(false) 恢复不透明 */
    public static void disableTranslucent(LockFingerprintActivity activity) {
        activity.setTranslucent(false);
    }
}
