package app.permission3;

import android.text.TextUtils;

import config.RemoteConfig;

import org.json.JSONArray;

/**
 * The browser's page-parse rules: the script injected into matching pages (it defines parseVideo,
 * which reports its result as a "video://web?method=parseVideo#json" console message) and the page
 * URL patterns it applies to. Both are remote settings, like the other parse scripts:
 * "parse_video_js" (the script) and "parse_video_rules" (a JSON array of whole-string regexes).
 */
public final class RuleStartStrategy {

    /** Made once by the permission guide loader before it reads its own config. */
    public static RuleStartStrategy instance;

    /** The parse script; null until loadRules ran, "" when no script arrived. */
    public static String jsScript;

    private static JSONArray rules = new JSONArray();

    public final int kind;

    public RuleStartStrategy(int kind) {
        this.kind = kind;
    }

    public static synchronized void loadRules() {
        String script = RemoteConfig.getInstance().getString("parse_video_js", "");
        jsScript = script == null ? "" : script;
        try {
            String value = RemoteConfig.getInstance().getString("parse_video_rules", "");
            rules = TextUtils.isEmpty(value) ? new JSONArray() : new JSONArray(value);
        } catch (Exception e) {
            e.printStackTrace();
            rules = new JSONArray();
        }
    }

    /** True when url matches one of the rule patterns; an invalid pattern matches nothing. */
    public static synchronized boolean matchesRule(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (int i = 0; i < rules.length(); i++) {
            String pattern = rules.optString(i);
            try {
                if (!TextUtils.isEmpty(pattern) && url.matches(pattern)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
