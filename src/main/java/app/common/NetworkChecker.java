/*
 * Reports whether the active network is connected and of type 1. It returns false when there is no
 * active network, when that network is unavailable, or when any lookup throws. The INSTANCE
 * singleton holds no state; the check itself is static.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


import java.util.List;


public final class NetworkChecker {
    public static final NetworkChecker INSTANCE = new NetworkChecker();

    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // The active network is fetched a second time, so a change between the two calls
                // is caught by this null check.
                if (activeNetworkInfo != null && activeNetworkInfo.getType() == 1 && activeNetworkInfo.isConnected()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
