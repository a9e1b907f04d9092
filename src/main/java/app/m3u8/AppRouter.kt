/*
 * Static helpers, exposed to Java through @JvmStatic, for launching screens, reading HTML and
 * URLs, parsing hosts, editing emoji text and grouping animators. Each screen launch builds a
 * route with Preconditions2.routeFor, puts extras under fixed keys and navigates. Unlock routes
 * also apply the same pending-transition resource pair. parseVideoSources joins the HTML helpers:
 * it reads Open Graph tags through getMetaContent and parseDurationSeconds, then scans the raw
 * HTML with regexes and passes each URL to VideoItemFactory or M3u8Utils. toCanonicalHost uses
 * parseIpv6 for any host that contains a colon, and no helper keeps state between calls.
 */
package app.m3u8

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.os.UserHandle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.KeyEvent
import androidx.emoji2.text.EmojiSpan
import app.ui.AppContext
import app.util.ProtoFactory
import com.talvelor.bases.router.provider.BrowserProvider
import com.talvelor.bases.router.provider.SettingProvider
import coroutine.Preconditions2
import org.jsoup.nodes.Document as HtmlDocument
import org.jsoup.nodes.Element as HtmlElement
import org.jsoup.nodes.Node as HtmlNode
import org.jsoup.Jsoup as HtmlParser
import org.jsoup.select.Collector as ElementSelector
import org.jsoup.select.Evaluator as Selectors
import org.xmlpull.v1.XmlPullParser
import router.provider.ServiceLocator
import text.regex.MatchResultImpl
import util.hex.HexCodec
import okio.Buffer as Utf8Builder
import app.model.VideoItem
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.max

/**
 * Instances hold only kind; all behaviour sits in the companion, so the class mainly serves as the
 * type of the two shared instances below.
 */
class AppRouter(val kind: Int) {

    companion object {

        /**
         * The two shared instances differ only in kind, 5 versus 6.
         */
        @JvmField
        val FLAG_SUPPLIER = AppRouter(5)

        @JvmField
        val FALLBACK_FLAG_SUPPLIER = AppRouter(6)

        /**
         * Matches elements whose itemprop equals itemProp (a null itemProp becomes ""), takes the
         * first in document order and returns its attrKey attribute. Returns "" when nothing
         * matches, the attribute is absent or the lookup throws.
         */
        @JvmStatic
        fun getItemPropValue(doc: HtmlDocument, itemProp: String?, attrKey: String): String {
            var result: String? = ""
            try {
                val elements: List<HtmlElement> = ElementSelector.collect(
                        Selectors.AttributeWithValue("itemprop", itemProp.orEmpty()), doc)
                if (elements.size > 0) {
                    val element: HtmlNode = elements[0]
                    if (element.hasAttr(attrKey)) {
                        result = element.attr(attrKey)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result ?: ""
        }

        /**
         * Works like getItemPropValue but matches the property attribute and always reads content,
         * which suits tags such as property="og:image"; a miss or an error gives "".
         */
        @JvmStatic
        fun getMetaContent(doc: HtmlDocument, attrValue: String?): String {
            var result: String? = ""
            try {
                val elements: List<HtmlElement> = ElementSelector.collect(
                        Selectors.AttributeWithValue("property", attrValue.orEmpty()), doc)
                if (elements.size > 0) {
                    val element: HtmlNode = elements[0]
                    if (element.hasAttr("content")) {
                        result = element.attr("content")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result ?: ""
        }

        /**
         * @param duration duration in whole seconds
         * @return the duration in milliseconds, or 0 when empty or not a number
         */
        @JvmStatic
        fun parseDurationSeconds(duration: String?): Int {
            // Null or "" returns early. Otherwise "90" gives 90 * 1000 = 90000, while "1.5" or
            // "abc" makes toInt throw; the exception is logged and 0 is returned.
            if (duration.isNullOrEmpty()) {
                return 0
            }
            var durationsTime = 0
            try {
                val totalSeconds = duration.toInt()
                durationsTime = totalSeconds * 1000
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return durationsTime
        }

        /**
         * Picks one of three routes, then finishes activity on every path, after navigate has been
         * called.
         */
        @JvmStatic
        fun launchStartupPage(activity: Activity) {
            // When store is null the elvis gives true, so a missing store leads to language
            // choice; only a false result falls through to the password check.
            if (ProtoFactory.store?.a("is_new_user", true) ?: true) {
                Preconditions2.routeFor("native://ChooseLanguageActivity").navigate(activity)
            } else if (!(ProtoFactory.store?.a("has_set_pwd", false) ?: false)) {
                val route = Preconditions2.routeFor("native://LockSetPasswordActivity")
                val extras = route.extras
                extras.putInt("lockPasswordParams", 0)
                extras.putBoolean("p_from_lang", false)
                route.navigate(activity)
            } else {
                // Remaining case: unlockSelfFrom is 1, and the transition pair is applied right
                // after navigate so that it affects the activity start that was just requested.
                val route = Preconditions2.routeFor("native://UnlockSelfActivity")
                route.extras.putInt("unlockSelfFrom", 1)
                route.navigate(activity)
                activity.overridePendingTransition(2130772002, 2130772003)
            }
            activity.finish()
        }

        /**
         * The local named extras holds the route, not its Bundle; fromPage goes under params_from.
         */
        @JvmStatic
        fun openFeedbackPage(fromPage: Int, context: Context) {
            val extras = Preconditions2.routeFor("native://feedbackActivity")
            extras.extras.putInt("params_from", fromPage)
            extras.navigate(context)
        }

        /**
         * Same pattern for the gallery route, with from stored as an Int under come_from.
         */
        @JvmStatic
        fun openGalleryHome(from: Int, context: Context) {
            val extras = Preconditions2.routeFor("native://galleryHomeActivity")
            extras.extras.putInt("come_from", from)
            extras.navigate(context)
        }

        /**
         * Stores come_from as a String, whereas openGalleryHome stores come_from as an Int, so
         * each screen must read that key with the matching type.
         */
        @JvmStatic
        fun openHomePage(context: Context, comeFrom: String?) {
            val extras = Preconditions2.routeFor("native://homeActivity")
            extras.extras.putString("come_from", comeFrom)
            extras.navigate(context)
        }

        /**
         * Always sends from_third as false.
         */
        @JvmStatic
        fun openPrivacyBrowser(context: Context) {
            val route = Preconditions2.routeFor("native://PrivacyBrowserActivity")
            route.extras.putBoolean("from_third", false)
            route.navigate(context)
        }

        @JvmStatic
        fun openHomeWithTodo(context: Context, todo: Int, comeFrom: String?) {
            val route = Preconditions2.routeFor("native://homeActivity")
            val extras = route.extras
            extras.putString("come_from", comeFrom)
            extras.putInt("home_todo", todo)
            route.navigate(context)
        }

        /**
         * Uses unlockSelfFrom 2 and copies withAD into needShowUnlockAd. The transition is applied
         * only when context is an Activity, because overridePendingTransition exists only there;
         * other contexts navigate without it.
         */
        @JvmStatic
        fun openUnlockSelfWithAd(context: Context, withAD: Boolean) {
            val route = Preconditions2.routeFor("native://UnlockSelfActivity")
            val extras = route.extras
            extras.putInt("unlockSelfFrom", 2)
            extras.putBoolean("needShowUnlockAd", withAD)
            route.navigate(context)
            if (context is Activity) {
                context.overridePendingTransition(2130772002, 2130772003)
            }
        }

        @JvmStatic
        fun openUnlockSelf(from: Int, context: Context) {
            val route = Preconditions2.routeFor("native://UnlockSelfActivity")
            route.extras.putInt("unlockSelfFrom", from)
            // ORs in FLAG_ACTIVITY_CLEAR_TASK and keeps any flags the route already had.
            route.flags = route.flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
            route.navigate(context)
            if (context is Activity) {
                context.overridePendingTransition(2130772002, 2130772003)
            }
        }

        //密码验证
        @JvmStatic
        fun openVerifyPassword(type: Int, context: Context) {
            // Passes type through unchanged and sets no flags or transition.
            val route = Preconditions2.routeFor("native://VerifyPasswordActivity")
            route.extras.putInt("verifyPasswordType", type)
            route.navigate(context)
        }

        /**
         * Opens the unlock route with unlockSelfFrom 64 and puts the download target under
         * goDownloadPage.
         */
        @JvmStatic
        fun openDownloadPage(appContext: AppContext, typeUnlockSelf: Int) {
            val route = Preconditions2.routeFor("native://UnlockSelfActivity")
            val extras = route.extras
            extras.putInt("unlockSelfFrom", 64)
            extras.putInt("goDownloadPage", typeUnlockSelf)
            // Assignment replaces every existing flag with REORDER_TO_FRONT, unlike
            // openUnlockSelf, which ORs. An existing instance of the activity is therefore moved
            // to the front instead of a new one being stacked.
            route.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            route.navigate(appContext)
            // Applied unconditionally because appContext is typed as AppContext, not as a plain
            // Context.
            appContext.overridePendingTransition(2130772002, 2130772003)
        }

        /**
         * Each read asks ServiceLocator again; this class does not cache the result.
         */
        @JvmStatic
        val browserProvider: BrowserProvider
            get() = ServiceLocator[BrowserProvider::class.java]

        @JvmStatic
        val settingProvider: SettingProvider
            get() = ServiceLocator[SettingProvider::class.java]

        /**
         * Throws NullPointerException carrying message, which may itself be null, only when obj is
         * null.
         */
        @JvmStatic
        fun requireNonNull(obj: Any?, message: String?) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun resolveUrl(referrer: String?, url: String?): String {
            if (url.isNullOrEmpty()) {
                return ""
            }
            // Any url starting with "http", including "https", is returned unchanged.
            if (url.startsWith("http")) {
                return url
            }
            if (referrer.isNullOrEmpty()) {
                return "http:$url"
            }
            else if (referrer.startsWith("https")) {
                return "https:$url"
            }
            return "http:$url"
        }

        /** Returns the match starting the search at [from], or null when there is none. */
        @JvmStatic
        fun findNext(matcher: Matcher, from: Int, input: CharSequence): text.regex.MatchResult? {
            // Matcher.find(from) resets the matcher before searching, so earlier match state is
            // lost. Java throws IndexOutOfBoundsException when from is negative or past the end of
            // the input.
            return if (!matcher.find(from)) null else MatchResultImpl(matcher, input)
        }

        /** Decodes an IPv6 address like "1111:2222:3333:4444:5555:6666:7777:8888" or "::1". */
        @JvmStatic
        fun parseIpv6(pos: Int, limit: Int, input: String): InetAddress? {
            // Reads input[pos, limit) into 16 bytes and returns null for any malformed form. b is
            // the next write offset, compress is the offset just after "::" (or -1), and
            // groupOffset is where the last hex group began so that an IPv4 tail can be read
            // again.
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1

            var i = pos
            while (i < limit) {
                // Reaching 16 bytes with input still left means more than eight groups.
                if (b == address.size) return null // Too many groups.

                // Read a delimiter.
                if (i + 2 <= limit && input.startsWith("::", i)) {
                    // Compression marker.
                    if (compress != -1) return null // Multiple "::" delimiters.
                    // b moves past two bytes before compress is recorded. For "::1", compress is 2
                    // and group "1" lands in bytes 2–3 until the expansion at the end moves it.
                    i += 2
                    b += 2
                    compress = b
                    if (i == limit) break // The "::" delimiter is the last token.
                } else if (b != 0) {
                    // Group separator.
                    if (input.startsWith(":", i)) {
                        i++
                    } else if (input.startsWith(".", i)) {
                        // An embedded IPv4 address replaces the last group.
                        val addressOffsetStart = b - 2
                        var addressOffset = addressOffsetStart
                        var ipv4Pos = groupOffset
                        while (ipv4Pos < limit) {
                            // The octet loop runs until limit, so octets past the 16th byte stop
                            // here.
                            if (addressOffset == address.size) return null // Too many octets.

                            // Read a separator, except before the first octet.
                            if (addressOffset != addressOffsetStart) {
                                if (input[ipv4Pos] != '.') return null
                                ipv4Pos++
                            }

                            // Read an octet.
                            var value = 0
                            var octetEnd = ipv4Pos
                            while (octetEnd < limit) {
                                val c = input[octetEnd]
                                if (c < '0' || c > '9') break
                                if (value == 0 && ipv4Pos != octetEnd) return null // Leading zero.
                                value = value * 10 + c.code - '0'.code
                                if (value > 255) return null
                                octetEnd++
                            }
                            if (octetEnd - ipv4Pos == 0) return null // No digits.

                            address[addressOffset] = value.toByte()
                            addressOffset++
                            ipv4Pos = octetEnd
                        }
                        // Exactly four octets must have been read.
                        if (addressOffset != b + 2) return null
                        // The inner loop has consumed the rest of the input, so the IPv4 part must
                        // be the final token; b moves past its four bytes and the outer loop ends.
                        b += 2
                        break
                    } else {
                        return null // Wrong delimiter.
                    }
                }

                // Read a group, one to four hex digits.
                groupOffset = i
                // A group ends at the first character for which parseHexDigit returns -1; the next
                // pass must then read that character as a delimiter.
                var value = 0
                while (i < limit) {
                    val hexDigit = HexCodec.parseHexDigit(input[i])
                    if (hexDigit == -1) break
                    value = (value shl 4) + hexDigit
                    i++
                }
                val groupLength = i - groupOffset
                // No digits, as in a trailing "1:", or more than four, as in "12345", gives null.
                if (groupLength == 0 || groupLength > 4) return null

                // Stored big-endian, so "db8" becomes 0x0d, 0xb8.
                address[b++] = (value ushr 8 and 0xff).toByte()
                address[b++] = (value and 0xff).toByte()
            }

            // Expand a compressed address to fill the 16 bytes.
            if (b != address.size) {
                // Fewer than eight groups is allowed only when "::" was present.
                if (compress == -1) return null // Address didn't have compression or enough groups.
                // Moves the bytes written after the marker to the end, then zeroes the gap. For
                // "1::2", b is 6 and compress is 4, so bytes 4–5 go to 14–15 and bytes 4–13 are
                // zeroed.
                System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
                Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
            }

            // With a byte array, getByAddress does no lookup. Java returns an Inet4Address for
            // IPv4-mapped input, which toCanonicalHost checks for.
            return InetAddress.getByAddress(address)
        }

        /**
         * A host containing ':' is treated as an IPv6 literal and re-emitted in lowercase hex with
         * the longest zero run collapsed. Any other host goes through IDN ToASCII, is lowercased
         * and is screened. null means the host was rejected.
         */
        fun String.toCanonicalHost(): String? {
            // If the host contains ':', intuit the canonical formatting via InetAddress.
            if (':' in this) {
                // Brackets are stripped only when both are present; with "[::1", the '[' is read
                // as an empty group, so the result is null.
                val address = if (startsWith("[") && endsWith("]")) {
                    // If the address is enclosed in square braces, as in "[::1]", strip them.
                    parseIpv6(1, length - 1, this)
                } else {
                    parseIpv6(0, this.length, this)
                } ?: return null
                val bytes = address.address
                if (bytes.size == 16) {
                    // Find the longest run of zero groups, which is collapsed into "::".
                    var longestRunOffset = -1
                    // Offsets and lengths count bytes, so a run of two zero groups has length 4.
                    var longestRunLength = 0
                    var i = 0
                    while (i < bytes.size) {
                        val runStart = i
                        while (i < 16 && bytes[i].toInt() == 0 && bytes[i + 1].toInt() == 0) {
                            i += 2
                        }
                        val currentRunLength = i - runStart
                        // At least two zero groups are needed, and the strict > keeps the earliest
                        // of equal runs. "1:0:0:2:0:0:3:4" becomes "1::2:0:0:3:4".
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            longestRunOffset = runStart
                            longestRunLength = currentRunLength
                        }
                        // Steps over the non-zero group that ended the run.
                        i += 2
                    }

                    // Emit each 2-byte group in hex, separated by ':'.
                    val result = Utf8Builder()
                    i = 0
                    while (i < bytes.size) {
                        // A leading run writes one ':' here and the next group adds its own,
                        // giving "::1". A trailing run reaches 16 and needs the second ':' below,
                        // giving "1::".
                        if (i == longestRunOffset) {
                            result.writeByte(':'.code)
                            i += longestRunLength
                            if (i == 16) result.writeByte(':'.code)
                        } else {
                            if (i > 0) result.writeByte(':'.code)
                            val group = ((bytes[i].toInt() and 0xff) shl 8) or (bytes[i + 1].toInt() and 0xff)
                            // okio writes lowercase hex without leading zeros, so 0x0db8 becomes
                            // "db8" and 0 becomes "0".
                            result.writeHexadecimalUnsignedLong(group.toLong())
                            i += 2
                        }
                    }
                    return result.readUtf8()
                }
                if (bytes.size == 4) return address.hostAddress // An IPv4-mapped IPv6 address.
                throw AssertionError("Invalid IPv6 address: '$this'")
            }

            try {
                // IDN.toASCII converts Unicode labels to ASCII and throws IllegalArgumentException
                // for invalid ones, which is caught below. Locale.US keeps lowercasing independent
                // of the device language, so "Example.COM" becomes "example.com".
                val result = IDN.toASCII(this).lowercase(Locale.US)
                if (result.isEmpty()) return null

                // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
                return if (result.any {
                            it <= '\u001f' || // Control characters.
                                    it >= '\u007f' || // Non-ASCII characters.
                                    " #%/:?@[\\]".indexOf(it) != -1 // Host forbidden characters.
                        }) {
                    null
                } else {
                    result
                }
            } catch (_: IllegalArgumentException) {
                return null
            }
        }

        /**
         * Deletes a whole EmojiSpan in one key press. It returns true only when span text was
         * deleted; false leaves deletion to the caller.
         */
        @JvmStatic
        fun handleEmojiBackspace(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Any modifier, such as Shift or Alt, disables this handling.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selStart = Selection.getSelectionStart(editable)
            val selEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor qualifies; a selected range returns false.
            if (selStart == -1 || selEnd == -1 || selStart != selEnd) {
                return false
            }
            val spans = editable.getSpans(selStart, selEnd, EmojiSpan::class.java)
            if (spans == null || spans.isEmpty()) return false
            for (span in spans) {
                val start = editable.getSpanStart(span)
                val end = editable.getSpanEnd(span)
                // && binds tighter than ||, giving three cases: forward delete at the span start,
                // backspace at the span end, or the cursor strictly inside. With span 5..7 and the
                // cursor at 7, backspace deletes 5..7; with the cursor at 5, backspace skips this
                // span.
                if (forwardDelete && start == selStart || !forwardDelete && end == selStart || selStart > start && selStart < end) {
                    // Only the first qualifying span is removed.
                    editable.delete(start, end)
                    return true
                }
            }
            return false
        }

        /**
         * Finds the largest startDelay + duration; for example, (100, 300) and (0, 350) give 400.
         * It then inserts a 0-to-0 ValueAnimator of that length at index 0 of items before
         * playTogether, so the set gains a child as long as the longest one. The caller's list is
         * modified by this insertion.
         */
        @JvmStatic
        fun playAnimatorsTogether(animatorSet: AnimatorSet, items: ArrayList<Animator>) {
            val sizeItems = items.size
            var maxDuration: Long = 0
            for (i in 0 until sizeItems) {
                val item = items[i]
                val delay = item.startDelay
                val duration = item.duration
                maxDuration = max(maxDuration, delay + duration)
            }
            val zeroAnimator = ValueAnimator.ofInt(0, 0).setDuration(maxDuration)
            items.add(0, zeroAnimator)
            animatorSet.playTogether(items)
        }

        /**
         * Returns the High URL, then the Low URL, then HLS variants; each regex uses only its
         * first match.
         */
        @JvmStatic
        fun parseVideoSources(context: Context, videoTitle: String?, referrer: String?, html: String): ArrayList<VideoItem> {
            var title = videoTitle
            val videos: ArrayList<VideoItem> = ArrayList()
            var duration = 0
            var imageUrl = ""
            try {
                // If parsing or a lookup throws, duration stays 0, imageUrl stays "" and title
                // stays at the caller's value.
                val doc = HtmlParser.parse(html)
                val durations = getMetaContent(doc, "og:duration")
                duration = parseDurationSeconds(durations)
                imageUrl = getMetaContent(doc, "og:image")
                title = getMetaContent(doc, "og:title")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // getMetaContent returns "" for a missing og:title, so this restores videoTitle.
            if (TextUtils.isEmpty(title)) {
                title = videoTitle
            }
            var pattern: Pattern?
            var matcher: Matcher?
            var size = ""
            // Fixed quality values passed with the High and Low URLs.
            val SIZE_360 = 360
            val SIZE_250 = 250

            // Group 1 is everything between the name and the first following ';', including the
            // parentheses and quotes.
            pattern = Pattern.compile("setVideoUrlHigh(.*?);")
            matcher = pattern.matcher(html)
            if (matcher.find()) {
                val murl = matcher.group(1)
                if (!murl.isNullOrEmpty()) {
                    // size is "" for every item this method builds.
                    size = ""
                    val videoItem =
                            VideoItemFactory.create(murl.substring(2, murl.length - 2), referrer, title, SIZE_360, duration, imageUrl, size)
                    videos.add(videoItem)
                }
            }

            pattern = Pattern.compile("setVideoUrlLow(.*?);")
            matcher = pattern.matcher(html)
            if (matcher.find()) {
                val murl = matcher.group(1)
                if (!murl.isNullOrEmpty()) {
                    size = ""
                    val videoItem =
                            VideoItemFactory.create(murl.substring(2, murl.length - 2), referrer, title, SIZE_250, duration, imageUrl, size)
                    videos.add(videoItem)
                }
            }

            pattern = Pattern.compile("setVideoHLS(.*?);")
            matcher = pattern.matcher(html)
            if (matcher.find()) {
                val murl = matcher.group(1)
                if (!murl.isNullOrEmpty()) {
                    val newUrl = murl.substring(2, murl.length - 2)
                    // Passed to parseM3u8 along with the list built so far.
                    val defaultHeight = 720
                    val newVideos = M3u8Utils.parseM3u8(context, defaultHeight, newUrl, videos)
                    for (item in newVideos) {
                        // Only variants with a non-empty audioGroup become items; each takes the
                        // variant's quality and codecs.
                        if (item.audioGroup.isNotEmpty()) {
                            val videoItem = VideoItemFactory.create(item.url.toString(),
                                    referrer, title, item.quality, duration, imageUrl, size)
                            videoItem.codecs = item.codecs
                            videos.add(videoItem)
                        }
                    }
                }
            }

            // May be empty when none of the three calls is found.
            return videos
        }
    }
}
