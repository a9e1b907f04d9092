/*
 * On each run it reloads the lock category data and the lock config when either is missing or the
 * stored init day is not today. It then refreshes the permission guide on a background thread when
 * its cache is stale, and bumps open counters on the first and seventh day after install. The
 * steps share ProtoFactory.store and run in that order. The permission step throws if the guide's
 * decoder was not set beforehand.
 */
package app.lock2;

import android.content.Context;
import android.text.TextUtils;

import app.MainApplication;
import app.locale.LocaleHelper;
import app.permission3.PermissionGuide;
import app.permission3.PermissionLoader;
import app.permission3.PermissionPrefs;
import app.permission3.PermissionUtil;
import app.util.ProtoFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AppOpenStatsTask implements Runnable {
    public final LockManager owner;

    public AppOpenStatsTask(LockManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final Context appContext = MainApplication.appContext;
        final LockManager lockManager = owner;
        /*锁定应用app category数据*/
        if (lockManager.lockCompat == null ||
                lockManager.lockCompat.isEmpty())
            lockManager.loadLockCompat(appContext);
        else {
            // inittime comes from store.d under "init_app_category_time", or is 0 when there is no
            // store. Time 0 formats to a day that never equals today, so a missing store always
            // forces a reload.
            long inittime = ProtoFactory.store == null ?
                    0 : ProtoFactory.store.d(0, "init_app_category_time");
            long a = System.currentTimeMillis();
            final String format = "yyyyMMdd";
            // Comparing yyyyMMdd strings in the default time zone makes this a calendar-day check,
            // not a 24-hour one. An init at 23:50 and a run at 00:10 the next day still reloads.
            String sdta = new SimpleDateFormat(format).format(new Date(a));
            String sdtb = new SimpleDateFormat(format).format(new Date(inittime));

            if (!TextUtils.equals(sdta, sdtb)) {
                lockManager.loadLockCompat(appContext);
            }
        }

        /* lock config */
        if (lockManager.lockUseActivities == null ||
                lockManager.lockUseActivities.isEmpty())
            lockManager.loadLockConfig(appContext);
        else {
            // This reads the same "init_app_category_time" key as the category check, so both
            // reloads follow the same day boundary.
            long inittime = ProtoFactory.store == null ?
                    0 : ProtoFactory.store.d(0, "init_app_category_time");
            long a = System.currentTimeMillis();
            final String format = "yyyyMMdd";
            String sdta = new SimpleDateFormat(format).format(new Date(a));
            String sdtb = new SimpleDateFormat(format).format(new Date(inittime));

            if (!TextUtils.equals(sdta, sdtb)) {
                lockManager.loadLockConfig(appContext);
            }
        }

        /*权限*/
        PermissionGuide guide = PermissionGuide.getInstance();
        String languageCode = LocaleHelper.getLanguageCode();
        PermissionPrefs prefs = PermissionPrefs.getInstance();
        String savedLanguage = "";
        try {
            // If reading prefs fails, savedLanguage stays empty, which differs from any non-empty
            // OS language and so counts as a language change.
            savedLanguage = prefs.getPreferences(appContext).getString("LangOs", "");
        } catch (Exception e) {
            // keep the empty saved language
        }
        String osLanguage = PermissionGuide.getOsLanguage();
        boolean sameLanguage = TextUtils.equals(savedLanguage, osLanguage);
        if (!sameLanguage) {
            PermissionPrefs.getInstance().putString(appContext, "LangOs", osLanguage);
        }
        if (guide.decoder == null) {
            throw new RuntimeException("Please invoke setZoeDecode in advance and config customSecret = \"<CUSTOM_SECRET>\" in DynamicEncryptExt");
        }
        boolean online = PermissionUtil.isNetworkConnected(appContext);
        guide.languageCode = languageCode;
        // reload unless the cached data is complete and either offline or already refreshed today
        boolean upToDate = false;
        // Offline, a complete cache is kept as it is. Online, it counts as fresh only if
        // getLastUpdateTime falls on today's yyyy-MM-dd. A language change always reloads, and
        // PermissionLoader receives !sameLanguage.
        if (sameLanguage && guide.cachedConfig != null && guide.cachedGuides != null) {
            if (!online) {
                upToDate = true;
            } else {
                long now = System.currentTimeMillis();
                long lastUpdate = guide.getLastUpdateTime(appContext);
                final String dayFormat = "yyyy-MM-dd";
                upToDate = TextUtils.equals(new SimpleDateFormat(dayFormat).format(new Date(now)),
                        new SimpleDateFormat(dayFormat).format(new Date(lastUpdate)));
            }
        }
        if (!upToDate) {
            new Thread(new PermissionLoader(guide, appContext, online, !sameLanguage, languageCode)).start();
        }

        final long clickTime = System.currentTimeMillis();
        final long installTime = ProtoFactory.store == null ?
                0 : ProtoFactory.store.d(0, "install_app_time");
        // savetime is the time in ms since install; installTime is 0 when there is no store. A run
        // 30 hours after install gives 108000000, which is outside both ranges, so nothing
        // changes. A run after 6.5 days gives 561600000, which is inside 518400000..604800000, so
        // app_open_count_7 goes up by 1.
        long savetime = clickTime - installTime;
        if (savetime > 0 && savetime < 86400000) {     //安装后第一天打开app
            long count = ProtoFactory.store == null ?
                    0 : ProtoFactory.store.d(0, "app_open_count_1");
            ProtoFactory.putLong(count + 1, "app_open_count_1");
        } else if (savetime > 518400000 && savetime < 604800000) {//安装后第七天打开app
            long count = ProtoFactory.store == null ?
                    0 : ProtoFactory.store.d(0, "app_open_count_7");
            ProtoFactory.putLong(count + 1, "app_open_count_7");
        }
    }
}
