/*
 * SiteResolver decides whether a URL belongs to one of the sites configured in AppConfig, then
 * fetches that URL and turns the response into VideoItem results. Each isX predicate matches the
 * URL against a pattern or prefix held in AppConfig, and loads the config the first time that
 * value is empty. rewriteAndFetch is the usual entry point: it skips URLs that already have an
 * active task, rewrites some page URLs into API request URLs, and starts fetchMedia on
 * GlobalScope. fetchMedia picks a client, user agent and headers for the site, runs the request
 * and routes the body to a site-specific parser, with the first matching predicate winning. Every
 * fetch ends in finishFetch, which updates the shared processedUrls and activeUrls lists, merges
 * results with DownloadTaskStore and notifies AppConfig.downloadHelper.
 */
package app.download3

import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import app.callback.ResultCallback
import app.common.AppSettings
import config.RemoteConfig
import app.m3u8.AppConfig
import app.m3u8.AppRouter
import app.m3u8.DownloadTaskStore
import app.m3u8.UserAgentProvider
import app.m3u8.VideoItemFactory
import app.model.VideoItem
import app.net.HttpClientHolder
import app.video.ApiVideoParser
import app.video.Base64VideoExtractor
import app.video.BilibiliExtractor
import app.video.BilibiliTvExtractor
import app.video.CommonWebExtractor
import app.video.ElementsParser
import app.video.EmbedPageExtractor
import app.video.EmbedParser
import app.video.EncodingsParser
import app.video.FacebookVideoParser
import app.video.IframeExtractor
import app.video.IframeParser
import app.video.InitialsParser
import app.video.InstagramExtractor
import app.video.JsonLdVideoParser
import app.video.JsonResponseParser
import app.video.M3u8SearchExtractor
import app.video.MediaDefinitionExtractor
import app.video.MediaDefinitionsExtractor
import app.video.Mp4SourceParser
import app.video.OpenGraphExtractor
import app.video.PageVarExtractor
import app.video.PinterestExtractor
import app.video.PlaylistExtractor
import app.video.PlaylistParser
import app.video.ReelsExtractor
import app.video.ReelsParser
import app.video.SchemaVideoExtractor
import app.video.ShortiesParser
import app.video.SourcesExtractor
import app.video.StreamDataExtractor
import app.video.TwitterParser
import app.video.VideoExtractor
import app.video.VimeoConfigParser
import app.webview2.VideoChromeClient
import app.webview2.VideoWebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONArray
import java.util.regex.Pattern

object SiteResolver {

    /**
     * Holds every non-null URL that has reached finishFetch, each added once, and nothing here
     * removes entries; it is written without taking the object's lock.
     */
    @JvmField
    val processedUrls = ArrayList<String?>()

    /**
     * Holds URLs registered through markActive, with the object's monitor guarding both the add
     * and the removal in finishFetch; an entry is removed only when the string marked equals the
     * request URL that finishFetch later receives as absUrl.
     */
    @JvmField
    val activeUrls = ArrayList<String?>()

    /**
     * Returns true only when the whole URL matches the AppConfig.anyporn pattern, because
     * matches() needs a full match rather than a substring hit; a null URL, or a pattern still
     * empty after one AppConfig.load, gives false without compiling anything.
     */
    @JvmStatic
    fun isAnyporn(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.anyporn)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.anyporn)) {
                if (TextUtils.isEmpty(AppConfig.anyporn)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.anyporn
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isNetflav(context: Context?, url: String?): Boolean {
        // aclState works as a lazy tri-state: 0 means not yet read, and the remote flag "en_acl"
        // (default true) then sets it once to 1 or -1, so later calls skip the lookup.
        if (UserAgentProvider.aclState == 0) {
            UserAgentProvider.aclState = if (RemoteConfig.getInstance().getBoolean(context, "en_acl", true)) 1 else -1
        }
        // When the flag resolved to 1, the method returns true before the URL is looked at, so
        // every URL passes, null included; the pattern test below runs only when the flag is off.
        if (UserAgentProvider.aclState == 1) {
            return true
        }
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.netflav)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.netflav)) {
                if (TextUtils.isEmpty(AppConfig.netflav)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.netflav
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun markActive(str: String?) {
        synchronized(this) {
            if (!activeUrls.contains(str)) {
                activeUrls.add(str)
            }
        }
    }

    @JvmStatic
    fun isBhaskarVideo(context: Context?, url: String?): Boolean {
        return if (url != null) {
            if (TextUtils.isEmpty(AppConfig.bhaskarVideo)) {
                AppConfig.load(context)
            }
            val str = AppConfig.bhaskarVideo
            val compile = Pattern.compile(str)
            compile.matcher(url).matches()
        } else {
            false
        }
    }

    @JvmStatic
    fun isBilibili(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.bilibili)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.bilibili)) {
                if (TextUtils.isEmpty(AppConfig.bilibili)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.bilibili
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isBilibiliTv(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.bilibiliTv)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.bilibiliTv)) {
                if (TextUtils.isEmpty(AppConfig.bilibiliTv)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.bilibiliTv
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun finishFetch(context: Context?, url: String?, absUrl: String?, allParsedList: ArrayList<VideoItem>, callback: ResultCallback?) {
        if (url != null) {
            // The try only shields the bookkeeping on processedUrls, so a failure there is printed
            // and the rest of the completion still runs.
            try {
                if (!processedUrls.contains(url)) {
                    processedUrls.add(url)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // resumeTasks sees the parser's list before the two store-backed site families replace
        // that list below, so the store gets the fresh results first and then becomes the answer
        // for those sites.
        DownloadTaskStore.getInstance().resumeTasks(context, url, allParsedList)
        // These sites take their results from the task store instead of the parsed list
        if (isFacebook(context, url) || isCnnamador(context, url)) {
            // Clearing and refilling keeps the caller's list object, so the size check further
            // down reflects what the store holds for this URL rather than what the parser found.
            allParsedList.clear()
            allParsedList.addAll(DownloadTaskStore.getInstance().getTasks(url))
        }
        synchronized(this) {
            // An empty absUrl, as passed by the early failure paths in rewriteAndFetch, removes
            // nothing.
            if (!TextUtils.isEmpty(absUrl)) {
                activeUrls.remove(absUrl)
            }
        }
        val listener = AppConfig.downloadHelper
        if (listener != null) {
            // A null URL is reported as an empty string; the boolean is true exactly when the
            // final list has one or more items, so a store-backed site counts as found even when
            // its parser returned nothing.
            listener.handleParseResult(url ?: "", allParsedList.size > 0, callback)
        }
    }

    @JvmStatic
    fun isBlumpkinTube(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.blumpkintube)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.blumpkintube)) {
                if (TextUtils.isEmpty(AppConfig.blumpkintube)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.blumpkintube
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isBoyfriendTv(context: Context?, url: String?): Boolean {
        return if (url != null) {
            if (TextUtils.isEmpty(AppConfig.boyfriendTv)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.boyfriendTv)) {
                if (TextUtils.isEmpty(AppConfig.boyfriendTv)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.boyfriendTv
                Pattern.compile(str).matcher(url).matches() && url.contains("/videos/")
            } else {
                false
            }
        } else {
            false
        }
    }

    @JvmStatic
    fun isCnnamador(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.cnnamador)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.cnnamador)) {
                if (TextUtils.isEmpty(AppConfig.cnnamador)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.cnnamador
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isCoub(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.coub)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.coub)) {
                if (TextUtils.isEmpty(AppConfig.coub)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.coub
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isCommonWeb(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.commonWeb)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.commonWeb)) {
                if (TextUtils.isEmpty(AppConfig.commonWeb)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.commonWeb
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isDailymotion(context: Context?, url: String?): Boolean {
        return if (url != null) {
            if (TextUtils.isEmpty(AppConfig.dailymotion)) {
                AppConfig.load(context)
            }
            val str = AppConfig.dailymotion
            val compile = Pattern.compile(str)
            compile.matcher(url).matches()
        } else {
            false
        }
    }

    @JvmStatic
    fun isDesitales(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.desitales)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.desitales)) {
                if (TextUtils.isEmpty(AppConfig.desitales)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.desitales
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isEporner(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.eporner)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.eporner)) {
                if (TextUtils.isEmpty(AppConfig.eporner)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.eporner
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isFacebook(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.facebook)) {
                AppConfig.load(context)
            }
            val str = AppConfig.facebook
            return Pattern.compile(str).matcher(url).matches()
        }
        return false
    }

    @JvmStatic
    fun isFc2(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.fc2)) {
                AppConfig.load(context)
            }
            val str = AppConfig.fc2
            return Pattern.compile(str).matcher(url).matches()
        }
        return false
    }

    @JvmStatic
    fun isHqporner(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.hqporner)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.hqporner)) {
                if (TextUtils.isEmpty(AppConfig.hqporner)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.hqporner
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isIdaprikol(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.idaprikol)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.idaprikol)) {
                if (TextUtils.isEmpty(AppConfig.idaprikol)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.idaprikol
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isInstagram(context: Context?, url: String?): Boolean {
        return if (url == null || TextUtils.isEmpty(AppConfig.getInstagram(context)) || !url.startsWith(AppConfig.getInstagram(context))) {
            false
        } else {
            true
        }
    }

    @JvmStatic
    fun isInstagramStory(context: Context?, url: String?): Boolean {
        return url != null && url.startsWith(AppConfig.getInstagram(context) + "/stories/")
    }

    @JvmStatic
    fun isMrvideos(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.mrvideospornogratis)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.mrvideospornogratis)) {
                if (TextUtils.isEmpty(AppConfig.mrvideospornogratis)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.mrvideospornogratis
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isNamasha(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.namasha)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.namasha)) {
                if (TextUtils.isEmpty(AppConfig.namasha)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.namasha
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isNaver(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.naver)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.naver)) {
                if (TextUtils.isEmpty(AppConfig.naver)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.naver
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isNaverShorts(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.naverShorts)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.naverShorts)) {
                if (TextUtils.isEmpty(AppConfig.naverShorts)) {
                    AppConfig.load(context)
                }
                return url.startsWith(AppConfig.naverShorts)
            }
        }
        return false
    }

    @JvmStatic
    fun isNoodleMagazine(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.noodleMagazine)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.noodleMagazine)) {
                if (TextUtils.isEmpty(AppConfig.noodleMagazine)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.noodleMagazine
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isOnlyfans(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.onlyfans)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.onlyfans)) {
                if (TextUtils.isEmpty(AppConfig.onlyfans)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.onlyfans
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isPinterest(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.pinterest)) {
                AppConfig.load(context)
            }
            val str = AppConfig.pinterest
            if (Pattern.compile(str).matcher(url).matches()) {
                return true
            }
            return url.startsWith("https://pin.it/")
        } else {
            return false
        }
    }

    @JvmStatic
    fun isPornfind(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.pornfind)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.pornfind)) {
                if (TextUtils.isEmpty(AppConfig.pornfind)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.pornfind
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isPornhub(context: Context?, url: String?): Boolean {
        return url?.let {
            if (TextUtils.isEmpty(AppConfig.pornhub)) {
                AppConfig.load(context)
            }
            val pattern = AppConfig.pornhub
            val compile = Pattern.compile(pattern)
            compile.matcher(it).matches()
        } ?: false
    }

    @JvmStatic
    fun isPornhubShort(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.pornhubShort)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.pornhubShort)) {
                if (TextUtils.isEmpty(AppConfig.pornhubShort)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.pornhubShort
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isPorny(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.porny)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.porny)) {
                if (TextUtils.isEmpty(AppConfig.porny)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.porny
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isReddit(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.reddit)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.reddit)) {
                if (TextUtils.isEmpty(AppConfig.reddit)) {
                    AppConfig.load(context)
                }
                return url.startsWith(AppConfig.reddit)
            }
        }
        return false
    }

    @JvmStatic
    fun isRedtube(context: Context?, url: String?): Boolean {
        return if (url != null) {
            if (TextUtils.isEmpty(AppConfig.redtube)) {
                AppConfig.load(context)
            }
            val str = AppConfig.redtube
            val compile = Pattern.compile(str)
            compile.matcher(url).matches()
        } else {
            false
        }
    }

    @JvmStatic
    fun isSpankbang(context: Context?, url: String?): Boolean {
        return if (url != null) {
            if (TextUtils.isEmpty(AppConfig.spankbang)) {
                AppConfig.load(context)
            }
            val str = AppConfig.spankbang
            val compile = Pattern.compile(str)
            compile.matcher(url).matches()
        } else {
            false
        }
    }

    @JvmStatic
    fun isSupportedUrl(context: Context?, url: String?): Boolean {
        if (url == null) {
            return false
        }
        if (AppConfig.downloadHelper != null) {
            // The exclusion list is built once, lazily, from the remote JSON array
            // "exclude_manual_list". If parsing fails partway, the entries read so far stay, and
            // the list is not rebuilt because it is no longer null.
            if (AppSettings.excludeManualList == null) {
                AppSettings.excludeManualList = ArrayList()
                try {
                    val c = RemoteConfig.getInstance().getString("exclude_manual_list", "")
                    if (!TextUtils.isEmpty(c)) {
                        val jSONArray = JSONArray(c)
                        var i = 0
                        while (i < jSONArray.length()) {
                            AppSettings.excludeManualList.add(jSONArray.getString(i))
                            i++
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // URLs containing a manually excluded fragment are never handled here
            val arrayList = AppSettings.excludeManualList
            if (arrayList != null && arrayList.size > 0) {
                val size = arrayList.size
                // A plain substring test: with a list of ["/live/"], a URL containing "/live/123"
                // returns false before any site pattern is tried.
                for (i in 0 until size) {
                    val str2 = arrayList[i]
                    if (url.contains(str2)) {
                        return false
                    }
                }
            }
        }
        // The OR chain stops at the first true predicate, so order only affects how many patterns
        // are compiled. Instagram, Twitter, Facebook, Reddit, OnlyFans, Cnnamador, Idaprikol and
        // BhaskarVideo checks are absent, so rewriteAndFetch returns false for URLs matched only
        // by those.
        return isXvideos(context, url) || isPornhub(context, url) || isXnxx(context, url) || isXhamster(context, url)
                || isEporner(context, url) || isTiktokVideo(context, url) || isNoodleMagazine(context, url)
                || isDailymotion(context, url) || isYoujizz(context, url) || isSpankbang(context, url)
                || isYouporn(context, url) || isPinterest(context, url) || isXhpremium(context, url)
                || isRedtube(context, url) || isVimeo(context, url) || isTube8(context, url)
                || isThumbzilla(context, url) || isAnyporn(context, url) || isXcafe(context, url)
                || isCommonWeb(context, url) || isBoyfriendTv(context, url) || isFc2(context, url)
                || isNaver(context, url) || isTokyomotion(context, url) || isVkVideo(context, url)
                || isXvideosPorno(context, url) || isVeoporno(context, url) || isNamasha(context, url)
                || isHqporner(context, url) || isXxxdan(context, url) || isBlumpkinTube(context, url)
                || isTubesafari(context, url) || isMrvideos(context, url) || isTxxx(context, url)
                || isPorny(context, url) || isPornfind(context, url) || isCoub(context, url)
                || isBilibili(context, url) || isBilibiliTv(context, url) || isNaverShorts(context, url)
                || isPornhubShort(context, url) || isDesitales(context, url) || isXxxbp(context, url)
    }

    @JvmStatic
    fun isThumbzilla(context: Context?, url: String?): Boolean {
        return if (url != null) {
            if (TextUtils.isEmpty(AppConfig.thumbzilla)) {
                AppConfig.load(context)
            }
            val str = AppConfig.thumbzilla
            val compile = Pattern.compile(str)
            compile.matcher(url).matches()
        } else {
            false
        }
    }

    @JvmStatic
    fun isTiktok(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.tiktok)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.tiktok)) {
                if (TextUtils.isEmpty(AppConfig.tiktok)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.tiktok
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isTiktokVideo(context: Context?, url: String?): Boolean {
        return isTiktok(context, url) && url != null && url.contains("/video/")
    }

    @JvmStatic
    fun isTokyomotion(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.tokyomotion)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.tokyomotion)) {
                if (TextUtils.isEmpty(AppConfig.tokyomotion)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.tokyomotion
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isTube8(context: Context?, url: String?): Boolean {
        return if (url != null) {
            if (TextUtils.isEmpty(AppConfig.tube8)) {
                AppConfig.load(context)
            }
            val str = AppConfig.tube8
            val compile = Pattern.compile(str)
            compile.matcher(url).matches()
        } else {
            false
        }
    }

    @JvmStatic
    fun isTubesafari(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.tubesafari)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.tubesafari)) {
                if (TextUtils.isEmpty(AppConfig.tubesafari)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.tubesafari
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isTwitter(context: Context?, url: String?): Boolean {
        return if (url != null) {
            if (TextUtils.isEmpty(AppConfig.twitter)) {
                AppConfig.load(context)
            }
            return url.startsWith(AppConfig.twitter)
        } else {
            false
        }
    }

    @JvmStatic
    fun isTxxx(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.txxx)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.txxx)) {
                if (TextUtils.isEmpty(AppConfig.txxx)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.txxx
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isVeoporno(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.veopornogratis)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.veopornogratis)) {
                if (TextUtils.isEmpty(AppConfig.veopornogratis)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.veopornogratis
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isVimeo(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.vimeo)) {
                AppConfig.load(context)
            }
            val str = AppConfig.vimeo
            return Pattern.compile(str).matcher(url).matches()
        }
        return false
    }

    @JvmStatic
    fun isVkVideo(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.vkVideoReg)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.vkVideoReg)) {
                if (TextUtils.isEmpty(AppConfig.vkVideoReg)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.vkVideoReg
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isXcafe(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.xcafe)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.xcafe)) {
                if (TextUtils.isEmpty(AppConfig.xcafe)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.xcafe
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isXhamster(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.xhamster)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.xhamster)) {
                val arrayList = VideoChromeClient.pendingVideoUrls
                if (arrayList != null && arrayList.size > 0) {
                    val size = VideoChromeClient.pendingVideoUrls.size
                    var i = 0
                    while (i < size) {
                        val str = VideoChromeClient.pendingVideoUrls.get(i)
                        i++
                        if (url.startsWith(str)) {
                            return true
                        }
                    }
                }
                if (TextUtils.isEmpty(AppConfig.xhamster)) {
                    AppConfig.load(context)
                }
                val str2 = AppConfig.xhamster
                return Pattern.compile(str2).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isXhpremium(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.xhpremium)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.xhpremium)) {
                if (TextUtils.isEmpty(AppConfig.xhpremium)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.xhpremium
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isXnxx(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.xnxx)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.xnxx)) {
                if (TextUtils.isEmpty(AppConfig.xnxx)) {
                    AppConfig.load(context)
                }
                val str2 = AppConfig.xnxx
                return Pattern.compile(str2).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isXvideos(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.xvideos)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.xvideos)) {
                if (TextUtils.isEmpty(AppConfig.xvideos)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.xvideos
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isXvideosPorno(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.xvideosporno)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.xvideosporno)) {
                if (TextUtils.isEmpty(AppConfig.xvideosporno)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.xvideosporno
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isXxxbp(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.xxxbp)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.xxxbp)) {
                if (TextUtils.isEmpty(AppConfig.xxxbp)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.xxxbp
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isXxxdan(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.xxxdan)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.xxxdan)) {
                if (TextUtils.isEmpty(AppConfig.xxxdan)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.xxxdan
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isYouporn(context: Context?, url: String?): Boolean {
        if (url != null) {
            if (TextUtils.isEmpty(AppConfig.youpornReg)) {
                AppConfig.load(context)
            }
            if (!TextUtils.isEmpty(AppConfig.youpornReg)) {
                if (TextUtils.isEmpty(AppConfig.youpornReg)) {
                    AppConfig.load(context)
                }
                val str = AppConfig.youpornReg
                return Pattern.compile(str).matcher(url).matches()
            }
        }
        return false
    }

    @JvmStatic
    fun isYoujizz(context: Context?, url: String?): Boolean {
        return if (url != null) {
            if (TextUtils.isEmpty(AppConfig.youjizz)) {
                AppConfig.load(context)
            }
            val str = AppConfig.youjizz
            val compile = Pattern.compile(str)
            compile.matcher(url).matches()
        } else {
            false
        }
    }

    @JvmStatic
    fun launchSpecialUrl(context: Context, url: String?, requestUrl: String, referer: String?) {
        if (url != null && referer != null) {
            GlobalScope.launch {
                // A fresh ResultCallback is made for each launch, so this path never reaches a
                // callback held by the caller.
                val callback = ResultCallback()
                // fetchMedia blocks on a network call, so it is moved onto the IO dispatcher.
                withContext(Dispatchers.IO) {
                    fetchMedia(context, referer, url, requestUrl, callback)
                }
            }
        }
    }

    // Rewrites known page URLs into the API URL that is fetched instead, then starts the fetch.
    @JvmStatic
    fun rewriteAndFetch(context: Context?, url: String?, referer: String?, callback: ResultCallback?): Boolean {
        // Returns false without calling finishFetch when context or url is null, or when the task
        // store already has an active task for the URL.
        if (context != null && url != null) {
            var playUrl: String = url
            if (DownloadTaskStore.getInstance().hasActiveTask(url)) {
                return false
            }
            if (isSupportedUrl(context, url)) {
                // An empty absUrl means "request the page URL itself", which is applied just
                // before the launch; the branches below fill it only for sites with an API form.
                var absUrl = ""
                if (isFc2(context, url)) {
                    try {
                        // For example, a URL path with "/content/abc123" becomes the site's base
                        // URL plus "/api/v3/videoplaylist/abc123". With no id, finishFetch reports
                        // an empty result and the method returns false.
                        val matcher = Pattern.compile("/content/([A-Za-z0-9]+)").matcher(url)
                        if (matcher.find()) {
                            val groupValue = matcher.group(1)
                            absUrl = VideoItemFactory.getBaseUrl(url) + "/api/v3/videoplaylist/" + groupValue
                        }
                        if (TextUtils.isEmpty(absUrl)) {
                            finishFetch(context, url, absUrl, ArrayList(), callback)
                            return false
                        }
                    } catch (th: Throwable) {
                        finishFetch(context, url, absUrl, ArrayList(), callback)
                        th.printStackTrace()
                        return false
                    }
                } else if (isTxxx(context, url)) {
                    // The id must be followed by a slash: "/videos/123/" gives
                    // "/api/videofile.php?video_id=123" on the same base. Without a match, absUrl
                    // stays empty and the page URL itself is fetched.
                    val matcher2 = Pattern.compile("/videos/([0-9]+)/").matcher(url)
                    if (matcher2.find()) {
                        val groupValue2 = matcher2.group(1)
                        absUrl = VideoItemFactory.getBaseUrl(url) + "/api/videofile.php?video_id=" + groupValue2
                    }
                } else if (isBilibili(context, url) && url.contains("/video/")) {
                    try {
                        // For example, a "/video/BV1xy" URL becomes the detail API query with
                        // bvid=BV1xy; any throw or missing id ends the fetch through finishFetch
                        // with an empty list.
                        val matcher3 = Pattern.compile("/video/([A-Za-z0-9]+)").matcher(url)
                        if (matcher3.find()) {
                            absUrl = "https://api.bilibili.com/x/web-interface/view/detail?aid=&bvid=" + matcher3.group(1) + "&recommend_type=&need_rcmd_reason=1"
                        }
                        if (TextUtils.isEmpty(absUrl)) {
                            finishFetch(context, url, absUrl, ArrayList(), callback)
                            return false
                        }
                    } catch (th2: Throwable) {
                        finishFetch(context, url, absUrl, ArrayList(), callback)
                        th2.printStackTrace()
                        return false
                    }
                } else if (isBilibiliTv(context, url)) {
                    try {
                        // Collects every slash followed by five or more digits. A "/video/" URL
                        // uses the first id as aid; a "/play/" URL needs two ids and uses the
                        // second as ep_id. For example, "/play/12345/678901" gives ep_id=678901.
                        val list = Regex("/\\d{5,}").findAll(url).toList()
                        if (url.contains("/video/") && list.isNotEmpty()) {
                            val id = list[0].value.substring(1)
                            playUrl = "https://api.bilibili.tv/intl/gateway/web/playurl?platform=web&aid=" + id
                        } else if (url.contains("/play/") && list.size > 1) {
                            val id = list[1].value.substring(1)
                            playUrl = "https://api.bilibili.tv/intl/gateway/web/playurl?platform=html5_a&ep_id=" + id
                        } else if (!url.contains("/play/") || list.isEmpty()) {
                            finishFetch(context, url, absUrl, ArrayList(), callback)
                            return false
                        }
                        absUrl = playUrl
                    } catch (th3: Throwable) {
                        finishFetch(context, url, absUrl, ArrayList(), callback)
                        th3.printStackTrace()
                        return false
                    }
                } else if (isNaver(context, url)) {
                    if (!url.contains("/v/")) {
                        absUrl = url.replace("//m.", "//api-gw.")
                        absUrl = absUrl + "?fields=all"
                    }
                } else if (isVkVideo(context, url)) {
                    // fetchMedia later sends baseUrl as the access token, so without it the fetch
                    // is ended at once with an empty result.
                    if (JsonResponseParser.baseUrl == null) {
                        finishFetch(context, url, "", ArrayList(), callback)
                        return false
                    }
                    val c = JsonResponseParser.prefix
                    // An empty prefix selects the default video.get method URL; otherwise the
                    // prefix string itself is the request URL.
                    absUrl = if (c.length == 0) "https://api.vk.com/method/video.get?v=5.255" else c
                } else if (isVimeo(context, url)) {
                    // Takes the first slash followed by 6 to 12 digits; for example, "/123456789"
                    // gives the player URL ending in "/video/123456789".
                    val find = Regex("/\\d{6,12}").find(url)
                    absUrl = "https://player.vimeo.com/video" + (if (find != null) find.value else null)
                } else if (isPinterest(context, url)) {
                    // Drops the query string, for example "…/pin/42/?ref=x" becomes "…/pin/42/".
                    // indexOf must be above 0, so a URL without "?" keeps absUrl empty and the
                    // page URL is fetched.
                    val indexOf = url.indexOf("?")
                    if (indexOf > 0) {
                        absUrl = url.substring(0, indexOf)
                    }
                } else if (isNaverShorts(context, url)) {
                    var indexOf = url.indexOf("mediaId=")
                    if (indexOf < 0) {
                        finishFetch(context, url, "", ArrayList(), callback)
                        return false
                    }
                    // Skips the 8 characters of "mediaId=", and the whole remainder becomes the
                    // seed id; for example, "?mediaId=ABC&x=1" gives "ABC&x=1".
                    indexOf += 8
                    val substring = url.substring(indexOf)
                    absUrl = "https://api-videohub.naver.com/shortformhub/feeds/v5/card?seedType=SPECIFIC&mediaType=VOD&seedMediaId=" + substring
                }
                if (TextUtils.isEmpty(absUrl)) {
                    absUrl = url
                }
                // The coroutine runs on the default dispatcher, and the true result only means a
                // fetch was started; the outcome arrives later through finishFetch and the
                // download helper.
                GlobalScope.launch {
                    fetchMedia(context, referer, url, absUrl, callback)
                }
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun fetchMedia(context: Context?, referer: String?, url: String?, requestUrl: String, callback: ResultCallback?) {
        // Starts empty so that a failure before parsing still hands finishFetch a list, which it
        // reports as "nothing found".
        var list = ArrayList<VideoItem>()
        try {
            // Instagram embed requests use a separate client from HttpClientHolder, and all other
            // requests use the shared one.
            val httpClient = if (isInstagram(context, url) && requestUrl.contains("/embed/")) {
                HttpClientHolder.getEmbedClient()
            } else {
                HttpClientHolder.getClient()
            }
            val httpRequest = Request.Builder()
            httpRequest.url(requestUrl)
            // Every branch below assigns agent exactly once; a null or empty value is replaced by
            // the desktop agent after the chain.
            val agent: String?
            if (isPornhub(context, url)) {
                agent = UserAgentProvider.getPornhubAgent(context)
            } else if (isXhamster(context, url)) {
                agent = UserAgentProvider.getXhamsterAgent(context)
            } else if (isInstagramStory(context, url)) {
                agent = UserAgentProvider.getCommonAgent()
                if (url!!.contains("highlight")) {
                    val highlightId = url.split("/")[5]
                    val variables = String.format("{\"initial_reel_id\":\"highlight:" + highlightId + "\",\"reel_ids\":[\"highlight:" + highlightId + "\"],\"first\":1}", url.split("/")[5])
                    httpRequest.post(
                        FormBody.Builder()
                            .add("variables", variables)
                            .add("doc_id", "24726245393721126")
                            .build()
                    )
                    httpRequest.addHeader("Referer", url)
                } else {
                    // For a plain story, the referer string is used as the reel id in the GraphQL
                    // variables, so callers of this path must pass that id as referer.
                    val variables = String.format("{\"initial_reel_id\":\"" + referer + "\",\"reel_ids\":[\"" + referer + "\"],\"first\":1}", referer)
                    httpRequest.post(
                        FormBody.Builder()
                            .add("variables", variables)
                            .add("doc_id", "25444550965177144")
                            .build()
                    )
                    httpRequest.addHeader("Referer", "https://www.instagram.com/")
                }
                // These values come from VideoWebViewClient, and each header is added only when
                // its value is non-empty.
                if (!TextUtils.isEmpty(VideoWebViewClient.asbdId)) {
                    httpRequest.addHeader("x-asbd-id", VideoWebViewClient.asbdId)
                }
                if (!TextUtils.isEmpty(VideoWebViewClient.csrfToken)) {
                    httpRequest.addHeader("x-csrftoken", VideoWebViewClient.csrfToken)
                } else {
                    // Fall back to the csrftoken cookie of the web view
                    val cookie = CookieManager.getInstance().getCookie("https://www.instagram.com/")
                    // Reads the value after "csrftoken=" (10 characters) up to the next ";" or the
                    // end; for example, "a=1; csrftoken=XYZ; b=2" yields "XYZ". The value is also
                    // stored in VideoWebViewClient.csrfToken, so later requests take the direct
                    // header path.
                    var iIndexOf = if (cookie != null) cookie.indexOf("csrftoken=") else -1
                    if (iIndexOf >= 0) {
                        iIndexOf += 10
                        var iIndexOf2 = cookie!!.indexOf(";", iIndexOf)
                        if (iIndexOf2 < 0) {
                            iIndexOf2 = cookie.length
                        }
                        val strSubstring = cookie.substring(iIndexOf, iIndexOf2)
                        httpRequest.addHeader("x-csrftoken", strSubstring)
                        VideoWebViewClient.csrfToken = strSubstring
                    }
                }
                if (!TextUtils.isEmpty(VideoWebViewClient.igAppId)) {
                    httpRequest.addHeader("x-ig-app-id", VideoWebViewClient.igAppId)
                }
            } else if (isFc2(context, url)) {
                agent = UserAgentProvider.getFc2Agent(context)
                // The header name comes from AppConfig.getFc2Header, and the token is sent only
                // when one has been captured.
                if (!TextUtils.isEmpty(VideoWebViewClient.fc2AccessToken)) {
                    httpRequest.addHeader(AppConfig.getFc2Header(context), VideoWebViewClient.fc2AccessToken)
                }
            } else if (isTwitter(context, url)) {
                agent = UserAgentProvider.getTwitterAgent(context)
                // Authorization, CSRF and guest-token headers come from values captured by
                // VideoWebViewClient, each added only when non-empty.
                if (!TextUtils.isEmpty(VideoWebViewClient.authorizationHeader)) {
                    httpRequest.addHeader("Authorization", VideoWebViewClient.authorizationHeader)
                }
                if (!TextUtils.isEmpty(VideoWebViewClient.csrfHeader)) {
                    httpRequest.addHeader("x-csrf-token", VideoWebViewClient.csrfHeader)
                }
                if (!TextUtils.isEmpty(VideoWebViewClient.guestToken)) {
                    httpRequest.addHeader("x-guest-token", VideoWebViewClient.guestToken)
                }
                httpRequest.addHeader("Accept", "*/*")
            } else if (isSpankbang(context, url)) {
                agent = UserAgentProvider.getSpankbangAgent(context)
            } else if (isVkVideo(context, url)) {
                // With an access token the call becomes a form POST; without one, a plain GET with
                // identity encoding is sent instead.
                if (JsonResponseParser.baseUrl != null) {
                    val formBuilder = FormBody.Builder()
                    if (JsonResponseParser.prefix.contains("video.getVideoDiscover?")) {
                        // For discover-style methods, owner and video ids are the first run of
                        // seven or more digits or hyphens in the parts before and after the first
                        // "_". For example, "…video-1234567_7654321" gives owner "-1234567" and
                        // video "7654321".
                        val parts = url!!.split("_")
                        val idRegex = Regex("[\\d-]{7,}")
                        val ownerMatch = idRegex.find(parts[0])
                        val ownerId = if (ownerMatch != null) ownerMatch.value else ""
                        val videoMatch = idRegex.find(parts[1])
                        val videoId = if (videoMatch != null) videoMatch.value else ""
                        formBuilder.add("owner_id", ownerId)
                        formBuilder.add("video_id", videoId)
                    } else {
                        // Otherwise the "videos" field is the text after "clip" or "video", for
                        // example "-1234567_7654321"; a URL without such a match throws at the !!
                        // and ends with an empty result.
                        val videos = Regex("(?:clip|video)([\\d_-]+)").find(url!!)?.groups?.get(1)?.value
                        formBuilder.add("videos", videos!!)
                    }
                    formBuilder.add("extended", "1")
                    formBuilder.add("access_token", JsonResponseParser.baseUrl)
                    httpRequest.post(formBuilder.build())
                    httpRequest.addHeader("Referer", url)
                } else {
                    httpRequest.addHeader("Accept-Encoding", "identity")
                }
                agent = UserAgentProvider.getCommonAgent()
            } else if (!isTiktokVideo(context, url) && !isPinterest(context, url) && !isReddit(context, url)) {
                if (!isTube8(context, url) && !isTxxx(context, url) && !isVimeo(context, url) && !isTubesafari(context, url) && !isNaver(context, url) && !isBilibili(context, url) && !isPornhubShort(context, url) && !isNaverShorts(context, url) && !isNoodleMagazine(context, url)) {
                    agent = UserAgentProvider.getAgentForUrl(context, url)
                    if (isTokyomotion(context, url)) {
                        httpRequest.addHeader("Accept-Encoding", "identity")
                    } else if (isFacebook(context, url)) {
                        httpRequest.addHeader("Accept-Language", "en")
                        httpRequest.addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                    } else if (isTxxx(context, url)) {
                        httpRequest.addHeader("Referer", url!!)
                    }
                } else {
                    agent = UserAgentProvider.getCommonAgent()
                }
            } else {
                agent = UserAgentProvider.getCommonAgent()
                httpRequest.addHeader("Accept-Language", "en")
                httpRequest.addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
            }
            // The user-agent header name also comes from config rather than being fixed, and an
            // absent agent falls back to AppConfig.getDeskAgent.
            val agentValue = if (agent.isNullOrEmpty()) AppConfig.getDeskAgent(context) else agent
            httpRequest.addHeader(AppConfig.getDeskAgentKey(context), agentValue)
            // A blocking call on the current thread. A non-success status skips parsing and
            // reportStatus, so finishFetch reports an empty result.
            val httpResponse = httpClient.newCall(httpRequest.build()).execute()
            if (httpResponse.isSuccessful) {
                val responseBody = httpResponse.body
                // The body can be read only once, so it is kept as a string and passed to
                // whichever parser is chosen.
                val strP = if (responseBody != null) responseBody.string() else ""
                // OkHttp's response request is the last one after redirects; the Instagram
                // challenge check, the Facebook parser and the Pinterest parser use its URL rather
                // than the one sent.
                val request = httpResponse.request
                // Carries an extractor's errorMessage, or "challenge", to reportStatus; it stays
                // empty for parsers that expose no message.
                var videoType = ""
                if (isXvideos(context, url) || isXnxx(context, url)) {
                    list = AppRouter.parseVideoSources(context!!, referer, url, strP)
                } else if (isPornhub(context, url) || isRedtube(context, url) || isTube8(context, url)) {
                    val mediaDefinitionsExtractor = MediaDefinitionsExtractor()
                    list = mediaDefinitionsExtractor.parse(context, referer, url, strP)
                    videoType = mediaDefinitionsExtractor.errorMessage ?: ""
                } else if (isYouporn(context, url)) {
                    val mediaDefinitionExtractor = MediaDefinitionExtractor()
                    list = mediaDefinitionExtractor.parse(context, referer, url, strP)
                    videoType = mediaDefinitionExtractor.errorMessage ?: ""
                } else if (isXhamster(context, url)) {
                    list = InitialsParser().parse(context, referer, url, strP)
                } else if (isVimeo(context, url)) {
                    val list2 = ArrayList<VideoItem>()
                    // Flag 32 is Pattern.DOTALL, so the lazy group can span line breaks until the
                    // first "</script>" after the playerConfig assignment.
                    val matcher4 = Pattern.compile("window.playerConfig\\s*=\\s*(.*?)</script>", 32).matcher(strP)
                    if (matcher4.find()) {
                        VimeoConfigParser.parseProgressiveJson(context, referer, url, matcher4.group(1), list2)
                    }
                    list = list2
                } else if (isDailymotion(context, url)) {
                    list = CommonWebExtractor().parse(context, referer, url, strP)
                } else if (isYoujizz(context, url)) {
                    list = EncodingsParser().parse(context, referer, url, strP)
                } else if (isSpankbang(context, url)) {
                    list = StreamDataExtractor().parse(context, referer, url, strP)
                } else if (isTwitter(context, url)) {
                    list = TwitterParser.parseTweetMedia(context!!, referer ?: "", url!!, strP, requestUrl)
                } else if (isInstagram(context, url)) {
                    if (url!!.contains("/highlights/")) {
                        list = ReelsParser().extract(context, referer, url, strP)
                    } else if (url.contains("/stories/")) {
                        list = ReelsExtractor().parse(context, referer, url, strP)
                    } else if (request.url.toString().startsWith("https://www.instagram.com/challenge/?next") && InstagramExtractor.needsChallenge()) {
                        videoType = "challenge"
                    } else {
                        val instagramExtractor = InstagramExtractor()
                        list = instagramExtractor.parse(context, referer, url, strP, requestUrl)
                        videoType = instagramExtractor.errorMessage ?: ""
                    }
                } else if (isFacebook(context, url)) {
                    list = FacebookVideoParser().parseVideos(request.url.toString(), url, strP, requestUrl)
                } else if (isThumbzilla(context, url)) {
                    list = PageVarExtractor().parse(context, referer, url, strP)
                } else if (isAnyporn(context, url)) {
                    list = SourcesExtractor().parse(context, referer, url, strP)
                } else if (isXcafe(context, url)) {
                    list = SchemaVideoExtractor().parse(context, referer, url, strP)
                } else if (isBoyfriendTv(context, url)) {
                    list = CommonWebExtractor().parse(context, referer, url, strP)
                } else if (isReddit(context, url)) {
                    list = CommonWebExtractor().parse(context, referer, url, strP)
                } else if (isFc2(context, url)) {
                    list = PlaylistParser().extract(context, referer, url, strP)
                } else if (isEporner(context, url)) {
                    list = CommonWebExtractor().parse(context, referer, url, strP)
                } else if (isNaver(context, url)) {
                    list = CommonWebExtractor().parse(context, referer, url, strP)
                } else if (isPinterest(context, url)) {
                    list = PinterestExtractor().parsePins(context, referer, url, strP, request.url.toString())
                } else if (isVkVideo(context, url)) {
                    list = JsonResponseParser().parse(context, referer, url, strP)
                } else if (isCommonWeb(context, url) || isTokyomotion(context, url)) {
                    list = CommonWebExtractor().parse(context, referer, url, strP)
                } else if (isXvideosPorno(context, url)) {
                    list = IframeParser().parse(context, referer, url, strP)
                } else if (isVeoporno(context, url)) {
                    list = EmbedPageExtractor().parse(context, referer, url, strP)
                } else if (isNamasha(context, url)) {
                    list = CommonWebExtractor().parse(context, referer, url, strP)
                } else if (isHqporner(context, url)) {
                    list = EmbedParser().extract(context, referer, url, strP)
                } else if (isXxxdan(context, url)) {
                    list = Mp4SourceParser().parse(context, referer, url, strP)
                } else if (isBlumpkinTube(context, url)) {
                    list = CommonWebExtractor().parse(context, referer, url, strP)
                } else if (isXhpremium(context, url)) {
                    list = ElementsParser().parse(context, referer, url, strP)
                } else if (isTubesafari(context, url)) {
                    list = IframeExtractor().parse(context, referer, url, strP)
                } else if (isMrvideos(context, url)) {
                    list = CommonWebExtractor().parse(context, referer, url, strP)
                } else if (isTxxx(context, url)) {
                    list = Base64VideoExtractor().parse(context, referer, url, strP)
                } else if (isPorny(context, url)) {
                    list = OpenGraphExtractor().parse(context, referer, url, strP)
                } else if (isPornfind(context, url)) {
                    list = M3u8SearchExtractor().parse(context, referer, url, strP)
                } else if (isCoub(context, url)) {
                    list = CommonWebExtractor().parse(context, referer, url, strP)
                } else if (isBilibili(context, url)) {
                    list = BilibiliExtractor().parse(context, referer, url, strP)
                } else if (isBilibiliTv(context, url)) {
                    list = BilibiliTvExtractor().extract(context, referer, url, requestUrl, strP)
                } else if (isNoodleMagazine(context, url)) {
                    list = PlaylistExtractor().parse(context, referer, url, strP)
                } else if (isNaverShorts(context, url)) {
                    list = CommonWebExtractor().parse(context, referer, url, strP)
                } else if (isPornhubShort(context, url)) {
                    list = ShortiesParser.parseShorties(url!!, strP)
                } else if (!isTiktokVideo(context, url)) {
                    if (isDesitales(context, url)) {
                        list = JsonLdVideoParser().parse(context!!, referer!!, url!!, strP)
                    } else if (isXxxbp(context, url)) {
                        list = ApiVideoParser().parse(context!!, referer!!, url!!, strP)
                    }
                } else {
                    val videoExtractor = VideoExtractor()
                    list = videoExtractor.extractVideos(context, referer, url!!, strP)
                    videoType = videoExtractor.errorMessage ?: ""
                }
                val listener = AppConfig.downloadHelper
                if (listener != null) {
                    // The count and type are reported only for successful responses, before
                    // finishFetch sends its own found/not-found result.
                    listener.reportStatus(list.size, url!!, videoType)
                }
            }
            // Reached only when no exception was thrown; on failure the response is left to the
            // catch path.
            httpResponse.close()
        } catch (th: Throwable) {
            th.printStackTrace()
        } finally {
            // Runs on every path, passing requestUrl as absUrl, so an activeUrls entry marked with
            // the request URL is released even after an exception.
            finishFetch(context, url, requestUrl, list, callback)
        }
    }
}
