/*
 * Builds items from a JSON playlist descriptor. extract takes the "nq" path, or "sample" if that
 * is absent, appends it to the base URL of urlSource, and probes it with a one-byte range request.
 * Only a Content-Type starting with "video/" confirms it; then the "hq" and "lq" entries are added
 * without probing. Every item then gets the method_52 user agent and any cookies for the source
 * page.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import app.net.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;
import app.m3u8.UserAgentProvider;
import app.m3u8.VideoItemFactory;
import app.model.VideoItem;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PlaylistParser extends BaseExtractor {

    public final ArrayList<VideoItem> extract(Context context, String pageTitle,
                                              String urlSource, String json) {
        ArrayList<VideoItem> videoItems = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json).getJSONObject("playlist");

            String url = "";
            if (jsonObject.has("nq")) {
                // "nq" wins over "sample". With neither key, the method returns an empty list
                // before any request or cookie work.
                url = VideoItemFactory.getBaseUrl(urlSource) + jsonObject.getString("nq");

            } else if (jsonObject.has("sample")) {
                url = VideoItemFactory.getBaseUrl(urlSource) + jsonObject.getString("sample");
            }

            if (TextUtils.isEmpty(url)) {
                return videoItems;
            }

            Request.Builder builder = new Request.Builder();
            builder.url(url);

            // Only the first byte is requested to check the content type
            builder.header("Range", "bytes=0-0");
            builder.header("User-Agent", UserAgentProvider.getUserAgent(context, "method_52"));

            Request request = builder.build();
            Response responses = HttpClientHolder.getClient()
                    .newCall(request)
                    .execute();

            if (responses.isSuccessful()) {
                String contentType = responses.header("Content-Type");

                if (!TextUtils.isEmpty(contentType) && contentType.startsWith("video/")) {
                    // OkHttp's response request is the final one after redirects, so realUrl is
                    // the redirect target when the server redirected. Otherwise it stays url.
                    String realUrl = responses.request().url().toString();
                    if (TextUtils.isEmpty(realUrl) || realUrl.equals(url)) {
                        realUrl = url;
                    }
                    // The probed primary item is created at 480, with 720 for "hq" and 360 for
                    // "lq".
                    VideoItem videoItem = VideoItemFactory.create(realUrl, urlSource,
                            pageTitle, 480, 0, "", "");

                    long contentLength = VideoItemFactory.getContentLength(responses);
                    // The size is set only when a positive length is reported.
                    if (contentLength > 0) {
                        videoItem.size = contentLength;
                    }

                    videoItems.add(videoItem);

                    if (jsonObject.has("hq")) {
                        videoItems.add(VideoItemFactory.create(VideoItemFactory.getBaseUrl(urlSource) + jsonObject.getString("hq"),
                                urlSource, pageTitle, 720, 0, "", ""));
                    }

                    if (jsonObject.has("lq")) {
                        videoItems.add(VideoItemFactory.create(VideoItemFactory.getBaseUrl(urlSource) + jsonObject.getString("lq"),
                                urlSource, pageTitle, 360, 0, "", ""));
                    }
                }
            }

            // A failed probe or a non-video type reaches here with the list still empty.
            responses.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // This runs even after an exception, so items added before a failure still get the user
        // agent and cookies. The cookie is set only when CookieManager returns a non-empty value.
        String cookies = CookieManager.getInstance().getCookie(urlSource);

        for (int i = 0; i < videoItems.size(); i++) {
            videoItems.get(i).userAgent = UserAgentProvider.getUserAgent(context, "method_52");
            if (!TextUtils.isEmpty(cookies)) {
                videoItems.get(i).cookie = cookies;
            }
        }

        return videoItems;
    }
}
