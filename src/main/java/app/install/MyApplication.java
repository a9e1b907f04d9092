package app.install;

import android.content.Context;
import android.content.SharedPreferences;

import app.MainApplication;

/**
 * Keeps the version code and time of the install that first ran on this device. They are read
 * before this launch records them, so an empty record means a first install.
 */
public final class MyApplication {

    private static final MyApplication INSTANCE = new MyApplication();

    private InstallAppInfo localInstallAppInfo;

    public static MyApplication getInstance() {
        return INSTANCE;
    }

    public synchronized InstallAppInfo getLocalInstallAppInfo() {
        if (localInstallAppInfo == null) {
            Context context = MainApplication.appContext;
            SharedPreferences prefs = context.getSharedPreferences("install_app_info", Context.MODE_PRIVATE);
            localInstallAppInfo = new InstallAppInfo(prefs.getLong("install_app_version_code", -1L),
                    prefs.getInt("install_app_time", 0));
            if (localInstallAppInfo.installAppVersionCode == -1L || localInstallAppInfo.installAppTime == 0) {
                long versionCode;
                try {
                    versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
                } catch (Exception e) {
                    versionCode = 0L;
                }
                prefs.edit().putLong("install_app_version_code", versionCode)
                        .putInt("install_app_time", (int) (System.currentTimeMillis() / 1000L)).apply();
            }
        }
        return localInstallAppInfo;
    }

    public static final class InstallAppInfo {
        public final long installAppVersionCode;
        /** Seconds since the epoch. */
        public final int installAppTime;

        public InstallAppInfo(long installAppVersionCode, int installAppTime) {
            this.installAppVersionCode = installAppVersionCode;
            this.installAppTime = installAppTime;
        }
    }
}
