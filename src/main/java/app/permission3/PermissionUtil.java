/*
 * Static platform helpers: checking whether any activity can handle an intent, reading a system
 * property, pulling an integer out of a property with a regex, and testing for an active network
 * connection. getSystemProperty first runs the getprop command and falls back to reflection on
 * android.os.SystemProperties. parseSystemProperty builds on it, and most failures end in a
 * neutral result: false, "" or 0.
 */
package app.permission3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PermissionUtil {

    /**
     * Returns true when at least one activity matches with flags 0; a null context, package
     * manager or intent gives false.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        if (context != null && context.getPackageManager() != null && intent != null) {
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveInfos != null && resolveInfos.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public static String cachedProperty;

    public static String getSystemProperty(String key) {
        BufferedReader reader = null;
        String value = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop ".concat(key));
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first output line is kept; value stays null only when exec fails or the
            // output is empty, and then the reflective path below runs.
            String line = reader.readLine();
            reader.close();
            value = line;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (value != null) {
            return value;
        } else {
            try {
                Class systemProperties = Class.forName("android.os.SystemProperties");
                Method method = systemProperties.getDeclaredMethod("get", String.class);
                // The Class object is passed as the receiver; because get is static, the receiver
                // is ignored. A failure here yields "".
                value = (String) method.invoke(systemProperties, key);
            } catch (Exception e) {
                e.printStackTrace();
                value = "";
            }
        }
        return value;
    }

    /**
     * Returns capture group 1 of the first match, parsed as an int, and 0 otherwise. The pattern
     * must define group 1. For example, the pattern V(\d+) on "V12.5" finds "V12" and returns 12,
     * while digits that overflow an int also give 0.
     */
    public static int parseSystemProperty(String key, Pattern pattern) {
        String value = getSystemProperty(key);
        Matcher matcher = pattern.matcher(value);
        if (matcher.find()) {
            String digitStr = matcher.group(1);
            if (digitStr != null) {
                try {
                    return Integer.parseInt(digitStr);
                } catch (Throwable ignore) {
                    //ignore...
                }
            }
        }
        return 0;
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (con != null) {
                NetworkInfo net = con.getActiveNetworkInfo();
                // True only when an active network exists and reports connected; a missing service
                // or an exception gives false.
                return net != null && net.isConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
