/*
 * Injects site-specific JavaScript into a WebView and estimates download speeds from byte counts
 * recorded over time. injectScript checks the page URL against site tests and loads the matching
 * script from AppSettings or AppConfig. recordTiming stores a per-key baseline of bytes and time,
 * and computeSpeed compares a new byte count with that baseline; removeTiming discards it. The two
 * property helpers read numeric JVM system properties and check their range.
 */
package app.common;

import android.content.Context;
import android.supprot.design.widgit.view.ScrollListenerWebView;
import android.text.TextUtils;
import android.webkit.WebView;

import app.download2.LoadTiming;
import app.download3.SiteResolver;
import app.m3u8.AppConfig;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class WebViewInjector {
    /**
     * Maps a non-empty key to its LoadTiming baseline (time in ms, byte count in value); it is
     * created lazily with capacity 3.
     */
    public static HashMap timings;
    public static long lastLoadTime;
    public static boolean enabled;
    public static final WebViewInjector INSTANCE = new WebViewInjector();

    /**
     * Returns 0 for an empty or unknown key, or for a zero baseline time or elapsed time. For
     * example, with a baseline of 1,000,000 bytes and 1,512,000 bytes after 1000 ms, the rate is
     * 512.5, rounded down to 512 and then multiplied by 1024 to give 524288.
     */
    public static long computeSpeed(long bytes, String key) {
        long speed = 0L;
        if (TextUtils.isEmpty(key))
            return speed;
        if (timings == null) {
            timings = new HashMap(3);
        }
        LoadTiming timing = (LoadTiming) timings.get(key);
        if (timing == null)
            return speed;
        if (timing.time != 0L) {
            long elapsed = System.currentTimeMillis() - timing.time;
            if (elapsed != 0L) {
                speed = (long) ((bytes - timing.value) * 1.0 / elapsed + 0.5);
            }
        }
        return speed * 1024L;
    }

    public static void injectScript(Context context, WebView view) {
        try {
            String url = view.getUrl();
            // Only the first matching site among Facebook, Instagram story, TikTok and Reddit gets
            // a script, and empty scripts are skipped. The Facebook branch casts the view to
            // ScrollListenerWebView; a failed cast is swallowed by the Throwable catch below.
            if ((SiteResolver.isFacebook(context, url)) && (AppSettings.isMethod39Enabled(context))) {
                String script = AppSettings.getMethod39Version(context);
                if (!TextUtils.isEmpty(script)) {
                    view.loadUrl(script);
                    ((ScrollListenerWebView) view).setLastInjectTime(System.currentTimeMillis());
                }
            } else if ((SiteResolver.isInstagramStory(context, url)) && (AppSettings.isMethod42Enabled(context))) {
                String script = AppSettings.getStJs(context);
                if (!TextUtils.isEmpty(script))
                    view.loadUrl(script);
            } else if (SiteResolver.isTiktok(context, url)) {
                String script = AppSettings.getMethod62Js(context);
                if (!TextUtils.isEmpty(script))
                    view.loadUrl(script);
            } else if (SiteResolver.isReddit(context, url)) {
                String script = AppSettings.getMethod72(context);
                if (!TextUtils.isEmpty(script))
                    view.loadUrl(script);
            }
            // The YouTube check runs apart from the chain above, and its script is loaded lazily
            // the first time it is needed.
            if ("YouTube".equals(UrlHelper.getSiteName(context, url))) {
                if (TextUtils.isEmpty(AppConfig.youtubeScript))
                    AppConfig.loadScript(context);
                view.loadUrl(AppConfig.youtubeScript);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A new key gets a baseline immediately. An existing baseline is replaced only once it is more
     * than 6000 ms old, so computeSpeed measures over a window of up to about six seconds.
     */
    public static void recordTiming(long bytes, String key) {
        if (TextUtils.isEmpty(key))
            return;
        if (timings == null) {
            timings = new HashMap(3);
        }
        LoadTiming timing = (LoadTiming) timings.get(key);
        if (timing == null) {
            long now = System.currentTimeMillis();
            LoadTiming newTiming = new LoadTiming();
            newTiming.time = now;
            newTiming.value = bytes;
            timings.put(key, newTiming);
        } else {
            long elapsed = System.currentTimeMillis() - timing.time;
            if (elapsed > 6000L) {
                timing.time = System.currentTimeMillis();
                timing.value = bytes;
            }
        }
    }

    public static void removeTiming(String key) {
        if ((timings != null) && (!TextUtils.isEmpty(key)))
            timings.remove(key);
    }

    /**
     * An unset property, or one hidden by a SecurityException, returns defaultValue without a
     * range check. A non-numeric value or one outside minValue..maxValue throws
     * IllegalStateException.
     */
    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        String value;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
            value = null;
        }
        if (value == null) {
            return defaultValue;
        }
        Long longValue = StringsKt.toLongOrNull(value);
        if (longValue == null) {
            throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + value + '\'').toString());
        }
        long result = longValue.longValue();
        if (minValue > result || result > maxValue) {
            throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + result + '\'').toString());
        }
        return result;
    }

    /**
     * The lower bound is always 1. Bit 8 of flags selects Integer.MAX_VALUE as the upper bound;
     * otherwise the bound is 2097150.
     */
    public static int getIntProperty(int defaultValue, int flags, String name) {
        return (int) getLongProperty(name, defaultValue, 1, (flags & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }
}
