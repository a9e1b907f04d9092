package app.tasks;

import android.app.Activity;

import app.common.VideoEventReporter;
import app.download3.SiteResolver;
import app.m3u8.M3u8Utils;
import app.m3u8.UserAgentProvider;
import app.m3u8.VideoItemFactory;
import app.model.HlsVariant;
import app.model.VideoItem;
import app.video2.JsBridge;

import java.util.ArrayList;

/**
 * Background job of the JsBridge's "vom" message (kind 1): reads the HLS playlist at url, fetched
 * with the page as referer, and hands one item per variant with segments to the page's fetch
 * result, as the rule script's m3u8 results are.
 */
public final class M3u8Task implements Runnable {
    public final JsBridge bridge;
    public final String url;
    public final String pageUrl;
    public final String title;
    public final int kind;

    public M3u8Task(JsBridge bridge, String url, String pageUrl, String title, int kind) {
        this.bridge = bridge;
        this.url = url;
        this.pageUrl = pageUrl;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity = bridge.activity;
        if (activity == null) {
            return;
        }
        String userAgent = UserAgentProvider.getUserAgent();
        ArrayList<VideoItem> items = new ArrayList<>();
        for (HlsVariant variant : M3u8Utils.parseM3u8(activity, 0, url, items, pageUrl, userAgent, "")) {
            if (variant.segments.length() > 0) {
                VideoItem item = VideoItemFactory.create(variant.json.toString(), pageUrl, title, variant.quality, (int) variant.duration, "", "");
                item.playlistUrl = variant.url;
                item.discontinuity = variant.discontinuity;
                item.referer = pageUrl;
                item.userAgent = userAgent;
                items.add(item);
            }
        }
        VideoEventReporter.reportParseResult(activity, pageUrl, "", "vom", items.size());
        SiteResolver.finishFetch(activity, pageUrl, pageUrl, items, null);
    }
}
