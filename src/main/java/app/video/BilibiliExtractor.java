/*
 * Resolves Bilibili pages to direct media links in two steps: identifiers are read from the given
 * page content, then a playurl API is called and each "durl" entry becomes a VideoItem. Video
 * pages (those with "/video/" in the URL) must arrive as JSON holding data.View. Other pages are
 * searched for an embedded __INITIAL_STATE__ object carrying epInfo. Once the identifiers are
 * read, the html parameter is reused to hold the API URL. Finished items get the shared user agent
 * and any WebView cookie for their URL; a failure yields the items built so far.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.m3u8.UserAgentProvider;
import app.m3u8.VideoItemFactory;
import app.model.VideoItem;
import app.net.HttpClientHolder;

public final class BilibiliExtractor extends BaseExtractor {

    public final ArrayList<VideoItem> parse(Context context, String title, String url, String html) {
        ArrayList<VideoItem> items = new ArrayList<VideoItem>();
        try {
            boolean isVideo = url.contains("/video/");
            String json = html;
            String defaultTitle = title;

            JSONObject data;
            String aid, cid;
            String image = "";
            if (isVideo) {
                // For video pages html must be JSON text, not markup. A missing data, View, aid,
                // cid or title key throws, and the method returns an empty list.
                JSONObject o = new JSONObject(html);
                data = o.getJSONObject("data");
                JSONObject view = data.getJSONObject("View");
                image = view.optString("pic");
                aid = view.getString("aid");
                cid = view.getString("cid");
                title = view.getString("title");

                if (url.contains("?p=") || url.contains("&p=")) {
                    // for multiple episode

                    Pattern pa = Pattern.compile("([?&])p=([0-9]+)");
                    Matcher m = pa.matcher(url);
                    if (m.find()) {
                        try {
                            // The p parameter is one-based: "?p=3" selects pages[2]. A bad index
                            // or missing field throws inside the inner catch, keeping the View
                            // values for whatever was not yet replaced; cid is replaced first,
                            // then image, then title.
                            int p = Integer.parseInt(m.group(2));
                            JSONArray pages = view.getJSONArray("pages");
                            JSONObject page = pages.getJSONObject(p - 1);
                            cid = page.getString("cid");
                            image = page.getString("first_frame");
                            title = page.getString("part");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Only cid and avid vary; the other query parameters are fixed, and the response
                // is read from its data object below.
                html = "https://api.bilibili.com/x/player/playurl?cid=" + cid
                        + "&avid=" + aid
                        + "&platform=html5&otype=json&qn=16&type=mp4&html5=1";
            } else {
                Pattern p = Pattern.compile("__INITIAL_STATE__=(.*?)</script>", Pattern.DOTALL);
                Matcher m = p.matcher(json);
                if (m.find()) {
                    JSONObject j = new JSONObject(m.group(1));
                    String key = "epInfo";
                    String id = j.getJSONObject(key).getString("id");
                    html = "https://api.bilibili.com/pgc/player/web/playurl/html5?ep_id=" + id + "&bsource=";
                    image = j.getJSONObject(key).optString("cover");
                    title = j.getJSONObject(key).optString("long_title");
                } else {
                    // With no embedded state the URL is empty, which makes the OkHttp request
                    // builder throw; the outer catch then returns an empty list.
                    html = "";
                }
            }

            // The title from the API data (View title, episode part or long_title) wins. The
            // caller's title is used only when that came back empty.
            if (TextUtils.isEmpty(title)) {
                title = defaultTitle;
            }

            okhttp3.Request.Builder httpBuilder = new okhttp3.Request.Builder();
            httpBuilder.url(html);
            okhttp3.Request httpRequest = httpBuilder.build();
            okhttp3.Response httpResponse = HttpClientHolder.getClient().newCall(httpRequest).execute();
            if (httpResponse.isSuccessful()) {
                String s = httpResponse.body().string();
                // The two endpoints wrap their payload differently: episode responses under
                // "result", video responses under "data". Both must hold the "durl" array.
                if (!isVideo) {
                    data = new JSONObject(s).getJSONObject("result");
                } else {
                    data = new JSONObject(s);
                    data = data.getJSONObject("data");
                }
                JSONArray links = data.getJSONArray("durl");

                // Every link gets the same 360 height, since no quality is read from the response.
                // Each link keeps its own "length" as its duration.
                int size = 360;
                for (int x = 0; x < links.length(); x++) {
                    JSONObject j = links.getJSONObject(x);
                    int duration = j.getInt("length");
                    String linkStr = j.getString("url");
                    if (TextUtils.isEmpty(linkStr)) {
                        continue;
                    }
                    items.add(VideoItemFactory.create(linkStr, url, title, size, duration, image, ""));
                }
                // Run as a second pass so it covers every added item. The cookie is set only when
                // CookieManager returns one for that item's URL.
                for (int x = 0; x < items.size(); x++) {
                    VideoItem vi = items.get(x);
                    vi.userAgent = UserAgentProvider.getUserAgent();
                    String cookie = CookieManager.getInstance().getCookie(vi.url);
                    if (!TextUtils.isEmpty(cookie)) {
                        vi.cookie = cookie;
                    }
                }
            }
            httpResponse.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return items;
    }

}
