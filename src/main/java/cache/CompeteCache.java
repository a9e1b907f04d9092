package cache;

import app.text.crypto.RemoteConfig;
import app.intruder.alert.ThemeUtils;

import java.util.ArrayList;

/**
 * Remote config lists read once per process; null until first read.
 */
public final class CompeteCache {
    public static ArrayList<String> competeProducts;
    public static ArrayList<String> disableFingerprintModels;
    public static ArrayList<String> lockUseActivities;
    public static ArrayList<String> disableShowHideApp;
    public static ArrayList<String> showPreventUninstallApi;

    public static ArrayList<String> getDisableShowHideApp() {
        if (disableShowHideApp == null) {
            disableShowHideApp = ThemeUtils.splitCommaList(RemoteConfig.getString("disable_show_hide_app", ""));
        }
        return disableShowHideApp;
    }

    public static ArrayList<String> getShowPreventUninstallApi() {
        if (showPreventUninstallApi == null) {
            showPreventUninstallApi = ThemeUtils.splitCommaList(RemoteConfig.getString("show_prevent_uninstall_api", ""));
        }
        return showPreventUninstallApi;
    }
}
