package app.m3u8;

import android.net.Uri;
import android.text.TextUtils;

import app.model.VideoItem;

import okhttp3.Response;

/**
 * Builds the VideoItems that the video parsers hand to the download list.
 */
public final class VideoItemFactory {

    /** A video (type 2) of the given height and length. */
    public static VideoItem create(String url, String pageUrl, String title, int quality, int duration,
                                   String imageUrl, String extraInfo) {
        VideoItem item = new VideoItem();
        item.url = url;
        item.pageUrl = pageUrl;
        item.title = title;
        item.quality = quality;
        item.duration = duration;
        item.imageUrl = imageUrl;
        item.extraInfo = extraInfo;
        item.type = 2;
        return item;
    }

    /** Another kind of file: 2 video, 3 image, 4 audio, 6 archive, 7 text. */
    public static VideoItem create(String url, String pageUrl, int type, String mimeType, String title,
                                   String extraInfo) {
        VideoItem item = new VideoItem();
        item.url = url;
        item.pageUrl = pageUrl;
        item.type = type;
        item.mimeType = mimeType;
        item.title = title;
        item.extraInfo = extraInfo;
        item.isImage = type == 3;
        return item;
    }

    /** The response's Content-Length in bytes, or -1 when it has none. */
    public static long getContentLength(Response response) {
        String length = response.header("Content-Length");
        if (TextUtils.isEmpty(length)) {
            return -1;
        }
        try {
            return Long.parseLong(length.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** "https://host[:port]" of an address, or "" when it has no host. */
    public static String getBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            return "";
        }
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort());
    }
}
