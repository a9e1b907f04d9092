/*
 * Groups device and theme helpers: navigation-bar detection, chip-type caching, icon loading,
 * keyword highlighting and parsing of theme lists from JSON. The navigation-bar checks combine the
 * platform's navigation_bar_height dimension, the gap between real and usable display size, a
 * NavBarUtils check, and thresholds that depend on API level and manufacturer;
 * hasSoftNavigationBar first excludes a fixed device list. chipType is shared static state:
 * isSpreadtrum loads it from storage and, when nothing is stored, schedules CpuInfoChecker, which
 * writes it back. The theme parsers copy JSON keys into ThemeLockItem fields whose names differ
 * from the keys, and splitCommaList supplies list values stored as comma-separated text.
 */
package app.intruder.alert;

import applock.lockapps.fingerprint.password.applocker.R;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import drawable.DrawableLoader;
import app.MainApplication;
import app.db.entity.ThemeLockItem;
import app.icon.loader.AppIconModel;
import app.icon.loader.IconUtils;
import app.lock2.LockManager;
import app.log.AppLogger;
import app.permission3.PermissionGuide;
import app.util.ProtoFactory;
import app.util2.IconDisguise;
import app.util6.NavBarUtils;
import app.util6.ThreadUtils;

/**
 * 主题工具类
 */
public final class ThemeUtils {

    /**
     * Set by isSpreadtrum from storage and by CpuInfoChecker after its background read; it stays 0
     * until one of them assigns a value.
     */
    public static int chipType; // 0=未知, 1=展讯, 2=其他

    // 检查是否有底部导航栏
    public static boolean hasSoftNavigationBar(Context context) {
        // Devices matched here are always reported as having no soft bar. The test is a substring
        // search on one comma-separated string, so a brand-and-device pair that appears anywhere
        // inside it, even as part of a longer entry, matches.
        String deviceList = "OPPO OP5355,OPPO OP56CDL1,OPPO OP5605,OPPO OP55F1L1,Redmi garnet,Redmi XIG05,Redmi zircon";
        String currentDevice = Build.BRAND + " " + Build.DEVICE;
        
        if (deviceList.contains(currentDevice)) {
            boolean logEnabled = AppLogger.initialized;
            return false;
        }
        
        // All other devices fall through to the version- and manufacturer-specific checks.
        return isNavigationBarShown(context);
    }

    // 获取底部导航栏高度
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's navigation_bar_height dimension by name, in pixels. This is the
        // configured bar size, returned whether or not the bar is shown, and 0 when the resource
        // is missing.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        
        return 0;
    }

    // 从显示度量获取底部导航栏高度
    public static int getNavigationBarHeightFromMetrics(Context context) {
        // Returns the real display height minus the height available to the app, in pixels. For
        // example, 2400 real minus 2280 usable gives 120. In landscape the widths are compared
        // instead, since the bar then sits at the side. Any reflection failure returns 0.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display.getHeight and getWidth report the area available to the app, while
        // getRealMetrics, called by reflection, reports the full panel.
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        int height = 0;
        
        try {
            // 使用反射获取真实度量
            Class displayClass = Class.forName("android.view.Display");
            Method getRealMetricsMethod = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
            // Fills metrics in place; if the reflective call fails, height stays 0.
            getRealMetricsMethod.invoke(display, metrics);
            
            // 计算高度差
            height = metrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
            
            // 确定高度
            if (context.getResources().getConfiguration().orientation == 1) {
                height = metrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
            } else {
                height = metrics.widthPixels - windowManager.getDefaultDisplay().getWidth();
                metrics.widthPixels = height;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        
        return height;
    }

    // 检查是否为展讯芯片
    public static boolean isSpreadtrum() {
        try {
            // A stored value of 0, the default, means no result has been saved yet.
            chipType = ProtoFactory.getInt("isSpreadtrum", 0);
            
            if (chipType == 0) {
                // Detection runs in the background and writes chipType when done, so a call made
                // before then sees type 0 and returns false.
                ThreadUtils.executeBackground(new CpuInfoChecker());
            } else {
                boolean logEnabled = AppLogger.initialized;
            }
        } catch (Exception exception) {
            // 忽略异常
        }
        
        // Storage or scheduling errors are ignored, and whatever chipType holds decides the
        // answer.
        return chipType == 1;
    }

    /**
 * 加载应用伪装图标 | Load disguised app icon | アプリ偽装アイコンを読み込む | 载入应用伪装图标
 */
public static void loadAppIcon(androidx.appcompat.widget.AppCompatImageView targetView, String packageName, int placeholderResId) {
    // 检查包名有效性 | Check package name validity
    if (TextUtils.isEmpty(packageName) || TextUtils.equals(MainApplication.appContext.getPackageName(), packageName)) {
        // 使用默认图标设置 | Use default icon | デフォルトアイコンを使用 | 使用默认图标设置
        int defaultIconRes = IconDisguise.getDefaultIconResId();
        // 加载图标资源 | Load icon resource | アイコンリソースを読み込む | 载入图标资源
        Drawable iconDrawable = DrawableLoader.getDrawable(MainApplication.appContext, defaultIconRes);
        targetView.setImageDrawable(iconDrawable);
        return;
    }
    
    // 获取伪装图标路径 | Get disguised icon path | 偽装アイコンのパスを取得 | 获取伪装图标路径
    String iconPath = null;
    HashMap lockCache = LockManager.sCache;
    LockManager lockManager = LockManager.InstanceHolder.INSTANCE;
    
    // A substitute icon is looked up only in launcher mode. fakeIcons maps a package name to a
    // Pair whose second value is the icon path, and an empty path counts as none.
    if (lockManager.launcherMode) {
        HashMap iconMap = lockManager.fakeIcons;
        
        if (iconMap != null) {
            // 从映射表获取图标 | Get icon from map | マップからアイコンを取得 | 从映射表获取对应条目
            Pair iconPair = (Pair) iconMap.get(packageName);
            
            if (iconPair != null && !TextUtils.isEmpty((CharSequence) iconPair.second)) {
                iconPath = (String) iconPair.second;
            }
        }
    }
    
    // 判断图标路径状态 | Determine icon path status | アイコンパスの状態を判断 | 判断图标路径类型
    if (TextUtils.isEmpty(iconPath)) {
        // 加载应用图标 | Load app icon | アプリアイコンを読み込む | 载入应用原始图标
        Context context = targetView.getContext();
        // Without a substitute path the package's own icon is loaded into the view; otherwise the
        // path is shown with placeholderResId passed along.
        AppIconModel.load(context, packageName, targetView);
    } else {
        // 显示自定义图标 | Show custom icon | カスタムアイコンを表示 | 显示自定义图标并设置备用资源
        IconUtils.showIcon(targetView, iconPath, placeholderResId);
    }
}

    // 高亮显示文本中的关键词
    public static SpannableStringBuilder highlightMatches(Context context, String text, String[] keywords, int colorRes) {
        // Works on a copy so that escaping does not change the caller's array.
        String[] keywordsCopy = new String[keywords.length];
        System.arraycopy(keywords, 0, keywordsCopy, 0, keywords.length);
        
        SpannableStringBuilder spannableText = new SpannableStringBuilder(text);
        
        for (int i = 0; i < keywordsCopy.length; i++) {
            // 处理特殊字符
            if (keywordsCopy[i].contains("*") || keywordsCopy[i].contains("(") || 
                keywordsCopy[i].contains(")") || keywordsCopy[i].contains("+")) {
                
                StringBuilder escapedKeyword = new StringBuilder();
                char[] chars = keywordsCopy[i].toCharArray();
                
                for (int j = 0; j < chars.length; j++) {
                    char currentChar = chars[j];
                    
                    if (currentChar == '*' || currentChar == '(' || 
                        currentChar == ')' || currentChar == '+') {
                        escapedKeyword.append("\\").append(currentChar);
                    } else {
                        escapedKeyword.append(currentChar);
                    }
                }
                
                keywordsCopy[i] = escapedKeyword.toString();
            }
            
            // 创建不区分大小写的正则表达式
            String regex = "(?i)" + keywordsCopy[i];
            Pattern pattern = Pattern.compile(regex);
            // Matching runs on the original text, whose indices equal those of the spannable copy,
            // so each match's start and end apply directly.
            Matcher matcher = pattern.matcher(text);
            
            // 应用颜色到所有匹配项
            while (matcher.find()) {
                // The color is resolved for every match, and spans from all keywords accumulate on
                // the same builder.
                int color = context.getColor(colorRes);
                spannableText.setSpan(
                    new ForegroundColorSpan(color), 
                    matcher.start(), 
                    matcher.end(), 
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }
        
        return spannableText;
    }

    /**
     * A non-empty defaultList wins and is returned itself. Otherwise the key's string value is
     * split on commas, and a missing key yields an empty list.
     */
    public static List getStringList(JSONObject json, ArrayList defaultList, String key) {
        if (defaultList != null && !defaultList.isEmpty()) {
            return defaultList;
        }
        
        return splitCommaList(json.optString(key));
    }

    public static ArrayList parseThemes(String key, JSONObject json) {
        JSONArray jsonArray = null;
        // Entries keep array order. Any exception, such as a non-object element leaving item null,
        // stops parsing and returns the items collected so far.
        ArrayList themes = new ArrayList(10);
        
        try {
            jsonArray = json.optJSONArray(key);
            
            if (jsonArray == null || jsonArray.length() == 0) {
                return themes;
            }
            
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                int themeId = -1;
                int themeType = -1;
                String bgColor = null;
                String thumb = null;
                String bgImage = null;
                String md5 = null;
                String size = null;
                String groupName = null;
                boolean isLight = false;
                
                if (item.has("themeId")) {
                    themeId = item.optInt("themeId");
                }
                
                // An item is kept only with a themeId of at least 0 and a themeType of at least 0;
                // a missing key leaves the -1 default, which skips it.
                if (themeId >= 0) {
                    if (item.has("bgColor")) {
                        bgColor = item.optString("bgColor");
                    }
                    
                    if (item.has("themeType")) {
                        themeType = item.optInt("themeType");
                    }
                    
                    if (themeType >= 0) {
                        if (item.has("thumb")) {
                            thumb = item.optString("thumb");
                        }
                        
                        if (item.has("bgImage")) {
                            bgImage = item.optString("bgImage");
                        }
                        
                        if (item.has("md5")) {
                            md5 = item.optString("md5");
                        }
                        
                        if (item.has("size")) {
                            size = item.optString("size");
                        }
                        
                        if (item.has("groupName")) {
                            groupName = item.optString("groupName");
                        }
                        
                        if (item.has("isLight")) {
                            isLight = item.optBoolean("isLight");
                        }
                        
                        // 创建主题对象
                        ThemeLockItem themeItem = new ThemeLockItem();
                        themeItem.index = themeId;
                        themeItem.appName = bgColor;
                        themeItem.fileType = themeType;
                        themeItem.author = thumb;
                        themeItem.configFileName = bgImage;
                        themeItem.description = md5;
                        themeItem.iconUrl = size;
                        themeItem.downloadUrl = groupName;
                        themeItem.isVerified = isLight;
                        
                        themes.add(themeItem);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        
        return themes;
    }

    public static ArrayList parseEmojiThemes(JSONObject json) {
        ArrayList themes = new ArrayList(10);
        
        try {
            // Reads the fixed "Emoji" array; the same themeId and themeType rules as parseThemes
            // decide which entries are kept.
            JSONArray jsonArray = json.optJSONArray("Emoji");
            
            if (jsonArray == null || jsonArray.length() == 0) {
                return themes;
            }
            
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                int themeId = -1;
                int themeType = -1;
                String bgImage = null;
                String md5 = null;
                String size = null;
                String groupName = null;
                boolean isLight = false;
                String resDir = null;
                String resFile = null;
                String thumbPattern = null;
                String thumbPin = null;
                // patternPathWidth stays -1 when its key is absent.
                int patternPathWidth = -1;
                String patternEmojiNor = null;
                String patternEmojiSel = null;
                String patternPathColorNor = null;
                String patternPathColorError = null;
                JSONArray pinEmojiNor = null;
                JSONArray pinEmojiSel = null;
                
                if (item.has("themeId")) {
                    themeId = item.optInt("themeId");
                }
                
                if (themeId >= 0) {
                    if (item.has("themeType")) {
                        themeType = item.optInt("themeType");
                    }
                    
                    if (themeType >= 0) {
                        if (item.has("bgImage")) {
                            bgImage = item.optString("bgImage");
                        }
                        
                        if (item.has("md5")) {
                            md5 = item.optString("md5");
                        }
                        
                        if (item.has("size")) {
                            size = item.optString("size");
                        }
                        
                        if (item.has("groupName")) {
                            groupName = item.optString("groupName");
                        }
                        
                        if (item.has("isLight")) {
                            isLight = item.optBoolean("isLight");
                        }
                        
                        if (item.has("resDir")) {
                            resDir = item.optString("resDir");
                        }
                        
                        if (item.has("resFile")) {
                            resFile = item.optString("resFile");
                        }
                        
                        if (item.has("thumbPattern")) {
                            thumbPattern = item.optString("thumbPattern");
                        }
                        
                        if (item.has("thumbPin")) {
                            thumbPin = item.optString("thumbPin");
                        }
                        
                        if (item.has("patternPathWidth")) {
                            patternPathWidth = item.optInt("patternPathWidth");
                        }
                        
                        if (item.has("patternEmojiNor")) {
                            patternEmojiNor = item.optString("patternEmojiNor");
                        }
                        
                        if (item.has("patternEmojiSel")) {
                            patternEmojiSel = item.optString("patternEmojiSel");
                        }
                        
                        if (item.has("patternPathColorNor")) {
                            patternPathColorNor = item.optString("patternPathColorNor");
                        }
                        
                        if (item.has("patternPathColorError")) {
                            patternPathColorError = item.optString("patternPathColorError");
                        }
                        
                        if (item.has("pinEmojiNor")) {
                            pinEmojiNor = item.optJSONArray("pinEmojiNor");
                        }
                        
                        if (item.has("pinEmojiSel")) {
                            pinEmojiSel = item.optJSONArray("pinEmojiSel");
                        }
                        
                        // 创建emoji主题对象
                        ThemeLockItem emojiItem = new ThemeLockItem();
                        emojiItem.index = themeId;
                        emojiItem.fileType = themeType;
                        emojiItem.configFileName = bgImage;
                        emojiItem.description = md5;
                        emojiItem.iconUrl = size;
                        emojiItem.downloadUrl = groupName;
                        emojiItem.isVerified = isLight;
                        emojiItem.folderName = resDir;
                        emojiItem.previewUrl = resFile;
                        emojiItem.shortDescription = thumbPattern;
                        emojiItem.thumbnailUrl = thumbPin;
                        emojiItem.rating = patternPathWidth;
                        emojiItem.previewFileName = patternEmojiNor;
                        emojiItem.thumbFileName = patternEmojiSel;
                        emojiItem.categoryName = patternPathColorNor;
                        emojiItem.tag = patternPathColorError;
                        
                        // 处理普通emoji
                        ArrayList normalEmojis = new ArrayList();
                        if (pinEmojiNor != null) {
                            for (int j = 0; j < pinEmojiNor.length(); j++) {
                                String emoji = pinEmojiNor.optString(j);
                                normalEmojis.add(emoji);
                            }
                        }
                        emojiItem.fileNames = normalEmojis;
                        
                        // 处理选中emoji
                        ArrayList selectedEmojis = new ArrayList();
                        if (pinEmojiSel != null) {
                            for (int j = 0; j < pinEmojiSel.length(); j++) {
                                String emoji = pinEmojiSel.optString(j);
                                selectedEmojis.add(emoji);
                            }
                        }
                        emojiItem.tags = selectedEmojis;
                        
                        themes.add(emojiItem);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        
        return themes;
    }

    public static ArrayList splitCommaList(String text) {
        ArrayList list = new ArrayList();
        
        try {
            // Example: "a, b,,c" gives [a, b, c], with parts trimmed and blank ones dropped. Text
            // without a comma is added whole and untrimmed, and null or empty text gives an empty
            // list.
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(",") && text.contains(",")) {
                String[] parts = text.split(",");
                
                for (String part : parts) {
                    if (part != null && !TextUtils.isEmpty(part.trim())) {
                        list.add(part.trim());
                    }
                }
            } else if (!TextUtils.isEmpty(text)) {
                list.add(text);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        
        return list;
    }

    // 检查导航栏是否显示
    public static boolean isNavigationBarShown(Context context) {
        // All height thresholds below are in pixels, as returned by getNavigationBarHeight and
        // getNavigationBarHeightFromMetrics.
        boolean hasNavBar = false;
        
        if (Build.VERSION.SDK_INT >= 29) {
            // Android 10及以上版本
            
            if (Build.VERSION.SDK_INT >= 35) {
                // Android 15及以上
                if (getNavigationBarHeight(context) > 90) {
                    // From API 35 only the configured bar size is checked, and more than 90 pixels
                    // counts as shown.
                    hasNavBar = true;
                }
            } else if (Build.VERSION.SDK_INT >= 33) {
                // Android 13及以上
                if (NavBarUtils.hasNavBar(context) && 
                    getNavigationBarHeight(context) > 90 && 
                    getNavigationBarHeightFromMetrics(context) > 90) {
                    // On API 33 and 34 the NavBarUtils check must pass and both heights must
                    // exceed 90 pixels.
                    hasNavBar = true;
                }
            } else {
                // Android 10-12
                PermissionGuide guide = PermissionGuide.getInstance();
                // API 29 to 32 branch on the lower-cased manufacturer string from PermissionGuide,
                // which is read again for each keyword.
                String manufacturer = guide.getManufacturer().toLowerCase();
                
                if (manufacturer.contains("moto")) {
                    if (NavBarUtils.hasNavBar(context) && 
                        getNavigationBarHeight(context) > 72 && 
                        getNavigationBarHeightFromMetrics(context) > 72) {
                        // The first manufacturer keyword uses a lower limit of 72 pixels.
                        hasNavBar = true;
                    }
                } else {
                    PermissionGuide guide2 = PermissionGuide.getInstance();
                    String manufacturer2 = guide2.getManufacturer().toLowerCase();
                    
                    if (manufacturer2.contains("xiaomi")) {
                        ContentResolver resolver = context.getContentResolver();
                        // For the second keyword a global setting alone decides: 0 or absent means
                        // the bar is shown, any other value hides it, and no height is checked.
                        int forceFsgNavBar = Settings.Global.getInt(resolver, "force_fsg_nav_bar", 0);
                        
                        if (forceFsgNavBar == 0) {
                            hasNavBar = true;
                        } else {
                            hasNavBar = false;
                        }
                    } else {
                        PermissionGuide guide3 = PermissionGuide.getInstance();
                        String manufacturer3 = guide3.getManufacturer().toLowerCase();
                        
                        if (manufacturer3.contains("realme")) {
                            int navBarHeight = getNavigationBarHeight(context);
                            // The third keyword compares against the _50dp dimension converted to
                            // pixels for this screen, for example 150 at a density of 3.
                            float threshold = context.getResources().getDimension(R.dimen._50dp);
                            
                            if (NavBarUtils.hasNavBar(context) && 
                                navBarHeight > threshold && 
                                getNavigationBarHeightFromMetrics(context) > threshold) {
                                hasNavBar = true;
                            }
                        } else {
                            if (NavBarUtils.hasNavBar(context) && 
                                getNavigationBarHeight(context) > 70 && 
                                getNavigationBarHeightFromMetrics(context) > 70) {
                                // Other manufacturers need the NavBarUtils check and both heights
                                // above 70 pixels.
                                hasNavBar = true;
                            }
                        }
                    }
                }
            }
        } else {
            // Android 10以下版本
            boolean configShowNavBar = false;
            try {
                Resources resources = context.getResources();
                // Below API 29 the framework's config_showNavigationBar flag is the starting
                // answer.
                int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
                
                if (resourceId > 0) {
                    configShowNavBar = resources.getBoolean(resourceId);
                }
                
                try {
                    Class systemProperties = Class.forName("android.os.SystemProperties");
                    Method getMethod = systemProperties.getMethod("get", String.class);
                    // The system property qemu.hw.mainkeys overrides it: "1" hides the bar and "0"
                    // shows it. Any other value, or a reflection failure, keeps the resource
                    // value.
                    String qemuProperty = (String) getMethod.invoke(systemProperties, "qemu.hw.mainkeys");
                    
                    if ("1".equals(qemuProperty)) {
                        configShowNavBar = false;
                    } else if ("0".equals(qemuProperty)) {
                        configShowNavBar = true;
                    }
                } catch (Exception exception) {
                    // 读取系统属性失败时沿用资源配置的值
                }
            } catch (Exception exception) {
                // A failure reading resources means no bar.
                configShowNavBar = false;
            }
            
            // Even when configured, the bar counts only if both height readings exceed 70 pixels.
            if (configShowNavBar && 
                getNavigationBarHeight(context) > 70 && 
                getNavigationBarHeightFromMetrics(context) > 70) {
                hasNavBar = true;
            }
        }
        
        return hasNavBar;
    }

    /** The theme files' host: the theme_domain setting, by default the code's own address. */
    public static String themeDomain() {
        // The value is returned exactly as stored, so any trailing slash must come from the
        // setting itself.
        return ProtoFactory.getStringOrDefault("theme_domain", "https://resource.example/");
    }
}
