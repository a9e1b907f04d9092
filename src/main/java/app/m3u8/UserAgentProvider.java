package app.m3u8;

import android.content.Context;
import android.webkit.WebSettings;

import config.RemoteConfig;

/**
 * The User-Agent headers the browser and its video parsers send.
 */
public class UserAgentProvider {
    private static final String MOBILE = "Mozilla/5.0 (Linux; Android 14; Pixel 8) AppleWebKit/537.36 (KHTML, like Gecko) "
            + "Chrome/124.0.0.0 Mobile Safari/537.36";
    private static final String DESKTOP = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) "
            + "Chrome/124.0.0.0 Safari/537.36";

    /** The "en_acl" remote flag once read: 0 not read yet, 1 on, -1 off. */
    public static int aclState;

    /** The mobile browser agent that the browser's pages load with. */
    public static String getUserAgent() {
        return MOBILE;
    }

    /** The device's own WebView agent, or the mobile one when it can't be read. */
    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return MOBILE;
        }
    }

    /** The agent remote config gives a parsing method ("method_4" reads "method_4_ua"), else the mobile one. */
    public static String getUserAgent(Context context, String method) {
        return RemoteConfig.getInstance().getString(context, method + "_ua", MOBILE);
    }

    /** The per-site agents: remote config's "<site>_ua", else the mobile one. */
    public static String getPornhubAgent(Context context) {
        return getUserAgent(context, "pornhub");
    }

    public static String getXhamsterAgent(Context context) {
        return getUserAgent(context, "xhamster");
    }

    public static String getFc2Agent(Context context) {
        return getUserAgent(context, "fc2");
    }

    public static String getTwitterAgent(Context context) {
        return getUserAgent(context, "twitter");
    }

    public static String getSpankbangAgent(Context context) {
        return getUserAgent(context, "spankbang");
    }

    /** The desktop agent for the remote "download_user_agent_web" sites, else the device's own. */
    public static String getAgentForUrl(Context context, String url) {
        return app.common.AppSettings.isWebSite(url) ? DESKTOP : getUserAgent(context);
    }

    /** A desktop browser agent, for sites that serve their full pages only to desktops. */
    public static String getCommonAgent() {
        return DESKTOP;
    }
}
