/*
 * Runnable that treats pageUrl as a media playlist. It parses the playlist through M3u8Utils into
 * an HlsVariant and, when segments were found, wraps the variant's JSON in a VideoItem and
 * enqueues it in DownloadTaskStore; a playlist without segments enqueues nothing.
 */
package app.video2;

import app.common.AppSettings;
import app.m3u8.DownloadTaskStore;
import app.m3u8.M3u8Utils;
import app.m3u8.UserAgentProvider;
import app.m3u8.VideoItemFactory;

import android.app.Activity;

import app.model.HlsVariant;
import app.model.VideoItem;

public final class DirectVideoTask implements Runnable {
    public final JsBridge holder;
    public final String referer;
    public final String title;
    public final String userAgent;
    public final String pageUrl;

    public DirectVideoTask(JsBridge jsBridge, String pageUrl, String userAgent, String referer, String title) {
        this.holder = jsBridge;
        this.pageUrl = pageUrl;
        this.userAgent = userAgent;
        this.referer = referer;
        this.title = title;
    }

    @Override
    public final void run() {
        JsBridge jsBridge = this.holder;
        String url = this.pageUrl;
        String name = VideoItemFactory.getBaseUrl(url);
        int indexOf = url.indexOf(63);
        String baseUrl;
        if (indexOf > 0) {
            String path = url.substring(0, indexOf);
            baseUrl = path.substring(0, path.lastIndexOf(47) + 1);
        } else {
            baseUrl = url.substring(0, url.lastIndexOf(47) + 1);
        }
        HlsVariant variant = new HlsVariant();
        // Set before parsing; the value is later passed as the item's quality.
        variant.quality = 720;
        M3u8Utils.parseMediaPlaylist(jsBridge.activity, this.userAgent, variant, name, baseUrl, this.referer, UserAgentProvider.getUserAgent(), "");
        if (variant.segments.length() > 0) {
            variant.url = this.pageUrl;
            Activity activity = jsBridge.activity;
            if (AppSettings.isIgnoreEtag(activity)) {
                try {
                    variant.json.put("ignoreEtag", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The item's URL is the variant JSON, carrying ignoreEtag when that setting is on; the
            // referer is passed where other callers pass the page URL.
            VideoItem item = VideoItemFactory.create(variant.json.toString(), this.referer, this.title, variant.quality, 0, "", "");
            item.referer = this.referer;
            item.userAgent = UserAgentProvider.getUserAgent();
            if (variant.duration > 0.0d) {
                // Fractions are truncated, so 12.9 becomes 12; a zero or negative duration leaves
                // the item's default.
                item.duration = (int) variant.duration;
            }
            item.variantInfo = variant.info;
            DownloadTaskStore.getInstance().enqueue(activity, item);
        }
    }
}
