/*
 * Loads a cached UserStatus singleton from the MMKV key "key_user2", with the same-named
 * preference as fallback. It parses the stored JSON and reads a fixed set of keys, but no field of
 * the object receives them. The instance is cached even when reading or parsing fails, so storage
 * is read at most once per process.
 */
package app.common;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public final class UserStatus {
    public static UserStatus instance;

    /**
     * Only the first call's context is used, to reach the preferences when MMKV throws; later
     * calls return the cached object directly.
     */
    public static UserStatus getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            UserStatus status = new UserStatus();
            String json;
            try {
                json = MMKV.defaultMMKV().decodeString("key_user2");
            } catch (Throwable e) {
                e.printStackTrace();
                json = AppUtils.getPrefs(appContext).getString("key_user2", "");
            }
            // The stored values are parsed but not kept.
            try {
                JSONObject object = new JSONObject(json);
                object.optBoolean("click_inquiry", false);
                object.optString("last_activity");
                object.optInt("tab_index", -1);
                object.optLong("play_db_id");
                object.optBoolean("show_yt_rate", false);
                object.optInt("update_dialog_n", 0);
                object.optBoolean("show_b_notice", false);
                object.optInt("p_n_seen", 0);
                object.optInt("set_b_times", 0);
                object.optInt("app_o_t", 0);
                object.optInt("resume_t", 0);
                object.optLong("click_a_t");
                object.optInt("click_count");
            } catch (Exception e) {
                // Parse errors are printed and not rethrown, so callers always get a non-null
                // instance.
                e.printStackTrace();
            }
            instance = status;
        }
        return instance;
    }
}
