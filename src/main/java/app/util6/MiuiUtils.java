/*
 * Reads a system property by reflection on the hidden SystemProperties class and returns it
 * lower-cased in the default locale. It returns an empty string when the class or method lookup
 * fails, and null when the reflective call itself throws.
 */
package app.util6;

import android.annotation.SuppressLint;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;

public final class MiuiUtils {
    /**
     * @return 获取miui版本
     */
    @SuppressLint("PrivateApi")
    public static String getMiuiVersionName() {
        String miuiVersionName;
        try {
            String methodName = "get";
            String platForm = "ro.miui.ui.version.name";
            Method method = Class.forName("android.os.SystemProperties").getDeclaredMethod(methodName, String.class);
            // This Properties object is freshly created and empty, so the lookup below yields null
            // and the reflective call always runs.
            Properties prop = new Properties();
            miuiVersionName = prop.getProperty(platForm);
            if (miuiVersionName == null) {
                try {
                    miuiVersionName = (String) method.invoke(null, platForm);
                } catch (Exception ignored) {
                }
            }
            if (miuiVersionName != null) {
                miuiVersionName = miuiVersionName.toLowerCase(Locale.getDefault());
            }
        } catch (Exception e) {
            miuiVersionName = "";
            e.printStackTrace();
        }
        return miuiVersionName;
    }
}
