/*
 * Builds playable VideoItems for a page by posting the video id and its size list to a remote HLS
 * endpoint. The thumbnail and duration come from the page's meta tags, and the data-video-sizes
 * attribute is cut out of the raw HTML. The id is the first path segment of fatherUrl with 4 to 8
 * digits. Each entry of the response's mp4 array becomes one item, whose quality is parsed from
 * the entry's title. Any failure is logged, and the items collected so far are returned, which may
 * be none.
 */
package app.video

import android.content.Context
import android.net.Uri
import app.m3u8.AppRouter
import app.m3u8.UserAgentProvider
import app.m3u8.VideoItemFactory
import app.model.VideoItem
import app.net.HttpClientHolder
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import org.jsoup.Jsoup
import java.util.regex.Pattern

internal class ApiVideoParser : BaseExtractor() {

    public fun parse(context: Context, videoUrl: String, fatherUrl: String, htmlContent: String): ArrayList<VideoItem> {
        // 调用远程 hls API
        val result = ArrayList<VideoItem>()
        try {
            val doc = Jsoup.parse(htmlContent)
            val thumbnailUrl = AppRouter.getMetaContent(doc,"og:image")
            val sDuration = AppRouter.getMetaContent(doc,"video:duration")
            // When the page has no duration meta tag, the duration is 0.
            val duration = if (sDuration.isNotEmpty()) parseIsoDuration(sDuration) else 0
            var index = htmlContent.indexOf("data-video-sizes=\"")
            if (index > 0) {
                // 18 is the length of the text data-video-sizes=" including its quote, so index
                // moves to the first character of the value. The value ends at the next double
                // quote.
                index += 18
                val sizes = htmlContent.substring(index, htmlContent.indexOf("\"", index))
                val pattern = Pattern.compile("/\\d{4,8}/")
                val matcher = pattern.matcher(fatherUrl)
                val find = AppRouter.findNext(matcher, 0, fatherUrl)
                // Example: a fatherUrl with the segment /12345/ gives the token "/12345/", and
                // stripping the slashes leaves the id 12345. If there is no match, the !! throws,
                // and the catch below turns that into an empty result.
                val token = find!!.value

                val substring = token.substring(1, token.length - 1)
                val formBody = FormBody.Builder()
                    .add("id", substring)
                    .add("sizes", sizes)
                    .build()
                val request = Request.Builder()
                    .url("https://api.xxxbp.tv/hls")
                    .method("POST", formBody)
                    .header("User-Agent", UserAgentProvider.getUserAgent())
                    .header("Referer", fatherUrl)
                    .build()
                val response = HttpClientHolder.getClient().newCall(request).execute()
                // A response that is not successful adds no items.
                if (response.isSuccessful) {
                    val string = response.body?.string() ?: ""
                    // A body that is not a JSON object, or one with no mp4 array, throws here and
                    // is caught below.
                    val disguise = JSONObject(string)
                    val mp4 = disguise.getJSONArray("mp4")
                    val length = mp4.length()
                    for (i in 0 until length) {
                        val property = mp4.getJSONObject(i)
                        val videoUrl = property.getString("src")
                        val quality = property.getString("title")

                        // Because videoUrlArg is null, each item's title is the file name of its
                        // own src URL without the extension.
                        val videoItem = VideoItemFactory.create(
                            videoUrl,
                            fatherUrl,
                            this.videoUrlTitle(videoUrl, videoUrlArg = null),
                            VideoItem.parseQuality(quality),
                            duration,
                            thumbnailUrl,
                            "",
                        )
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

    /** The given title, else the video file's name without its extension. */
    private fun videoUrlTitle(videoUrl: String, videoUrlArg: String?): String =
        videoUrlArg ?: (Uri.parse(videoUrl).lastPathSegment?.substringBeforeLast('.') ?: "")
}
