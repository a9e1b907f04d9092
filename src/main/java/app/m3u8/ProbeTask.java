/*
 * Probes a download's size in the background. In its other mode it only hands a finished-download
 * record and its adapter to DownloadFinishedRvAdapter.removeRecord. For an item whose url holds
 * playlist JSON, it asks the first slice for one byte, reads the full slice length from
 * Content-Range and scales it by the slice count. For any other url it sends a HEAD request and
 * takes Content-Length or X-Object-Size; when Content-Type is an HLS type, it enqueues each
 * variant from M3u8Utils.parseDefaultResolution in DownloadTaskStore. Each stored size is also
 * pushed to AppConfig.downloadHelper when one is set, and request errors are only printed.
 */
package app.m3u8;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.talvelor.browser.download.adapter.DownloadFinishedRvAdapter;

import java.util.ArrayList;

import app.net.HttpClientHolder;
import app.callback.ResultCallback;
import app.model.HlsVariant;
import app.model.VideoItem;
import app.m3u8.AppConfig;
import app.download.parse.DownloadTaskHelper;
import app.download2.VideoTaskInfo;
import app.download3.SiteResolver;
import playlist.PlaylistConfig;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The two Object fields change meaning with mode, so run casts them back: in mode 0 host is a
 * Context and payload the VideoItem, in mode 1 host is the VideoTaskInfo and payload the adapter.
 */
public final class ProbeTask implements Runnable {
    public final Object host;
    public final Object payload;
    public final int mode;             // 0=探测文件大小, 1=交给 DownloadFinishedRvAdapter 处理

    /**
     * Creates a mode 0 size probe; the context is later used for SiteResolver's check and for
     * enqueuing HLS variants.
     */
    public ProbeTask(ResultCallback taskCallback, VideoItem download, Context context) {
        mode = 0;
        payload = download;
        host = context;
    }

    public ProbeTask(VideoTaskInfo videoTaskInfo, DownloadFinishedRvAdapter downloadFinishedRvAdapter) {
        mode = 1;
        payload = downloadFinishedRvAdapter;
        host = videoTaskInfo;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the removal branch and returns before the probe code.
        if (mode != 0) {
            DownloadFinishedRvAdapter.removeRecord((VideoTaskInfo) host, (DownloadFinishedRvAdapter) payload);
            return;
        }

        VideoItem video = (VideoItem) payload;
        Context context = (Context) host;
        boolean isHls = false;

        // A playlist item's url is its JSON (the segment list, as PlaylistConfig reads it).
        if (video.url != null && video.url.startsWith("{")) {
            // === PLAYLIST 分支：解析 playlist 配置，发 Range 请求探测首个分片大小，估算总大小 ===
            try {
                // From here any exception, from the JSON or from the request, is caught below and
                // only printed, leaving size untouched.
                PlaylistConfig config = new PlaylistConfig(video.url);
                ArrayList<String> urls = config.urls;
                int totalSlices = urls.size();
                // An empty slice list leaves nothing to probe, so size keeps its old value.
                if (totalSlices == 0) return;

                // 镜像模式下去半数，取 urls[1]；否则取 getFirstUrl()
                if (config.mirrored) {
                    // Integer division: 10 mirrored urls count as 5 slices, and 7 count as 3.
                    totalSlices = totalSlices / 2;
                }

                String firstSliceUrl;
                if (config.mirrored) {
                    // A mirrored list with a single url yields the empty string, which returns at
                    // the next check without any request.
                    firstSliceUrl = urls.size() > 1 ? urls.get(1) : "";
                } else {
                    firstSliceUrl = config.getFirstUrl();
                }

                if (TextUtils.isEmpty(firstSliceUrl)) return;

                // 构建 Range 请求
                Request.Builder builder = new Request.Builder();
                builder.url(firstSliceUrl);
                // Requesting only byte 0 keeps the transfer to one byte, while a server that
                // honours Range still reports the full slice length after the slash in
                // Content-Range.
                builder.addHeader("Range", "bytes=0-0");
                if (!TextUtils.isEmpty(video.referer)) {
                    builder.addHeader("Referer", video.referer);
                }
                if (!TextUtils.isEmpty(video.userAgent)) {
                    builder.addHeader("User-Agent", video.userAgent);
                }
                if (!TextUtils.isEmpty(video.origin)) {
                    builder.addHeader("Origin", video.origin);
                }
                // Accept-Language is sent only when M3u8Utils.webViewUA is non-empty and
                // SiteResolver's check accepts the page URL.
                if (!TextUtils.isEmpty(M3u8Utils.webViewUA)
                        && SiteResolver.isXvideosPorno(context, video.pageUrl)) {
                    builder.addHeader("Accept-Language", M3u8Utils.webViewUA);
                }
                Request request = builder.build();

                // 执行请求（根据 SDK 版本选择 HTTP 客户端）
                Response response;
                // Android 10 (API 29) and later use the shared client; older releases use the
                // legacy one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    response = HttpClientHolder.getClient().newCall(request).execute();
                } else {
                    response = HttpClientHolder.getLegacyClient().newCall(request).execute();
                }

                // A non-2xx response leaves the item unchanged but is still closed below.
                if (response.isSuccessful()) {
                    // 从 Content-Range header 中解析首个分片大小，按分片数（另加五分之一）得到估算大小
                    // Content-Range 格式: "bytes 0-0/TOTAL"
                    String contentRange = response.headers().get("Content-Range");
                    // Null is folded into the empty string so the single isEmpty test also covers
                    // a missing header.
                    if (contentRange == null) contentRange = "";
                    if (TextUtils.isEmpty(contentRange)) {
                        // 服务器不支持 Range，仅设置标记位
                        video.rangeUnsupported = true;
                    } else {
                        // 47 is the '/' character, so the tail after it is parsed; a non-numeric
                        // tail throws and is caught below, leaving size unchanged.
                        long totalSize = Long.parseLong(
                                contentRange.substring(contentRange.indexOf(47) + 1));
                        // 估算大小 = 分片大小 * (分片数 + 分片数 / 5)
                        long estimatedSize = totalSize * (totalSlices + totalSlices / 5);
                        // Worked example: "bytes 0-0/2000000" with 12 slices gives 2000000 * (12 +
                        // 12/5) = 2000000 * 14 = 28,000,000 as the stored size.
                        video.size = estimatedSize;

                        DownloadTaskHelper helper = AppConfig.downloadHelper;
                        if (helper != null) {
                            helper.updateVideoSize(video);
                        }
                    }
                }
                response.close();
            } catch (Throwable error) {
                error.printStackTrace();
            }
        } else {
            // === 非 PLAYLIST 分支：用 HEAD 请求探测文件大小和 M3U8 标记 ===
            try {
                // Non-playlist urls are sized with a HEAD request, so no body is fetched; only
                // Referer and User-Agent are forwarded in this branch.
                Request.Builder builder = new Request.Builder();
                builder.url(video.url);
                builder.head();  // 只取 header 不取 body
                if (!TextUtils.isEmpty(video.referer)) {
                    builder.addHeader("Referer", video.referer);
                }
                if (!TextUtils.isEmpty(video.userAgent)) {
                    builder.addHeader("User-Agent", video.userAgent);
                }
                Request request = builder.build();

                Response response = HttpClientHolder.getClient()
                        .newCall(request).execute();
                if (response.isSuccessful()) {
                    Headers headers = response.headers();
                    String lengthHeader = headers.get("Content-Length");
                    // A missing header parses as 0; a non-numeric one throws, ends the probe
                    // through the catch and skips the type check too.
                    long contentLength = Long.parseLong(
                            lengthHeader != null ? lengthHeader : "0");

                    // 如果 Content-Length 为 0，尝试 X-Object-Size header
                    if (contentLength == 0L) {
                        String objectSizeHeader = headers.get("X-Object-Size");
                        contentLength = Long.parseLong(
                                objectSizeHeader != null ? objectSizeHeader : "0");
                    }

                    // Only positive sizes are stored and published; zero leaves size as
                    // it was.
                    if (contentLength > 0L) {
                        video.size = contentLength;
                        DownloadTaskHelper helper = AppConfig.downloadHelper;
                        if (helper != null) {
                            helper.updateVideoSize(video);
                        }
                    }

                    // 检测 Content-Type 是否为 M3U8（标准或变体 MIME）
                    String contentType = headers.get("Content-Type");
                    if (contentType == null) contentType = "";
                    // Only an exact type, compared ignoring case, counts as HLS; isHls stays false
                    // after any failure.
                    isHls = !TextUtils.isEmpty(contentType)
                            && (contentType.equalsIgnoreCase("application/vnd.apple.mpegurl")
                                || contentType.equalsIgnoreCase("application/x-mpegURL"));
                }
                response.close();
            } catch (Throwable error) {
                error.printStackTrace();
            } finally {
                // 大小为负时重置为 0 并通知
                if (video.size < 0) {
                    video.size = 0L;
                    DownloadTaskHelper helper = AppConfig.downloadHelper;
                    if (helper != null) {
                        helper.updateVideoSize(video);
                    }
                }
            }

            // 如果检测到是 M3U8 清单，解析默认分辨率并入队子任务
            if (isHls) {
                for (HlsVariant variant : M3u8Utils.parseDefaultResolution(
                        context, video.url, video.referer,
                        video.userAgent, video.origin)) {
                    // Variants without an address are skipped; each other one is enqueued as its
                    // own item with the page URL and title, and audioMode set for an audio-only one.
                    if (variant.url.length() > 0) {
                        VideoItem subItem = VideoItemFactory.create(
                                variant.url, video.pageUrl, video.title,
                                variant.quality, 0, "", "");
                        // An audio-only rendition (height 10) is downloaded in audio mode.
                        subItem.audioMode = variant.quality == 10 ? 1 : 0;
                        DownloadTaskStore.getInstance().enqueue(context, subItem);
                    }
                }
            }
        }
    }
}
