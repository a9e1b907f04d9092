package utils;

import android.content.Context;
import android.text.TextUtils;

import app.db.entity.ThemeLockItem;
import device.DeviceHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the lock configuration: comma-separated lists, app category lists and theme groups.
 */
public final class ConfigUtils {

    /** "a, b,,c" gives [a, b, c]; an empty or null value gives an empty list. */
    public static ArrayList<String> parseList(String value) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(value)) {
            return list;
        }
        for (String entry : value.split(",")) {
            String trimmed = entry.trim();
            if (!trimmed.isEmpty()) {
                list.add(trimmed);
            }
        }
        return list;
    }

    /**
     * A non-empty remote list wins; otherwise the packages under key in the config, as a JSON array
     * or a comma-separated string.
     */
    public static List<String> getCategoryApps(JSONObject object, List<String> remote, String key) {
        if (remote != null && !remote.isEmpty()) {
            return remote;
        }
        JSONArray array = object.optJSONArray(key);
        if (array == null) {
            return parseList(object.optString(key, ""));
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            String pkg = array.optString(i, "");
            if (!TextUtils.isEmpty(pkg)) {
                list.add(pkg);
            }
        }
        return list;
    }

    /** The recent-apps screen can only be recognised with usage access. */
    public static boolean isRecentLockAllowed(Context context) {
        return DeviceHelper.getInstance().hasUsagePermission(context);
    }

    /** The themes of one group: an array of objects whose keys are the item's field names. */
    public static ArrayList<ThemeLockItem> parseThemes(String group, JSONObject object) {
        ArrayList<ThemeLockItem> list = new ArrayList<>();
        JSONArray array = object.optJSONArray(group);
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject theme = array.optJSONObject(i);
            if (theme == null) {
                continue;
            }
            ThemeLockItem item = new ThemeLockItem();
            item.categoryName = group;
            item.index = i;
            item.title = theme.optString("title", "");
            item.appName = theme.optString("appName", "");
            item.folderName = theme.optString("folderName", "");
            item.configFileName = theme.optString("configFileName", "");
            item.thumbFileName = theme.optString("thumbFileName", "");
            item.previewFileName = theme.optString("previewFileName", "");
            item.thumbnailUrl = theme.optString("thumbnailUrl", "");
            item.previewUrl = theme.optString("previewUrl", "");
            item.downloadUrl = theme.optString("downloadUrl", "");
            item.fileType = theme.optInt("fileType", 0);
            item.version = theme.optInt("version", 0);
            item.isPremium = theme.optBoolean("isPremium", false);
            item.isNew = theme.optBoolean("isNew", false);
            list.add(item);
        }
        return list;
    }

    public static ArrayList<ThemeLockItem> parseEmojiThemes(JSONObject object) {
        return parseThemes("Emoji", object);
    }
}
