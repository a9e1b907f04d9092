/*
 * Reports whether the active network both offers internet and has been validated by the system.
 */
package app.util6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkUtils {
    /**
     * 检测网络是否可用
     * @param context 上下文
     * @return true 网络可用  false 网络不可用
     */
    @SuppressLint("MissingPermission")
    public static boolean isInternetAvailable(Context context) {
        // Each missing piece along the chain returns false: no service, no active network or no
        // capabilities. Any exception, such as a SecurityException for a missing network-state
        // permission, is logged and also gives false.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities == null) {
                return false;
            }
            // Both capabilities are required, so a network that claims internet but has not passed
            // validation counts as unavailable.
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
