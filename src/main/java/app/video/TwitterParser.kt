/*
 * Builds a list of VideoItems for a tweet from page HTML that embeds the tweet's JSON. The tweet
 * id is cut from the URL-encoded request URL and the title from the first full_text value. Media
 * come from each bracket-balanced media array found after the tweet's marker. When no video turns
 * up there, the card's binding values are read instead, either as unified_card media entities or
 * as a player stream URL whose XML variant list is downloaded. Every returned item gets the cookie
 * "unset" and the shared user agent.
 */
package app.video

import android.content.Context
import app.m3u8.AppRouter
import app.m3u8.UserAgentProvider
import app.m3u8.VideoItemFactory
import app.model.VideoItem
import app.net.HttpClientHolder
import org.json.JSONArray
import org.json.JSONObject
import org.w3c.dom.Element
import org.xml.sax.InputSource
import okhttp3.Request
import java.io.StringReader
import java.net.URLDecoder
import java.util.regex.Pattern
import javax.xml.parsers.DocumentBuilderFactory

object TwitterParser {
    @JvmStatic
    fun getTweetId(requestUrl: String): String {
        // Looks for the percent-encoded text weetId":" (15 characters, hence the +15) and takes
        // everything up to the encoded "," that must follow. A match at index 0, or no match,
        // yields "unknownId".
        val index = requestUrl.indexOf("weetId%22%3A%22", 0, false)
        if (index > 0) {
            val j = index + 15
            val tweetId = requestUrl.substring(j, requestUrl.indexOf("%22%2C%22", j, false))
            return tweetId
        }
        return "unknownId"
    }

    @JvmStatic
    fun parseTweetMedia(context: Context, title: String, fatherUrl: String, html: String, requestUrl: String): ArrayList<VideoItem> {
        var title = title
        val items = ArrayList<VideoItem>()

        val tweetId = getTweetId(requestUrl)

        // Media arrays are searched from the tweet's own marker, or from the start of the page
        // when the marker is absent.
        var startPos = html.indexOf("tweet-" + tweetId, 0, false)
        if (startPos < 0) startPos = 0

        // Flag 32 is DOTALL, so the lazy group may span line breaks. The title comes from the
        // first full_text anywhere in the page, not from startPos.
        val titlePattern = Pattern.compile("\"full_text\":\"(.*?)\",", 32)
        val titleMatcher = titlePattern.matcher(html)
        val titleMatch = AppRouter.findNext(titleMatcher, 0, html)
        if (titleMatch != null) {
            title = titleMatch.groupValues[1]
        }

        // Replaces literal \uXXXX escapes in the title with their characters.
        val pattern = Pattern.compile("\\\\u([0-9a-fA-F]{4})")
        val matcher = pattern.matcher(title)
        val unescaped = AppRouter.findNext(matcher, 0, title)?.let {
            val out = StringBuilder(title.length)
            var last = 0
            var m: text.regex.MatchResult = it
            while (true) {
                out.append(title, last, m.range.first)
                val hex = m.groupValues[1]
                val ch = try { hex.toInt(16).toChar().toString() } catch (e: Exception) { "\\u" + hex }
                out.append(ch)
                last = m.range.last + 1
                // The loop stops when a match ends the string or no further match exists. Any
                // remaining tail is appended after the loop.
                if (last >= title.length) break
                m = m.next() ?: break
            }
            if (last < title.length) out.append(title, last, title.length)
            out.toString()
        } ?: title

        var playerStreamUrl = ""
        var bracketDepth = 0
        var foundVideo = false
        var mediaStart = 0
        var posterUrl = ""
        // Walks each "media":[ ... ] array by counting its brackets.
        while (startPos < html.length) {
            // At depth 0 the next media array is located. mediaStart moves onto its '[' and
            // startPos just past it, with depth 1 counting that bracket.
            if (bracketDepth == 0) {
                mediaStart = html.indexOf("media\":[", startPos, false)
                if (mediaStart < 0) {
                    break
                }
                startPos = mediaStart + 8
                mediaStart += 7
                bracketDepth = 1
            }
            if (html[startPos] == '[') {
                bracketDepth++
            } else if (html[startPos] == ']') {
                bracketDepth--
            }
            startPos++
            if (bracketDepth == 0) {
                val substring = html.substring(mediaStart, startPos)
                val jsonObj = JSONArray(substring)
                if (jsonObj.length() > 0) {
                    val tmp = jsonObj.getJSONObject(0).optString("expanded_url")
                    // An array whose first entry's expanded_url ends with the tweet id discards
                    // items from earlier arrays. Otherwise items are filled only while empty, so
                    // the first array that yields items is kept until the tweet's own array
                    // appears.
                    if (tmp.endsWith(tweetId)) {
                        items.clear()
                    }
                }
                if (items.isEmpty()) {
                    // A single video entry adds every mp4 variant, each with the video's duration
                    // and a width read from a /WxH/ path segment.
                    if (jsonObj.length() == 1 && jsonObj.getJSONObject(0).has("video_info")) {
                        posterUrl = jsonObj.getJSONObject(0).getString("media_url_https")
                        val videoInfo = jsonObj.getJSONObject(0).getJSONObject("video_info")
                        val durationMs = videoInfo.optInt("duration_millis")
                        val variants = videoInfo.getJSONArray("variants")
                        val l = variants.length()
                        for (i in 0 until l) {
                            if (variants.getJSONObject(i).getString("content_type") == "video/mp4") {
                                val vp = variants.getJSONObject(i).getString("url")
                                val p = Pattern.compile("/(\\d+)x(\\d+)/")
                                val matcher2 = p.matcher(vp)
                                val match1 = AppRouter.findNext(matcher2, 0, vp)
                                // Example: a URL containing /720x1280/ gives 720. A URL without
                                // that segment gets 480.
                                val width = if (match1 == null) {
                                    480
                                } else { match1.groupValues[1].toInt() }

                                items.add(VideoItemFactory.create(vp, fatherUrl, unescaped, width, durationMs, posterUrl, ""))
                                foundVideo = true
                            }
                        }
                    } else {
                        // With several entries, each video contributes only its highest-bitrate
                        // mp4 (832000 beats 256000), with no width or duration. Each photo is
                        // added as an image item using its media URL.
                        val len = jsonObj.length()
                        for (i in 0 until len) {
                            posterUrl = jsonObj.getJSONObject(i).optString("media_url_https")
                            if (jsonObj.getJSONObject(i).has("video_info")) {
                                val jsonVariants = jsonObj.getJSONObject(i).getJSONObject("video_info").getJSONArray("variants")
                                val rst = jsonVariants.length()
                                var bestUrl = ""
                                var maxBitRate = -1
                                for (v in 0 until rst) {
                                    if (jsonVariants.getJSONObject(v).optString("content_type") == "video/mp4") {
                                        val bitRate = jsonVariants.getJSONObject(v).getInt("bitrate")
                                        if (bitRate > maxBitRate) {
                                            bestUrl = jsonVariants.getJSONObject(v).getString("url")
                                            maxBitRate = bitRate
                                        }
                                    }
                                }
                                // maxBitRate stays -1 when a video has no mp4 variant, so nothing
                                // is added for that video.
                                if (maxBitRate > -1) {
                                    items.add(
                                            VideoItemFactory.create(bestUrl, fatherUrl, unescaped, 0, 0, posterUrl, ""))
                                    foundVideo = true
                                }
                            } else if (jsonObj.getJSONObject(i).getString("type") == "photo") {
                                items.add(
                                        VideoItemFactory.create(posterUrl, fatherUrl, 3, "image/png", unescaped, ""))
                            }
                        }
                    }
                }
            }
        }

        // Without a video from the media arrays, falls back to the card's binding values.
        if (!foundVideo) {
            // The card must start past index 0. cardStart is moved onto the card's '{' and braces
            // are counted until the object closes. An object that never closes is skipped.
            var cardStart = html.indexOf("\"card\":{", 0, false)
            if (cardStart > 0) {
                var n2 = cardStart + 8
                cardStart += 7
                var braceDepth = 1
                while (braceDepth != 0 && n2 < html.length) {
                    if (html[n2] == '{') {
                        ++braceDepth
                    } else if (html[n2] == '}') {
                        --braceDepth
                    }
                    ++n2
                }
                if (braceDepth == 0) {
                    val sCard = html.substring(cardStart, n2)
                    // The binding values sit under the card's legacy object.
                    val card = JSONObject(sCard).getJSONObject("legacy")
                    val bindings = card.getJSONArray("binding_values")
                    val l2 = bindings.length()
                    for (b in 0 until l2) {
                        val jb = bindings.getJSONObject(b)
                        if (jb.optString("key") == "unified_card") {
                            // The unified_card value is itself JSON text and is parsed a second
                            // time. Items are cleared for every media entity with video_info, so
                            // only the last such entity's mp4 variants remain.
                            val str = jb.getJSONObject("value").getString("string_value")
                            val obj = JSONObject(str)
                            val info = obj.getJSONObject("media_entities")
                            val keys = info.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                if (info.get(key) is JSONObject && info.getJSONObject(key).has("video_info")) {
                                    val vi = info.getJSONObject(key).getJSONObject("video_info")
                                    posterUrl = info.getJSONObject(key).optString("media_url_https")
                                    val dt = vi.optInt("duration_millis")
                                    val variants = vi.getJSONArray("variants")
                                    items.clear()
                                    val ig = variants.length()
                                    for (g in 0 until ig) {
                                        if (variants.getJSONObject(g).getString("content_type") == "video/mp4") {
                                            val v = variants.getJSONObject(g).getString("url")
                                            val matcher7 = Pattern.compile("/(\\d+)x(\\d+)/").matcher(v)
                                            val match7 = AppRouter.findNext(matcher7, 0, v)
                                            val kk = if (match7 != null) match7.groupValues[1].toInt() else 480

                                            items.add(VideoItemFactory.create(v, fatherUrl, unescaped, kk, dt, posterUrl, ""))
                                        }
                                    }
                                }
                            }
                        } else if (jb.optString("key") == "player_stream_url" || jb.optString("key") == "cover_player_stream_url") {
                            // A cover_player_stream_url stops the scan, so it overrides any
                            // earlier player_stream_url.
                            playerStreamUrl = jb.getJSONObject("value").getString("string_value")
                            if (jb.optString("key") == "cover_player_stream_url") {
                                break
                            }
                        }
                    }
                }
            }
        }

        if (playerStreamUrl.length > 0) {
            val builder = Request.Builder()
            builder.url(playerStreamUrl)
            builder.addHeader("User-Agent", UserAgentProvider.getUserAgent())
            val request = builder.build()
            // execute is synchronous and blocks the calling thread until the stream document
            // arrives.
            val resp = HttpClientHolder.getClient().newCall(request).execute()
            if (resp.isSuccessful) {
                val document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                val inputSource = InputSource(StringReader(resp.body?.string()))
                // Each mp4 tw:videoVariant gets its URL-decoded url and a size value equal to the
                // square root of bit_rate, so 921600 gives 960. A missing or non-numeric bit_rate
                // gives 360.
                val listVariants = document.parse(inputSource).documentElement.getElementsByTagName("tw:videoVariant")
                val il = listVariants.length
                for (v in 0 until il) {
                    val item = listVariants.item(v) as Element
                    if (item.getAttribute("content_type") == "video/mp4") {
                        val url = URLDecoder.decode(item.getAttribute("url"), "UTF-8")
                        val bitrate = item.getAttribute("bit_rate")
                        val h =
                            try {
                                Math.sqrt(bitrate.toDouble()).toInt()
                            } catch (e: Exception) {
                                360
                            }

                        items.add(VideoItemFactory.create(url, fatherUrl, unescaped, h, 0, posterUrl, ""))
                    }
                }
            }
            // The response is closed whether or not the request succeeded.
            resp.close()
        }

        for (i in items) {
            // Applied to every item, including those found before the stream request.
            i.cookie = "unset"
            i.userAgent = UserAgentProvider.getUserAgent()
        }

        return items
    }
}
