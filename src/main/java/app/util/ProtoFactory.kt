/*
 * Collects unrelated static helpers in the companion: precondition checks that throw on failure, a
 * StringBuilder append helper, a cubic damping curve for drag distances, a country-code lookup
 * with fallbacks, thin wrappers over the shared MMKV store, and a DASH manifest parser. The parser
 * reads MPD XML and works out a base URL, a duration and a segment count for each AdaptationSet.
 * It turns each Representation into a VideoItem, either straight from its own BaseURL or through
 * an HlsVariant segment list, and hands all of them to DownloadTaskStore. The MMKV wrappers reach
 * the store through mmkvStore, so until it is assigned they do nothing or return defaults.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import app.log.AppLogger
import app.m3u8.DownloadTaskStore
import app.model.HlsVariant
import app.model.VideoItem
import app.m3u8.VideoItemFactory
import app.text.crypto.RemoteConfig
import com.tencent.mmkv.MMKV
import java.io.StringReader
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.math.abs
import org.w3c.dom.Element
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

/**
 * Holds a single int; TYPE_RD (7) and TYPE_QL (8) in the companion are the shared instances built
 * from it.
 */
class ProtoFactory(val type: Int) {
    companion object {
        @JvmField
        val TYPE_RD = ProtoFactory(7)
        @JvmField
        val TYPE_QL = ProtoFactory(8)

        /**
         * The app's MMKV store. It is set once at start-up through mmkvStore, and read under each of
         * the names below, which all give this one store.
         */
        @JvmField
        var store: MMKV? = null

        /**
         * The mmkvStore setter keeps this equal to store; assigning store or mmkv directly leaves
         * the other field unchanged.
         */
        @JvmField
        var mmkv: MMKV? = null

        var mmkvStore: MMKV?
            @JvmStatic get() = store
            /**
             * Writes both backing fields so that store and mmkv always refer to the same MMKV
             * after any assignment through this property.
             */
            @JvmStatic set(value) {
                store = value
                mmkv = value
            }

        val protoStore: MMKV? get() = store
        val sharedPreference: MMKV? get() = store
        val instance: MMKV? get() = store

        @JvmStatic
        fun getStore(): MMKV? = store

        /**
         * A non-null transform wins, and its result must be a CharSequence or null, or the cast
         * throws ClassCastException. A Char is appended as the character itself, and any other
         * object through toString(). A null value goes through append(CharSequence?), which writes
         * the text "null".
         */
        @JvmStatic
        fun appendValue(builder: StringBuilder, value: Any?, transform: Function1<Any?, Any?>?) {
            if (transform != null) {
                builder.append(transform(value) as CharSequence?)
            } else if (value == null || value is CharSequence) {
                builder.append(value as CharSequence?)
            } else if (value is Char) {
                builder.append(value)
            } else {
                builder.append(value.toString())
            }
        }

        /**
         * A null message still produces an exception, whose message is the text "null" from
         * Kotlin's toString on a null receiver.
         */
        @JvmStatic
        fun checkArgumentWithMessage(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Valid indexes are 0 to size - 1, so a size of 0 rejects every index, including 0.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
        }

        /**
         * Maps a drag distance x to a damped offset that never exceeds 7% of viewportSize in
         * either direction. The mapping normalises x by the viewport, bends it with a cubic
         * ease-out curve and clamps it. Example: x = 250 and viewport 1000 give a ratio of 0.25.
         * Then 1 + (0.25 - 1)^3 = 0.578125, and round(0.578125 * 0.07 * 1000) = 40.
         */
        @JvmStatic
        fun dampedScroll(x: Float, viewportSize: Int): Int {
            // An input of 0f returns early, because otherwise the signum step would divide zero by
            // zero and give NaN.
            if (java.lang.Float.compare(x, 0f) == 0) {
                return 0
            }
            val f = viewportSize.toFloat()
            val f2 = x / f
            // Recovers the sign (+1 or -1) of the ratio, because the curve below works on its
            // absolute value.
            val signum = f2 / abs(f2)
            val t: Float = abs(f2) - 1.0f
            // The cubic 1 + (|r| - 1)^3 is 0 at r = 0 and 1 at r = 1, climbs steeply at first and
            // flattens near 1. Above 1 it keeps growing, for example to 2 at r = 2.
            val interpolation = t * t * t + 1.0f
            val sx = signum * interpolation
            // Clamps the signed curve value to the range -1 to 1, so any drag of at least one
            // viewport gives exactly ±0.07 * viewportSize.
            val tx = if (abs(sx) >= 1.0f) sx / abs(sx) else sx
            return Math.round(tx * SCROLL_DRAG_FACTOR * f)
        }

        @JvmStatic
        fun checkStateWithMessage(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalStateException(message.toString())
            }
        }

        @JvmStatic
        fun checkState(condition: Boolean) {
            if (!condition) {
                throw IllegalStateException()
            }
        }

        /**
         * A null object fails with an IllegalStateException that carries no message.
         */
        @JvmStatic
        fun checkNotNull(obj: Any?) {
            if (obj == null) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(obj: Any?, message: String?) {
            if (obj == null) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun isNegative(i: Int): Boolean = i < 0


        /**
         * Reads the first locale of the system-wide Resources configuration and returns its
         * country. It returns "" when there are no locales, when that locale has no region, or
         * when any exception is thrown.
         */
        @JvmStatic
        fun getSystemCountry(): String {
            val locales: LocaleListCompat
            try {
                locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
            try {
                if (locales.size() > 0) {
                    val countryCode: String? = locales.get(0)!!.country
                    if (!TextUtils.isEmpty(countryCode)) {
                        return countryCode!!
                    }
                }
                return ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Tries sources in a fixed order and keeps the first non-empty one: the
         * "myself_country_code" remote-config value, then the SIM country ISO, then the system
         * locale country, then Locale.getDefault(). The result is uppercased, for example SIM "us"
         * becomes "US". It is "" only if every source is empty.
         */
        @JvmStatic
        fun getCountryCode(context: Context): String {
            var countryCode: String? = RemoteConfig.getString("myself_country_code", "")
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = ""
            }
            if (!TextUtils.isEmpty(countryCode)) {
                AppLogger.initialized
            } else {
                try {
                    // A missing TelephonyManager or any exception from the lookup leaves the code
                    // empty, so the locale fallbacks run instead.
                    val tm: TelephonyManager? =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    if (tm != null) {
                        countryCode = tm.simCountryIso
                        if (TextUtils.isEmpty(countryCode)) {
                            countryCode = ""
                        }
                    } else {
                        countryCode = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    countryCode = ""
                }
                if (!TextUtils.isEmpty(countryCode)) {
                    AppLogger.initialized
                } else {
                    countryCode = getSystemCountry()
                    if (!TextUtils.isEmpty(countryCode)) {
                        AppLogger.initialized
                    } else {
                        val defaultCountry: Locale? = Locale.getDefault()
                        countryCode = defaultCountry?.country
                        if (TextUtils.isEmpty(countryCode)) {
                            countryCode = ""
                        }
                        AppLogger.initialized
                    }
                }
            }
            // The code was set to "" wherever a source gave null, so the !! here only runs on a
            // non-empty string.
            return if (!TextUtils.isEmpty(countryCode)) countryCode!!.uppercase(Locale.getDefault()) else ""
        }

        // region MMKV helpers

        @JvmStatic
        fun putString(key: String, value: String) {
            // Every helper in this region checks mmkvStore before calling the store. While it is
            // unset, writes are dropped silently and reads return their default.
            if (mmkvStore != null) {
                mmkvStore!!.l(key, value)
            }
        }

        /**
         * Returns "" both when the store is unset and as the default passed to the store.
         */
        @JvmStatic
        fun getString(key: String?): String {
            return if (mmkvStore == null) "" else mmkvStore!!.f(key, "")
        }

        @JvmStatic
        fun getStringOrDefault(key: String?, defaultValue: String): String {
            return if (mmkvStore == null) defaultValue else mmkvStore!!.f(key, defaultValue)
        }

        /**
         * Takes the value before the key, unlike putString, which takes the key first.
         */
        @JvmStatic
        fun putInt(value: Int, key: String) {
            if (mmkvStore != null) {
                mmkvStore!!.j(value, key)
            }
        }

        /**
         * Takes the key before the default value, the opposite order to putInt.
         */
        @JvmStatic
        fun getInt(key: String, defaultValue: Int): Int {
            return if (mmkvStore == null) defaultValue else mmkvStore!!.c(defaultValue, key)
        }

        /**
         * Like putInt, takes the value first, and drops the write while the store is unset.
         */
        @JvmStatic
        fun putLong(value: Long, key: String) {
            if (mmkvStore != null) {
                mmkvStore!!.k(value, key)
            }
        }
        // endregion

        private val SCROLL_DRAG_FACTOR = 0.07f


        /**
         * Accepts only the PT[nH][nM][nS] form, with a fraction allowed on seconds alone. Example:
         * "PT1H2M3.5S" gives 3600 + 120 + 3.5 = 3723.5 s, returned as 3723500 ms. Any other text,
         * including "" and a form with a day part, returns 0.
         */
        @JvmStatic
        fun parseIsoDurationMillis(isoDuration: String): Long {
            try {
                // The pattern is compiled again on every call.
                val pattern: Pattern = Pattern.compile("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+(?:\\.\\d+)?)S)?")
                val matcher: Matcher = pattern.matcher(isoDuration)
                // matches() needs the whole string to fit the pattern, so leading or trailing text
                // gives 0. "PT" on its own matches with every group absent and also gives 0.
                if (!matcher.matches()) return 0L
                try {
                    // An absent group is null and counts as 0, so "PT5M" yields 300000 ms.
                    val h: Double = matcher.group(1)?.toDoubleOrNull() ?: 0.0
                    val m: Double = matcher.group(2)?.toDoubleOrNull() ?: 0.0
                    val s: Double = matcher.group(3)?.toDoubleOrNull() ?: 0.0
                    // The sum is truncated toward zero when converted to milliseconds.
                    val seconds: Double = m * 60 + h * 3600 + s
                    return (seconds * 1000).toLong()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return 0L
        }

        /**
         * Parses the MPD XML in html and starts one download task for every playable stream it
         * finds, copying any non-empty cookie, referer and origin onto each item. Tasks start only
         * after the whole manifest is walked. Any exception is caught and printed, so a failure
         * during parsing starts nothing.
         */
        @JvmStatic
        fun parseDashManifest(
            context: FragmentActivity,
            html: String,
            mpdUrl: String,
            title: String,
            cookie: String?,
            referer: String?,
            origin: String?,
            episodeId: String?
        ) {
            try {
                // Keeps mpdUrl up to and including its last '/', so "x/a/b.mpd" becomes "x/a/". A
                // URL with no slash gives "".
                var baseUrl: String = mpdUrl.substring(0, mpdUrl.lastIndexOf('/') + 1)
                val videoItems: MutableList<VideoItem> =
                    ArrayList()

                val dbf: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
                // Refuses DOCTYPE declarations and disables external entities and external DTD
                // loading. A feature the parser does not support is skipped by itself, so the
                // others still apply.
                for (feature in listOf(
                    "http://apache.org/xml/features/disallow-doctype-decl" to true,
                    "http://xml.org/sax/features/external-general-entities" to false,
                    "http://xml.org/sax/features/external-parameter-entities" to false,
                    "http://apache.org/xml/features/nonvalidating/load-external-dtd" to false
                )) {
                    try {
                        dbf.setFeature(feature.first, feature.second)
                    } catch (ignored: Exception) {
                    }
                }
                dbf.isExpandEntityReferences = false
                val mpd: Element = dbf.newDocumentBuilder()
                    .parse(InputSource(StringReader(html))).documentElement
                // Only the first Period is read. With no Period, item(0) is null and the cast
                // throws, which the outer catch absorbs.
                val period: Element = mpd.getElementsByTagName("Period").item(0) as Element

                var mediaDuration: Long
                // The manifest-level duration wins. A Period with no duration attribute supplies
                // "", which parses as 0 ms.
                if (mpd.hasAttribute("mediaPresentationDuration")) {
                    mediaDuration =
                        parseIsoDurationMillis(mpd.getAttribute("mediaPresentationDuration"))
                } else {
                    mediaDuration =
                        parseIsoDurationMillis(period.getAttribute("duration"))
                }

                // A Period-level BaseURL replaces or extends the manifest's base
                val children: NodeList = period.childNodes
                // Only direct children of the Period are checked, and the first BaseURL found ends
                // the search.
                for (i in 0 until children.length) {
                    if (children.item(i) is Element && (children.item(i) as Element).tagName == "BaseURL") {
                        val baseURL: String = children.item(i).textContent
                        // A relative value is appended to the base; one starting with "http"
                        // replaces it entirely.
                        baseUrl = if (!baseURL.startsWith("http")) baseUrl + baseURL else baseURL
                        break
                    }
                }

                val adaptationSets: NodeList = period.getElementsByTagName("AdaptationSet")
                if (adaptationSets.length > 0) {
                    for (k in 0 until adaptationSets.length) {

                        val video: Element = adaptationSets.item(k) as Element
                        val mimeType: String = video.getAttribute("mimeType")
                        // A set counts as audio if any one of three signals is present: an audio/
                        // mimeType, contentType "audio", or an AudioChannelConfiguration element
                        // anywhere beneath it.
                        val isAudio: Boolean =
                            mimeType.startsWith("audio/") ||
                                video.getAttribute("contentType").equals("audio", ignoreCase = true) ||
                                video.getElementsByTagName("AudioChannelConfiguration").length > 0

                        val segmentTemplate: NodeList =
                            video.getElementsByTagName("SegmentTemplate")
                        var initPattern: String = ""
                        var mediaPattern: String = ""
                        // A set with no SegmentTemplate keeps a count of 1, which matters only for
                        // Representations without a BaseURL.
                        var segmentCount: Long = 1
                        if (segmentTemplate.length > 0) {
                            val template: Element =
                                segmentTemplate.item(0) as Element
                            initPattern = template.getAttribute("initialization")
                            mediaPattern = template.getAttribute("media")
                            val segTimeline: NodeList =
                                template.getElementsByTagName("SegmentTimeline")
                            if (segTimeline.length > 0) {
                                // Each S entry stands for r + 1 segments
                                val sElements: NodeList =
                                    (segTimeline.item(0) as Element).getElementsByTagName("S")
                                // Example: S entries with r = 2 and with no r give 3 + 1 = 4. A
                                // missing r reads as "", and toLongOrNull turns that into 0.
                                segmentCount = 0
                                for (si in 0 until sElements.length) {
                                    val s: Element =
                                        sElements.item(si) as Element
                                    val rText: String? = s.getAttribute("r")
                                    val r: Long = rText?.toLongOrNull() ?: 0L
                                    segmentCount += r + 1
                                }
                            } else {
                                // Without a timeline, derive the count from the total and segment durations
                                val timescale: Long
                                // A missing or non-numeric timescale falls back to 1.
                                timescale = try {
                                    template.getAttribute("timescale").toLong()
                                } catch (ignored: Exception) {
                                    1
                                }
                                val duration: String? = template.getAttribute("duration")
                                // Example: 60000 ms with timescale 90000 and duration 180000 gives
                                // 60000 * 90000 / (180000 * 1000) = 30 segments. Integer division
                                // drops a partial last segment. A missing duration, or a duration
                                // of 0, throws and leaves the count at 1.
                                segmentCount = try {
                                    (mediaDuration * timescale) / (duration!!.toLong() * 1000)
                                } catch (ignored: Exception) {
                                    1
                                }
                            }
                        }

                        val reps: NodeList = video.getElementsByTagName("Representation")
                        val hlsList: MutableList<HlsVariant> =
                            ArrayList()
                        // In an audio set, only the first Representation with its own BaseURL is
                        // kept; later ones are skipped by the check below.
                        var hasAddedSingleAudio: Boolean = false
                        for (j in 0 until reps.length) {
                            val rep: Element = reps.item(j) as Element
                            val subBaseUrl: NodeList =
                                rep.getElementsByTagName("BaseURL")
                            if (subBaseUrl.length > 0) {
                                val hasRes: Boolean = isAudio
                                if (hasRes && hasAddedSingleAudio) {
                                    continue
                                }
                                val resolution: Int
                                // Audio entries get 10 as their resolution, the same value the
                                // template branch gives audio as quality.
                                resolution = if (hasRes) {
                                    hasAddedSingleAudio = true
                                    10
                                } else {
                                    try {
                                        // A missing height gives 0 here, but 360 in the template
                                        // branch below.
                                        rep.getAttribute("height").toInt()
                                    } catch (ignored: Exception) {
                                        0
                                    }
                                }
                                var itemUrl: String =
                                    subBaseUrl.item(0).textContent
                                if (!itemUrl.startsWith("http")) itemUrl = baseUrl + itemUrl
                                // Use VideoItemFactory to create a VideoItem
                                val item: VideoItem =
                                    VideoItemFactory.create(
                                        itemUrl,
                                        title,
                                        if (TextUtils.isEmpty(
                                                episodeId
                                            )
                                        ) System.currentTimeMillis()
                                            .toString() else episodeId!!,
                                        resolution,
                                        mediaDuration.toInt(),
                                        "",
                                        "")
                                // IMPORTANT: preserve request context for actual download task
                                if (!TextUtils.isEmpty(cookie)) {
                                    item.cookie = cookie
                                }
                                if (!TextUtils.isEmpty(referer)) {
                                    item.referer = referer
                                }
                                if (!TextUtils.isEmpty(origin)) {
                                    item.origin = origin
                                }
                                videoItems.add(item)
                            } else {
                                val hlsItem: HlsVariant =
                                    HlsVariant()
                                // The fallback base is set only when the media pattern is
                                // relative, and the segment URLs themselves stay unjoined.
                                if (!mediaPattern.startsWith("http")) {
                                    hlsItem.setFallbackBase(baseUrl)
                                }
                                hlsItem.quality = if (isAudio) 10 else {
                                    try {
                                        rep.getAttribute("height").toInt()
                                    } catch (ignored: Exception) {
                                        360
                                    }
                                }
                                var seg: Long = 1
                                // Runs seg from 1 through segmentCount inclusive and adds the
                                // initialization URL once, just before segment 1. Example: a count
                                // of 3 with media "s-$Number$.m4s" yields the init URL, then s-1,
                                // s-2 and s-3. Only $RepresentationID$ and $Number$ are
                                // substituted.
                                while (seg < segmentCount + 1) {
                                    if (seg == 1L && initPattern.length > 0) {
                                        hlsItem.addUrl(
                                            initPattern.replace(
                                                "\$RepresentationID\$",
                                                rep.getAttribute("id")
                                            )
                                        )
                                    }
                                    var s1: String =
                                        mediaPattern.replace(
                                            "\$RepresentationID\$",
                                            rep.getAttribute("id")
                                        )
                                    s1 = s1.replace(
                                        "\$Number\$",
                                        seg.toString()
                                    )
                                    hlsItem.addUrl(s1)
                                    seg++
                                }
                                // A count of 0, which comes from a timeline with no S entries,
                                // adds no URLs at all, not even the init URL, so the variant is
                                // discarded.
                                if (hlsItem.segments.length() > 0) {
                                    hlsItem.setKey("", "")
                                    hlsList.add(hlsItem)
                                }
                            }
                        }
                        if (!hlsList.isEmpty()) {
                            // Computed once per AdaptationSet, so every quality of the set shares
                            // one id when episodeId is empty.
                            val videoId: String = if (TextUtils.isEmpty(episodeId)
                            ) System.currentTimeMillis().toString() else episodeId!!
                            for (hlsItem in hlsList) {
                                // Convert each segment playlist to a VideoItem via VideoItemFactory
                                if (hlsItem.segments.length() > 0) {
                                    // The HlsVariant's JSON text takes the place of the URL passed
                                    // to the factory, so the segment list travels inside the
                                    // VideoItem.
                                    val videoItem: VideoItem =
                                        VideoItemFactory.create(
                                            hlsItem.json.toString(),
                                            title,
                                            videoId,
                                            hlsItem.quality,
                                            mediaDuration.toInt(),
                                            "",
                                            "")
                                    if (!TextUtils.isEmpty(cookie)) {
                                        videoItem.cookie = cookie
                                    }
                                    if (!TextUtils.isEmpty(referer)) {
                                        videoItem.referer = referer
                                    }
                                    if (!TextUtils.isEmpty(origin)) {
                                        videoItem.origin = origin
                                    }
                                    videoItems.add(videoItem)
                                }
                            }
                        }
                    }

                }

                // Start all collected items to keep exact headers from request
                for (item in videoItems) {
                    // Audio and video streams become separate tasks, all started with the same
                    // activity. An exception here stops the remaining starts and is caught below.
                    DownloadTaskStore.getInstance().startTask(context, item)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
