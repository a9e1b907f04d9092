/*
 * Stores intruder records in the lock database and turns them into display data. The two savers
 * insert a new unchecked record stamped with the current time. loadRecords reads recent records
 * and fills in readable app names from the lock manager's app list. The remaining helpers format
 * timestamps as a time, a full date, a relative day or a short localized date, and getIntruderDir
 * prepares a JPEG path under the app's files directory. Every method is static and the class has
 * no instance fields, so the singleton holds no state.
 */
package app.intruder.alert;

import applock.lockapps.fingerprint.password.applocker.R;
import app.common.CacheCommandHandler;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import app.MainApplication;
import app.db.entity.AppInfo;
import app.db.entity.IntruderInfo;
import app.locale.LocaleHelper;
import app.lock2.LockManager;
import app.media.ErrorFallback;
import app.util4.ResourceUtil;

import com.talvelor.bases.database.db.LockDatabase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;


/**
 * 入侵记录数据库操作辅助类
 */
public final class HistoryHelper {

    /**
     * Created lazily by getInstance under the class lock; since all methods are static, nothing
     * here depends on it existing.
     */
    public static HistoryHelper instance;
    
    // 单例获取方法
    public static synchronized HistoryHelper getInstance() {
        if (instance == null) {
            instance = new HistoryHelper();
        }
        return instance;
    }
    
    // 保存普通记录
    public static void saveRecord(String packageName, String appName, String filePath) {
        // Each record starts unchecked and is stamped with the current wall-clock time in
        // milliseconds.
        IntruderInfo intruderInfo = new IntruderInfo(packageName, appName, filePath);
        intruderInfo.timestamp = System.currentTimeMillis();
        intruderInfo.isChecked = false;
        
        Context context = MainApplication.appContext;
        try {
            // A full database throws SQLiteFullException, which is only printed, so the record is
            // dropped without the caller knowing; other exceptions propagate.
            LockDatabase.getInstance(context).lockDao().insert(intruderInfo);
        } catch (SQLiteFullException exception) {
            exception.printStackTrace();
        }
    }
    
    // 保存带标记的记录
    public static void saveFlaggedRecord(String packageName, String appName) {
        // Same as saveRecord but with an empty file path and a failed-attempt count of 1.
        IntruderInfo intruderInfo = new IntruderInfo(packageName, appName, "");
        intruderInfo.timestamp = System.currentTimeMillis();
        intruderInfo.isChecked = false;
        intruderInfo.failedAttempts = 1;
        
        Context context = MainApplication.appContext;
        try {
            LockDatabase.getInstance(context).lockDao().insert(intruderInfo);
        } catch (SQLiteFullException exception) {
            exception.printStackTrace();
        }
    }
    
    // 加载记录列表
    public static List<IntruderInfo> loadRecords(long timestamp) {
        List<IntruderInfo> records;
        Context context = MainApplication.appContext;
        
        // 从数据库获取记录
        try {
            // getRecent receives the timestamp as its query argument; on a full database the
            // fallback helper supplies the list instead.
            records = LockDatabase.getInstance(context).lockDao().getRecent(timestamp);
        } catch (SQLiteFullException error) {
            records = ErrorFallback.fallback(error);
        }
        
        try {
            // An empty list is returned as is, with no app lookup.
            if (records.isEmpty()) {
                return records;
            }
            
            // 加载应用信息
            HashMap sCache = LockManager.sCache;
            LockManager lockManager = LockManager.InstanceHolder.INSTANCE;
            List<AppInfo> scannedApps = lockManager.getAllApps();
            
            // When the lock manager has no app list, records keep whatever appName they were saved
            // with.
            if (scannedApps == null || scannedApps.isEmpty()) {
                return records;
            }
            
            // 创建临时映射表
            HashMap<String, List<IntruderInfo>> tempMap = new HashMap(records.size());
            
            // 按包名分组记录
            for (IntruderInfo record : records) {
                // Records whose package equals MainApplication.tag get the intruder-attempt label
                // and stay out of the map, so no later step renames them.
                if (record.packageName.equals(MainApplication.tag)) {
                    // 特殊包名记录
                    record.appName = ResourceUtil.getStringRes(R.string.intruder_attempt);
                } else {
                    // 获取或创建记录列表
                    List<IntruderInfo> appRecords = tempMap.get(record.packageName);
                    if (appRecords == null) {
                        appRecords = new ArrayList<>();
                        tempMap.put(record.packageName, appRecords);
                    }
                    appRecords.add(record);
                }
            }
            
            // 设置应用名称
            for (AppInfo appInfo : scannedApps) {
                // All records of one package share this list, so one lookup renames them all;
                // packages missing from the scanned apps keep their stored name.
                List<IntruderInfo> appRecords = tempMap.get(appInfo.packageName);
                if (appRecords != null) {
                    String appName = appInfo.appName;
                    for (IntruderInfo record : appRecords) {
                        record.appName = appName;
                    }
                }
            }
            
            // 处理特殊包名
            String recentPackage = "com.applock.prevent.recent";
            // These two pseudo-package keys are labelled after the app-name pass, so their fixed
            // labels win even if an app list entry had the same package name.
            List<IntruderInfo> recentRecords = tempMap.get(recentPackage);
            if (recentRecords != null) {
                for (IntruderInfo record : recentRecords) {
                    record.appName = ResourceUtil.getStringRes(R.string.recent_app);
                }
            }
            
            String uninstallPackage = "com.applock.prevent.uninstall";
            List<IntruderInfo> uninstallRecords = tempMap.get(uninstallPackage);
            if (uninstallRecords != null) {
                for (IntruderInfo record : uninstallRecords) {
                    record.appName = ResourceUtil.getStringRes(R.string.uninstall_app);
                }
            }
            
        } catch (Exception exception) {
            // Any failure during labelling is printed, and the list is returned with whatever
            // names were set before it.
            exception.printStackTrace();
        }
        
        return records;
    }
    
    // 格式化日期时间
    public static String formatDateTime(long timestamp) {
        String result;
        try {
            // Calendar fields come from the device's default time zone.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(timestamp));
            
            int year = calendar.get(Calendar.YEAR);
            // Calendar months are 0-based; getMonthName adds 1.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            
            // 获取月份名称
            String monthName = getMonthName(month);
            
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            StringBuilder timeBuilder = new StringBuilder();
            // Single-digit hours are padded, so 9 becomes 09; the 24-hour field is used.
            if (hour < 10) {
                timeBuilder.append("0").append(hour);
            } else {
                timeBuilder.append(hour);
            }
            
            int minute = calendar.get(Calendar.MINUTE);
            String timeStr;
            if (minute < 10) {
                timeStr = timeBuilder.append(":").append("0").append(minute).toString();
            } else {
                timeStr = timeBuilder.append(":").append(minute).toString();
            }
            
            // 格式化输出
            result = String.valueOf(timeStr) + ", " + monthName + " " + day + ", " + year;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields an empty string rather than an exception.
            result = "";
        }
        return result;
    }
    
    // 格式化相对日期
    public static String formatRelativeDate(long timestamp) {
        String result;
        try {
            Calendar currentCal = Calendar.getInstance();
            currentCal.setTime(new Date(System.currentTimeMillis()));
            
            Calendar recordCal = Calendar.getInstance();
            recordCal.setTime(new Date(timestamp));
            
            int recordYear = recordCal.get(Calendar.YEAR);
            // Counts whole days since the epoch in UTC by integer division, so the difference
            // follows UTC midnight rather than the local calendar; for example, a record on day
            // 19799 checked on day 19800 gives 1.
            long dayDiff = (System.currentTimeMillis() / 1000 / 60 / 60 / 24) - (timestamp / 1000 / 60 / 60 / 24);
            
            // 今天
            if (dayDiff == 0) {
                return ResourceUtil.getStringRes(R.string.today);
            }
            
            // 昨天
            if (dayDiff == 1) {
                return ResourceUtil.getStringRes(R.string.yesterday);
            }
            
            // 其他日期
            String monthName = getMonthName(recordCal.get(Calendar.MONTH));
            int dayOfMonth = recordCal.get(Calendar.DAY_OF_MONTH);
            
            StringBuilder dateBuilder = new StringBuilder();
            dateBuilder.append(monthName);
            
            // Every language except Chinese gets a dot between the month name and the day, as in
            // the month name, ".", then 7.
            String language = LocaleHelper.getCurrentLocale().getLanguage();
            if (!"zh".equalsIgnoreCase(language)) {
                dateBuilder.append(".");
            }
            
            dateBuilder.append(dayOfMonth);
            
            // 如果不是今年，添加年份
            if (recordYear != currentCal.get(Calendar.YEAR)) {
                dateBuilder.append(", ").append(recordYear);
            }
            
            result = dateBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
    
    // 获取月份名称
    public static String getMonthName(int month) {
        // Maps the 0-based Calendar month to the string resources month_1 through month_12;
        // anything outside 0 to 11 gives an empty string.
        int monthNum = month + 1;
        String monthName;
        
        switch (monthNum) {
            case 1:
                monthName = ResourceUtil.getStringRes(R.string.month_1);
                break;
            case 2:
                monthName = ResourceUtil.getStringRes(R.string.month_2);
                break;
            case 3:
                monthName = ResourceUtil.getStringRes(R.string.month_3);
                break;
            case 4:
                monthName = ResourceUtil.getStringRes(R.string.month_4);
                break;
            case 5:
                monthName = ResourceUtil.getStringRes(R.string.month_5);
                break;
            case 6:
                monthName = ResourceUtil.getStringRes(R.string.month_6);
                break;
            case 7:
                monthName = ResourceUtil.getStringRes(R.string.month_7);
                break;
            case 8:
                monthName = ResourceUtil.getStringRes(R.string.month_8);
                break;
            case 9:
                monthName = ResourceUtil.getStringRes(R.string.month_9);
                break;
            case 10:
                monthName = ResourceUtil.getStringRes(R.string.month_10);
                break;
            case 11:
                monthName = ResourceUtil.getStringRes(R.string.month_11);
                break;
            case 12:
                monthName = ResourceUtil.getStringRes(R.string.month_12);
                break;
            default:
                monthName = "";
                break;
        }
        
        return monthName;
    }
    
    // 格式化时间
    public static String formatTime(long timestamp) {
        // Produces the same 24-hour HH:mm text as the time part of formatDateTime, but without a
        // try/catch, so errors propagate.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        StringBuilder timeBuilder = new StringBuilder();
        if (hour < 10) {
            timeBuilder.append("0").append(hour);
        } else {
            timeBuilder.append(hour);
        }
        
        int minute = calendar.get(Calendar.MINUTE);
        if (minute < 10) {
            timeBuilder.append(":").append("0").append(minute);
        } else {
            timeBuilder.append(":").append(minute);
        }
        
        return timeBuilder.toString();
    }
    
    // 格式化短日期
    public static String formatShortDate(long timestamp) {
        Date date = new Date(timestamp);
        Locale currentLocale = LocaleHelper.getCurrentLocale();
        String pattern;
        
        // The pattern is chosen by the language code of the app's current locale. "in" and "iw"
        // are Java's legacy codes for Indonesian and Hebrew, and unlisted languages such as
        // English get "MMM d".
        switch (currentLocale.getLanguage()) {
            case "zh":
                pattern = "M月d日";
                break;
            case "ko":
                pattern = "M월 d일";
                break;
            case "hi":
            case "in":
            case "it":
            case "tr":
            case "ru":
            case "vi":
            case "ar":
            case "th":
            case "tl":
            case "ms":
            case "nl":
            case "es":
            case "iw":
                pattern = "d MMM";
                break;
            case "de":
                pattern = "d. MMM";
                break;
            case "pt":
                // Portuguese for Portugal gets day/two-digit month, while other Portuguese locales
                // get day 'de' abbreviated month.
                if (TextUtils.equals(currentLocale.getCountry(), "PT")) {
                    pattern = "d/MM";
                } else {
                    pattern = "d 'de' MMM";
                }
                break;
            default:
                pattern = "MMM d";
                break;
        }
        
        // Formatting with the same locale gives localized month abbreviations for the MMM
        // patterns.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(pattern, currentLocale);
        return dateFormatter.format(date);
    }
    
    // 获取入侵目录路径
    public static String getIntruderDir(Context context) {
        // Photos go in an intruder folder inside the app's private files directory, created on
        // demand; the mkdirs result is not checked.
        String basePath = context.getFilesDir().getAbsolutePath();
        String intruderPath = CacheCommandHandler.concat(basePath, File.separator, "intruder");
        File dir = new File(intruderPath);
        
        if (!dir.exists()) {
            dir.mkdirs();
        }
        
        // Returns a new file path rather than the folder, named by the current time in
        // milliseconds, so two calls within the same millisecond produce the same name.
        return intruderPath + File.separator + System.currentTimeMillis() + ".jpg";
    }
}
