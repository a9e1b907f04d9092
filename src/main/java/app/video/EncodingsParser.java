/*
 * Extracts sources from an inline script in which a variable whose name ends in "ncodings" is
 * assigned a JSON array of entries with filename and quality. Each filename is resolved through
 * AppRouter.resolveUrl. An entry either becomes an item directly or, when its quality is "Auto",
 * is remembered as a playlist URL. That playlist is expanded through M3u8Utils only when the list
 * is still empty after the loop. A posterImage value in the script gives the thumbnail, and
 * og:title overrides the passed title. Errors are printed and the items gathered so far are
 * returned.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.m3u8.AppRouter;
import app.m3u8.M3u8Utils;
import app.m3u8.VideoItemFactory;
import app.model.HlsVariant;
import app.model.VideoItem;

public final class EncodingsParser extends BaseExtractor {
    public final ArrayList<VideoItem> parse(Context context, String title, String referrer, String html) {
        ArrayList<VideoItem> ret = new ArrayList<>();
        try {
            org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(html);
            String pageTitle = AppRouter.getMetaContent(document, "og:title");
            if (TextUtils.isEmpty(pageTitle)) {
                pageTitle = title;
            }
            String thumbnail = "";
            Matcher posterMatcher = Pattern.compile("posterImage: '(.*?)',").matcher(html);
            if (posterMatcher.find()) {
                thumbnail = AppRouter.resolveUrl("", posterMatcher.group(1));
            }
            // The pattern allows up to 20 arbitrary characters between "var" and the name, and the
            // lazy group stops at the first semicolon, so an array whose text contains ";" is cut
            // short, fails JSON parsing and is caught below.
            Matcher encodings = Pattern.compile("var\\s.{0,20}ncodings = (.*?);").matcher(html);
            if (encodings.find()) {
                // A non-array value throws here, and the catch returns an empty list.
                JSONArray jsonEncodings = new JSONArray(encodings.group(1));
                String afterPlaylist = "";
                for (int index = 0; index < jsonEncodings.length(); index++) {
                    JSONObject encoding = jsonEncodings.getJSONObject(index);
                    String videoUrl = AppRouter.resolveUrl("", encoding.optString("filename"));
                    if (!TextUtils.isEmpty(videoUrl)) {
                        String qualityName = encoding.optString("quality");
                        if (!videoUrl.contains("")) {
                            ret.add(VideoItemFactory.create(videoUrl, referrer, pageTitle, VideoItem.parseQuality(qualityName), 0, thumbnail, ""));
                        } else if ("Auto".equals(qualityName)) {
                            // When several entries are labelled "Auto", each overwrites the last,
                            // so the final one is the playlist used.
                            afterPlaylist = videoUrl;
                        }
                    }
                }
                if (ret.isEmpty() && !TextUtils.isEmpty(afterPlaylist)) {
                    // Only variants whose segments text is non-empty become items, and each keeps
                    // the variant's info in variantInfo.
                    for (HlsVariant item : M3u8Utils.parseM3u8(context, 720, afterPlaylist, ret)) {
                        if (item.segments.length() > 0) {
                            VideoItem videoItem = VideoItemFactory.create(item.url, referrer, pageTitle, item.quality, 0, thumbnail, "");
                            videoItem.variantInfo = item.info;
                            ret.add(videoItem);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
