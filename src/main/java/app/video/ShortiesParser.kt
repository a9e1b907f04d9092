/*
 * Finds the array assigned to JSON_SHORTIES in a page's HTML and picks the entry whose vkey
 * appears in fatherUrl. That entry is expanded into one VideoItem per quality. A hand-written
 * scanner counts square brackets after each JSON_SHORTIES mention to cut out the whole array text.
 * It then fetches the entry's last mp4 media definition URL and turns the returned array of
 * videoUrl/quality pairs into the result. The first successful fetch returns at once; errors are
 * logged and leave whatever was collected.
 */
package app.video

import android.text.TextUtils
import app.m3u8.UserAgentProvider
import app.m3u8.VideoItemFactory
import app.model.VideoItem
import app.net.HttpClientHolder
import okhttp3.Request
import org.json.JSONArray

internal object ShortiesParser {

    public fun parseShorties(fatherUrl: String, html: String): ArrayList<VideoItem> {
        // 在HTML中查找 JSON_SHORTIES 变量，解析嵌套JSON数据
        val resultList = ArrayList<VideoItem>()
        try {
            // found means a marker has been seen and its array is being scanned. depth counts the
            // open brackets, and startIndex marks the outermost "[".
            var found = false
            var depth = 0
            var startIndex = 0
            var index = 0
            while (index < html.length) {
                if (depth == 0 && !found) {
                    // After a match, index sits just past the marker. Characters such as " = "
                    // before the bracket match no branch and are stepped over.
                    index = html.indexOf("JSON_SHORTIES", index)
                    if (index < 0) {
                        break
                    }
                    index += 13 // "JSON_SHORTIES".length
                    found = true
                }

                when {
                    // Example: in JSON_SHORTIES = [{"a":[1]}], depth is 1 at the first "[", 2 at
                    // the inner one, and back to 0 at the last "]". The substring then runs from
                    // startIndex to that last "]" inclusive.
                    html[index] == '[' -> {
                        depth++
                        if (depth == 1) {
                            startIndex = index
                        }
                    }
                    html[index] == ']' -> {
                        depth--
                        if (depth == 0) {
                            // 找到完整的shorties JSON
                            val shortiesJson = html.substring(startIndex, index + 1)

                            // Text that is not valid JSON throws here, and the outer catch ends
                            // the parse.
                            val shortiesArray = JSONArray(shortiesJson)
                            if (shortiesArray.length() > 0) {
                                for (i in 0 until shortiesArray.length()) {
                                    val item = shortiesArray.getJSONObject(i)

                                    // 获取vkey
                                    val videoId = item.optString("vkey")

                                    // 获取mp4视频链接（取最后一个mp4格式）
                                    var mp4Url = ""
                                    val mediaDefinitions = item.opt("mediaDefinitions")
                                    if (mediaDefinitions is JSONArray) {
                                        for (j in 0 until mediaDefinitions.length()) {
                                            val media = mediaDefinitions.getJSONObject(j)
                                            if (media.optString("format") == "mp4") {
                                                mp4Url = media.optString("videoUrl")
                                            }
                                        }
                                    }

                                    // 检查mp4链接和vkey非空，且页面地址包含vkey
                                    if (mp4Url.isNotEmpty() && videoId.isNotEmpty() && fatherUrl.contains(videoId)) {
                                        val t = item.optString("videoTitle")
                                        val thumbnailUrl = item.optString("imageUrl")

                                        val duration = try {
                                            // The field is in seconds and is multiplied into
                                            // milliseconds, so 95 becomes 95000. If the object or
                                            // field is missing, the duration is 0.
                                            item.getJSONObject("trackingTimeWatched").getInt("video_duration") * 1000
                                        } catch (e: Exception) { 0 }

                                        // 请求 mp4Url，返回包含 videoUrl 和 quality 的 JSON 数组
                                        val request = Request.Builder()
                                            .url(mp4Url)
                                            .header("User-Agent", UserAgentProvider.getUserAgent())
                                            .header("Referer", fatherUrl)
                                            .build()
                                        val response = HttpClientHolder.getClient().newCall(request).execute()

                                        if (response.isSuccessful) {
                                            // The mp4 URL answers with a JSON array. Each
                                            // element's videoUrl and quality become one item.
                                            val array = JSONArray(response.body?.string())
                                            val length = array.length()
                                            for (j in 0 until length) {
                                                val videoItem = array.getJSONObject(j)
                                                val videoUrl = videoItem.optString("videoUrl")
                                                val quality = videoItem.optString("quality")

                                                // 检查 videoUrl 是否为空
                                                if (!TextUtils.isEmpty(videoUrl)) {
                                                    val item = VideoItemFactory.create(
                                                        videoUrl,
                                                        fatherUrl,
                                                        t,
                                                        VideoItem.parseQuality(quality),
                                                        duration,
                                                        thumbnailUrl,
                                                        "",
                                                    )
                                                    // 添加自定义User Agent
                                                    item.userAgent = UserAgentProvider.getUserAgent()

                                                    resultList.add(item)
                                                }
                                            }
                                            response.close()
                                            // Returns right after the first successful fetch, so
                                            // later entries are not examined.
                                            return resultList
                                        } else {
                                            // On failure, the response is closed and the loop
                                            // moves on to the next entry.
                                            response.close()
                                        }
                                    }
                                }
                            } else {
                                // 继续寻找下一个shorties
                                found = false
                            }
                        }
                    }
                }
                // Advances one character per pass, so every character after the marker is checked
                // for brackets.
                index++
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return resultList
    }
}
