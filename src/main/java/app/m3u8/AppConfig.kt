package app.m3u8

import android.content.Context
import android.text.TextUtils
import ads2.AdManager
import app.MainApplication
import app.download.parse.DownloadTaskHelper
import app.text.crypto.RemoteConfig
import java.lang.reflect.Modifier

/**
 * The browser's site configuration: per-site URL patterns and prefixes, injected scripts, request
 * header names and agents. Each text field is filled by load from the remote setting of the same
 * name; callers load only while the field they need is still empty, so a later call picks up
 * settings that arrived since.
 */
object AppConfig {

    @JvmField var accountName = ""
    @JvmField var anyporn = ""
    @JvmField var baseUrl = ""
    @JvmField var bhaskarScript = ""
    @JvmField var bhaskarVideo = ""
    @JvmField var bilibili = ""
    @JvmField var bilibiliTv = ""
    @JvmField var blumpkintube = ""
    @JvmField var boyfriendTv = ""
    @JvmField var cnnamador = ""
    @JvmField var cnnamadorScript = ""
    @JvmField var commonWeb = ""
    @JvmField var coub = ""
    @JvmField var dailymotion = ""
    @JvmField var defaultMethod111 = ""
    @JvmField var defaultMethod39Version = ""
    @JvmField var defaultMethod62Js = ""
    @JvmField var defaultMethod72 = ""
    @JvmField var defaultStJs = ""
    @JvmField var deskAgent = ""
    @JvmField var deskAgentKey = ""
    @JvmField var desitales = ""
    @JvmField var embedPattern = ""
    @JvmField var embedUrlPattern = ""
    @JvmField var eporner = ""
    @JvmField var facebook = ""
    @JvmField var fatherUrl = ""
    @JvmField var fc2 = ""
    @JvmField var fc2Header = ""
    @JvmField var headerName = ""
    @JvmField var headerValue = ""
    @JvmField var hqporner = ""
    @JvmField var idaprikol = ""
    @JvmField var instagram = ""
    @JvmField var lb = ""
    @JvmField var longTokenUrlPrefix = ""
    @JvmField var longTokenUrlSuffix = ""
    @JvmField var mediaBaseUrl = ""
    @JvmField var mrvideospornogratis = ""
    /** Page URL patterns (whole-string regexes) separated by ';'. */
    @JvmField var muRegex = ""
    @JvmField var namasha = ""
    @JvmField var naver = ""
    @JvmField var naverShorts = ""
    @JvmField var netflav = ""
    @JvmField var noodleMagazine = ""
    @JvmField var onlyfans = ""
    @JvmField var pinterest = ""
    @JvmField var pornfind = ""
    @JvmField var pornhub = ""
    @JvmField var pornhubShort = ""
    @JvmField var porny = ""
    @JvmField var primaryExcluded = ""
    @JvmField var reddit = ""
    @JvmField var redtube = ""
    @JvmField var refererHeader = ""
    @JvmField var regionalExcluded = ""
    @JvmField var secondaryExcluded = ""
    /** Hosts the interceptor leaves alone, separated by ';'. */
    @JvmField var skipDomains = ""
    @JvmField var soundCloudDomain = ""
    @JvmField var spankbang = ""
    @JvmField var spotifyDomain = ""
    @JvmField var tertiaryExcluded = ""
    @JvmField var threadNumKeyA = ""
    @JvmField var threadNumKeyB = ""
    @JvmField var thumbzilla = ""
    @JvmField var tiktok = ""
    @JvmField var tokyomotion = ""
    @JvmField var tube8 = ""
    @JvmField var tubesafari = ""
    @JvmField var twitter = ""
    @JvmField var twitterStatusUrl = ""
    @JvmField var txxx = ""
    @JvmField var urlPrefix = ""
    @JvmField var urlSuffix = ""
    @JvmField var userAgent = ""
    @JvmField var veopornogratis = ""
    @JvmField var videoUrlPrefix = ""
    @JvmField var vimeo = ""
    @JvmField var vimeoUrl = ""
    @JvmField var vkVideoReg = ""
    @JvmField var xcafe = ""
    @JvmField var xhamster = ""
    @JvmField var xhpremium = ""
    @JvmField var xnxx = ""
    @JvmField var xvideos = ""
    @JvmField var xvideosporno = ""
    @JvmField var xxxbp = ""
    @JvmField var xxxdan = ""
    @JvmField var youjizz = ""
    @JvmField var youpornReg = ""
    @JvmField var youtubeDomain = ""
    @JvmField var youtubeScript = ""

    /** Receives the sizes that the stream probe finds; made on the first load. */
    @JvmField var downloadHelper: DownloadTaskHelper? = null

    val appContext: Context
        get() = MainApplication.appContext

    val packageName: String
        get() = appContext.packageName

    val isNewUser: Boolean
        get() = AdManager.isNewUser(appContext)

    /** Fills every text field whose remote setting has arrived; the others keep their value. */
    @JvmStatic
    fun load(context: Context?) {
        for (field in AppConfig::class.java.declaredFields) {
            if (Modifier.isStatic(field.modifiers) && field.type == String::class.java) {
                val value = RemoteConfig.getString(field.name, "")
                if (value.isNotEmpty()) {
                    field.set(null, value)
                }
            }
        }
        if (downloadHelper == null && context != null) {
            downloadHelper = DownloadTaskHelper(context.applicationContext)
        }
    }

    @JvmStatic fun init(context: Context?) = load(context)
    @JvmStatic fun ensureLoaded(context: Context?) = load(context)
    @JvmStatic fun loadConfig(context: Context?) = load(context)
    @JvmStatic fun loadDomains(context: Context?) = load(context)
    @JvmStatic fun loadDomainList(context: Context?) = load(context)
    @JvmStatic fun loadScript(context: Context?) = load(context)
    @JvmStatic fun loadScripts(context: Context?) = load(context)
    @JvmStatic fun loadEmbedPattern(context: Context?) = load(context)
    @JvmStatic fun loadTwitterStatusUrl(context: Context?) = load(context)
    @JvmStatic fun loadVimeoUrl(context: Context?) = load(context)
    @JvmStatic fun initFatherUrl(context: Context?) = load(context)

    private fun loaded(context: Context?, value: () -> String): String {
        if (TextUtils.isEmpty(value())) {
            load(context)
        }
        return value()
    }

    @JvmStatic fun getHeaderName(context: Context?) = loaded(context) { headerName }
    @JvmStatic fun headerName(context: Context?) = getHeaderName(context)
    @JvmStatic fun getHeaderValue(context: Context?) = loaded(context) { headerValue }
    @JvmStatic fun getDeskAgent(context: Context?) = loaded(context) { deskAgent }
    @JvmStatic fun getDeskAgentKey(context: Context?) = loaded(context) { deskAgentKey }
    @JvmStatic fun getUserAgent(context: Context?) = loaded(context) { userAgent }
    @JvmStatic fun userAgent(context: Context?) = getUserAgent(context)
    @JvmStatic fun getInstagram(context: Context?) = loaded(context) { instagram }
    @JvmStatic fun getFc2Header(context: Context?) = loaded(context) { fc2Header }
    @JvmStatic fun getRefererHeader(context: Context?) = loaded(context) { refererHeader }
    @JvmStatic fun getRegionalExcluded(context: Context?) = loaded(context) { regionalExcluded }

    /** The remote list, which callers load themselves when it is empty. */
    @JvmStatic fun getLb() = lb

    @JvmStatic
    fun getMuRegexSet(context: Context?): HashSet<String> =
        loaded(context) { muRegex }.split(";").filter { it.isNotEmpty() }.toHashSet()
}
