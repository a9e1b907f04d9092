/*
 * Reads one video from the data in a page's head, parsed as a JSON object, then requests its
 * contentUrl to learn the file size. The title comes from og:title, and the poster and ISO
 * duration come from the JSON fields. An item is returned only when the request succeeds and
 * reports a positive Content-Length. Errors are logged and give an empty list.
 */
package app.video

import android.content.Context
import app.m3u8.AppConfig
import app.m3u8.AppRouter
import app.m3u8.UserAgentProvider
import app.m3u8.VideoItemFactory
import app.model.VideoItem
import app.net.HttpClientHolder
import okhttp3.Request
import org.json.JSONObject
import org.jsoup.Jsoup

internal class JsonLdVideoParser : BaseExtractor() {

    public fun parse(context: Context, videoUrl: String, fatherUrl: String, htmlContent: String): ArrayList<VideoItem> {
        // 从 JSON-LD 获取视频信息，请求视频地址获取文件长度
        val result = ArrayList<VideoItem>()
        try {
            val doc = Jsoup.parse(htmlContent)
            // Jsoup's data() gathers the data-node text in the head, such as script contents. It
            // parses as a single JSON object only when the head holds just that one JSON script.
            val json = doc.head().data()
            val title = AppRouter.getMetaContent(doc,"og:title")
            val jObj = JSONObject(json)
            val contentUrl = jObj.optString("contentUrl")
            val videoPoster = jObj.optString("thumbnailUrl")
            val duration = parseIsoDuration(jObj.optString("duration"))

            // Only absolute http or https URLs are requested. A missing contentUrl comes back from
            // optString as an empty string and is skipped.
            if (contentUrl.isNotEmpty() && contentUrl.startsWith("http")) {
                // 发送GET请求获取文件大小
                val request = Request.Builder()
                    .url(contentUrl)
                    .header("User-Agent", AppConfig.getDeskAgent(context))
                    .header("Referer", fatherUrl)
                    .get()
                    .build()
                val response = HttpClientHolder.getClient().newCall(request).execute()

                if (response.isSuccessful) {
                    val contentLength = response.header("Content-Length")
                    // Without a Content-Length header the !! throws, and the catch below turns
                    // that into an empty result.
                    val length = contentLength!!.toLong()
                    if (length > 0) {
                        // 创建VideoItem
                        val videoItem = VideoItemFactory.create(
                            response.request.url.toString(),
                            fatherUrl,
                            title,
                            480,
                            duration,
                            videoPoster,
                            "",
                        )
                        videoItem.size = length
                        // 添加自定义User Agent（移动版）
                        videoItem.userAgent = UserAgentProvider.getUserAgent()
                        result.add(videoItem)
                    }
                }
                response.close()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return result
    }
}
