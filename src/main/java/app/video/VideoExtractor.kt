/*
 * Reads a page's embedded video JSON, checks the play address with a HEAD request, and returns at
 * most one VideoItem carrying the reported size. The inherited errorMessage is set when a play
 * address exists but yields no item.
 */
package app.video

import android.content.Context
import app.m3u8.AppConfig
import app.m3u8.VideoItemFactory
import app.model.VideoItem
import app.net.HttpClientHolder
import okhttp3.Request
import org.json.JSONObject
import java.util.regex.Pattern

class VideoExtractor: BaseExtractor() {
    fun extractVideos(context: Context?, title: String?, fatherUrl: String, html: String?): ArrayList<VideoItem> {
        val items = ArrayList<VideoItem>()
        try {
            // DOTALL lets the text captured after "video": run across lines up to the closing
            // script tag. Only the first match is used.
            val playerUrlPattern = Pattern.compile("\"video\":(.*?)</script>", 32)
            val playerUrlMatcher = playerUrlPattern.matcher(html)
            if (playerUrlMatcher.find()) {
                val jsonObj = JSONObject(playerUrlMatcher.group(1))
                val videoUrl = jsonObj.optString("playAddr")
                val posterUrl = jsonObj.optString("cover")
                val aspectRatio = VideoItem.parseQuality(jsonObj.optString("ratio"))
                // The duration is given in seconds and stored as milliseconds, so 12 becomes
                // 12000.
                val durationMs = jsonObj.optInt("duration") * 1000

                if (videoUrl.length > 0) {
                    val httpBuilder = Request.Builder()
                    httpBuilder.url(videoUrl)
                    val userAgent = AppConfig.getDeskAgent(context)
                    httpBuilder.addHeader("User-Agent", userAgent)
                    httpBuilder.addHeader("Referer", fatherUrl)
                    // A HEAD request fetches only the headers, which gives the size without
                    // downloading the body. The page URL is sent as the Referer.
                    httpBuilder.head()
                    val request = httpBuilder.build()

                    val resp = HttpClientHolder.getClient().newCall(request).execute()
                    if(resp.isSuccessful) {
                        val contentLength = resp.header("Content-Length")!!.toLong()
                        // Only a positive Content-Length produces an item.
                        if(contentLength > 0L)
                        {
                            val item = VideoItemFactory.create(videoUrl, fatherUrl, title, aspectRatio, durationMs, posterUrl, "")
                            item.size = contentLength
                            item.parseProxy = true

                            item.userAgent = AppConfig.getDeskAgent(context)
                            items.add(item)
                        }

                    }
                    resp.close()

                    if(items.isEmpty())
                    {
                        this.errorMessage = "video unavailable"
                    }
                }
            }
        } catch (ex: Throwable) {
            // Any failure, whether from the regex input, the network or the JSON, is printed, and
            // the items gathered so far are returned.
            ex.printStackTrace()
        }
        return items
    }
}
