/*
 * Runs two unrelated jobs. The icon job dismisses the wait dialog, broadcasts a notification
 * action, stores the chosen disguise, swaps which launcher entry is enabled, clears shortcuts and
 * closes all activities. The page-message job either republishes media already cached by JsBridge
 * for this page, or pulls a long numeric id from the message and builds a link from the AppConfig
 * parts. Both message paths move the player callbacks through steps one to three.
 */
package app.launcher;

import app.util2.IconDisguise;

import app.intent.IntentActions;

import app.common.AppLogger;

import app.download3.SiteResolver;

import app.m3u8.AppConfig;

import app.m3u8.DownloadTaskStore;

import app.m3u8.VideoItemFactory;

import app.model.VideoItem;

import app.util.ProtoFactory;

import app.webview2.VideoWebViewClient;

import app.video2.JsBridge;

import app.ActivityStackManager;

import broadcast.LocalBroadcastHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.talvelor.setting.camouflage.CamouflageActivity;
import com.talvelor.setting.global.dialog.SettingWaitDialog;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs one of two jobs chosen by kind: 0 applies the chosen disguise icon (target: the
 * CamouflageActivity), any other value handles a page message from the JsBridge.
 */
public final class ShortcutOrLinkTask implements Runnable {
    /**
     * Picks the branch in run: 0 selects the icon job, and every other value selects the message
     * job.
     */
    public final int kind;
    /**
     * target and payload are cast by kind: CamouflageActivity with SettingWaitDialog for 0, and
     * JsBridge with a String message otherwise. A mismatch throws ClassCastException.
     */
    public final Object target;
    public final Object payload;

    public ShortcutOrLinkTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                ((SettingWaitDialog) payload).dismiss();
                CamouflageActivity camouflage = (CamouflageActivity) target;
                int defaultCode = CamouflageActivity.defaultCode;
                LocalBroadcastHelper.getInstance(camouflage.thisActivity()).sendBroadcast(new Intent(IntentActions.createNotificationAction));
                IconDisguise.getInstance();
                // The chosen key is stored under fake_icon_label and also set on the IconDisguise
                // singleton.
                ProtoFactory.putString("fake_icon_label", camouflage.selectedItem.key);
                IconDisguise.getInstance().selected = camouflage.selectedItem;
                IconDisguise.getInstance();
                Activity hostActivity = camouflage.thisActivity();
                // The current icon's entry is disabled before the selected one is enabled.
                IconDisguise.setItemEnabled(hostActivity, camouflage.currentIcon, false);
                IconDisguise.setItemEnabled(hostActivity, camouflage.selectedItem, true);
                try {
                    // From API 26, dynamic shortcuts are removed, but only where pinning is
                    // supported. Older versions send the launcher uninstall-shortcut broadcast,
                    // naming the app label and a MAIN/LAUNCHER intent for SplashActivity.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ShortcutManager shortcutManager = (ShortcutManager) hostActivity.getSystemService("shortcut");
                        if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                            shortcutManager.removeAllDynamicShortcuts();
                        }
                    } else {
                        String appLabel = hostActivity.getPackageManager().getApplicationLabel(hostActivity.getApplicationInfo()).toString();
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.LAUNCHER");
                        intent.setClassName(hostActivity.getPackageName(), "SplashActivity");
                        intent.setFlags(268435456);
                        intent.setFlags(67108864);
                        Intent uninstallIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
                        uninstallIntent.putExtra("android.intent.extra.shortcut.NAME", appLabel);
                        uninstallIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
                        uninstallIntent.putExtra("duplicate", false);
                        hostActivity.sendBroadcast(uninstallIntent);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                ActivityStackManager.instance.finishAll();
                return;
            default:
                JsBridge jsBridge = (JsBridge) target;
                Activity activity = jsBridge.activity;
                // With no activity, nothing happens; a missing web view or missing player
                // callbacks also end the job below.
                if (activity == null) {
                    return;
                }
                WebView webView = jsBridge.scrollWebView;
                if (webView != null && jsBridge.playerCallbacks != null) {
                    ArrayList<VideoItem> cachedMedia = JsBridge.cachedMedia;
                    String message = (String) payload;
                    // If the message contains the page URL of the first cached item, the cache is
                    // reused instead of parsing an id. Tasks for the current URL are cleared, and
                    // each cached item is copied with the web view's URL as its page. The copies
                    // then go to SiteResolver.finishFetch.
                    if (cachedMedia != null && !cachedMedia.isEmpty() && message.contains(JsBridge.cachedMedia.get(0).pageUrl)) {
                        DownloadTaskStore.getInstance().clearTasks(webView.getUrl());
                        ArrayList mediaItems = new ArrayList();
                        for (int index = 0; index < JsBridge.cachedMedia.size(); index++) {
                            VideoItem copy = VideoItemFactory.create(JsBridge.cachedMedia.get(index).url, webView.getUrl(), JsBridge.cachedMedia.get(index).title, JsBridge.cachedMedia.get(index).quality, JsBridge.cachedMedia.get(index).duration, JsBridge.cachedMedia.get(index).imageUrl, "");
                            // Quality, size and headers are set on each copy after create.
                            copy.quality = JsBridge.cachedMedia.get(index).quality;
                            copy.size = JsBridge.cachedMedia.get(index).size;
                            copy.headers = JsBridge.cachedMedia.get(index).headers;
                            mediaItems.add(copy);
                        }
                        SiteResolver.finishFetch(activity, webView.getUrl(), "", mediaItems, null);
                        // Step two follows if a task is still active for this URL after the fetch
                        // finishes; otherwise step three follows.
                        if (DownloadTaskStore.getInstance().hasActiveTask(webView.getUrl())) {
                            jsBridge.playerCallbacks.setStepTwo();
                            return;
                        } else {
                            jsBridge.playerCallbacks.setStepThree();
                            return;
                        }
                    }
                    // Messages that do not match the cache are logged before the id search.
                    AppLogger.writeLog(activity, "drink:" + message);
                    // Looks for a slash followed by at least 15 digits. For example,
                    // /123456789012345678 gives the id 123456789012345678 once substring drops the
                    // slash.
                    Matcher matcher = Pattern.compile("/\\d{15,}").matcher(message);
                    if (matcher.find()) {
                        jsBridge.playerCallbacks.setStepOne();
                        String id = matcher.group().substring(1);
                        String csrfHeader = VideoWebViewClient.csrfHeader;
                        String link;
                        // A CSRF header longer than 50 characters selects the long-token prefix
                        // and suffix; otherwise the plain ones are used. Each part is reloaded
                        // from AppConfig only if it is empty at that moment.
                        if (!TextUtils.isEmpty(csrfHeader) && csrfHeader.length() > 50) {
                            StringBuilder sb = new StringBuilder();
                            if (TextUtils.isEmpty(AppConfig.longTokenUrlPrefix)) {
                                AppConfig.load(activity);
                            }
                            sb.append(AppConfig.longTokenUrlPrefix);
                            sb.append(id);
                            if (TextUtils.isEmpty(AppConfig.longTokenUrlSuffix)) {
                                AppConfig.load(activity);
                            }
                            sb.append(AppConfig.longTokenUrlSuffix);
                            link = sb.toString();
                        } else {
                            StringBuilder sb2 = new StringBuilder();
                            if (TextUtils.isEmpty(AppConfig.urlPrefix)) {
                                AppConfig.load(activity);
                            }
                            sb2.append(AppConfig.urlPrefix);
                            sb2.append(id);
                            if (TextUtils.isEmpty(AppConfig.urlSuffix)) {
                                AppConfig.load(activity);
                            }
                            sb2.append(AppConfig.urlSuffix);
                            link = sb2.toString();
                        }
                        // The built link is launched with the current page URL and title.
                        SiteResolver.launchSpecialUrl(activity, webView.getUrl(), link, webView.getTitle());
                        return;
                    }
                    // A message without such an id ends here after logging, with no step change.
                    return;
                }
                return;
        }
    }
}
