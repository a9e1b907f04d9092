/*
 * Turns a Bilibili TV play page into video and audio items from the platform's playurl JSON. When
 * platformUrl equals url, the episode id following the "/play/<id>/" path is found in the page
 * HTML, and the gateway playurl API is fetched with the app user agent. Otherwise html must
 * already be that JSON. Each video resource becomes an item sized by its height, the first audio
 * resource becomes a separate audio item, and all items get WebView cookies and the user agent.
 * Any exception returns the items collected before it.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.m3u8.AppConfig;
import app.m3u8.VideoItemFactory;
import app.model.VideoItem;
import app.net.HttpClientHolder;

public final class BilibiliTvExtractor extends BaseExtractor {

    public final ArrayList<VideoItem> extract(Context context, String title, String platformUrl, String url, String html) {
        ArrayList<VideoItem> items = new ArrayList<VideoItem>();
        try {
            if (TextUtils.equals(platformUrl, url)) {
                String searchStr = platformUrl.substring(platformUrl.indexOf("/play/"), platformUrl.contains("?") ? platformUrl.indexOf("?") : platformUrl.length()) + "/";

                // parse episode id and try to fetch actual url
                int x = html.indexOf(searchStr);
                // The episode id is the text between that path and the next "?": "/play/123/456?"
                // yields 456. When the path is not found (x <= 0), html is parsed as it is.
                if (x > 0) {
                    int y = html.indexOf("?", x);
                    String epId = html.substring(x + searchStr.length(), y);
                    url = "https://api.bilibili.tv/intl/gateway/web/playurl?platform=html5_a&ep_id=" + epId;

                    okhttp3.Request.Builder httpBuilder = new okhttp3.Request.Builder();
                    httpBuilder.url(url);
                    httpBuilder.addHeader("User-Agent", AppConfig.userAgent(context));
                    okhttp3.Request httpRequest = httpBuilder.build();
                    okhttp3.Response httpResponse = HttpClientHolder.getClient().newCall(httpRequest).execute();
                    if (httpResponse.isSuccessful()) {
                        // On a non-success status html keeps the page markup, which the JSON parse
                        // below rejects, so an empty list is returned.
                        html = httpResponse.body().string();
                    }
                    httpResponse.close();
                }
            }

            JSONObject o = new JSONObject(html);
            JSONObject data = o.getJSONObject("data");
            JSONObject videoItem = data.getJSONObject("playurl");
            int duration = videoItem.optInt("duration");
            JSONArray videos = videoItem.getJSONArray("video");
            for (int x = 0; x < videos.length(); x++) {
                JSONObject video = videos.getJSONObject(x);
                JSONObject videoResource = video.getJSONObject("video_resource");
                String linkStr = videoResource.optString("url");
                int quality = videoResource.optInt("height");
                // A missing or zero height falls back to 360.
                quality = quality > 0 ? quality : 360;
                if (TextUtils.isEmpty(linkStr)) {
                    continue;
                }
                // Items are tied to platformUrl rather than the API url, and they carry no
                // thumbnail.
                items.add(VideoItemFactory.create(linkStr, platformUrl, title, quality, duration, "", ""));
            }
            JSONArray audios = videoItem.getJSONArray("audio_resource");
            for (int x = 0; x < audios.length(); x++) {
                JSONObject audio = audios.getJSONObject(x);
                String linkStr = audio.optString("url");
                if (TextUtils.isEmpty(linkStr)) {
                    continue;
                }
                // Thanks to the break, only the first audio entry with a non-empty URL is added.
                // It gets a fixed quality of 10, type 4 and an audio/mpeg MIME type.
                VideoItem vi = VideoItemFactory.create(linkStr, platformUrl, title, 10, duration, "", "");
                vi.type = 4;
                vi.mimeType = "audio/mpeg";
                items.add(vi);
                break;
            }

            for (int x = 0; x < items.size(); x++) {
                VideoItem vi = items.get(x);
                String cookie = CookieManager.getInstance().getCookie(vi.url);
                if (!TextUtils.isEmpty(cookie)) {
                    vi.cookie = cookie;
                }
                vi.userAgent = AppConfig.userAgent(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

}
