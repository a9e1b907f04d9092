/*
 * Declares the operations on app lock records: reading all, locked or unlocked apps, lookup by
 * package name, bulk insert, update, replace and delete, and per-package writes of lock state,
 * extendInt1 and extendInt2.
 */
package app.db.dao;

import app.db.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

public interface AppInfoDao {
    ArrayList getAllApps();

    void insertApps(ArrayList<AppInfo> appInfos);

    void updateApps(ArrayList<AppInfo> appInfos);

    AppInfo getAppByPackage(String packageName);

    void updateApp(AppInfo appInfo);

    ArrayList getLockedApps();

    void deleteApps(ArrayList<String> appInfos);

    ArrayList getUnlockedApps();

    void updateExtendInt1(int extendInt1, String packageName);

    void updateLockState(long lockTime, String packageName, boolean isLocked);

    void updateExtendInt2(int extendInt2, String packageName);

    void replaceApps(List<AppInfo> appInfos);
}
