/*
 * Turns parsed video results into download tasks and keeps their records in step. It picks a
 * unique file name for a detected video, and at the end of a page parse it posts a status and
 * updates the retried task's record. It also relays detected videos and sizes over LiveEventBus
 * and bridges OkHttp's CookieJar to the WebView cookie store. Naming and parse handling read the
 * same DownloadTaskStore and DownloadRecords, so a name is checked against both queued tasks and
 * stored records.
 */
package app.download.parse

import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import app.common.AppLogger
import app.common.FileNameUtils
import app.common.HashUtils
import app.common.StorageDirs
import app.common.VideoEventReporter
import app.download2.VideoTaskInfo
import app.download3.SiteResolver
import app.download6.FileCleaner
import app.download6.NotifyManager
import app.events.VideoDetectedEvent
import org.greenrobot.eventbus.EventBus
import app.m3u8.CostStrategy
import app.m3u8.CryptoUtils
import app.m3u8.DownloadTaskStore
import app.m3u8.FileTypes
import app.callback.ResultCallback
import app.model.VideoItem
import text.regex.StringUtils
import app.video2.JsBridge
import com.jeremyliao.liveeventbus.LiveEventBus
import download.db.DownloadRecords
import events.RecordUpdateEvent
import holders.ParseStatusEvent
import holders.VideoItemHolder
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.io.File
import java.util.Collections

/**
 * host depends on the constructor. Name and parse methods cast it to Context, cookie methods to
 * CookieManager. Calling a method with another host throws ClassCastException.
 */
class DownloadTaskHelper private constructor(val host: Any) : CookieJar {

    /**
     * Uses the process-wide WebView cookie store as host, so on this instance only the CookieJar
     * methods work.
     */
    constructor() : this(CookieManager.getInstance())
    /**
     * Wraps a Context as host for the naming, parse, reporting and size methods; the cookie
     * methods then catch the failed cast, returning no cookies and saving none.
     */
    constructor(context: Context) : this(context as Any)

    /**
     * Builds a file name not yet used on disk, under its encrypted path, in the task store or in
     * download records. An empty result means the item already has a target name.
     */
    fun resolveFileName(item: VideoItem): String {
        if (!TextUtils.isEmpty(item.targetName)) {
            return ""
        }
        val context = host as Context
        val link = item.url
        val pageUrl = item.pageUrl
        val videoType = item.type
        val mimeType = item.mimeType
        val providedName = item.baseName
        val customNamed = item.hasExtension
        var name: String
        var ext: String
        // Guarded by FileNameUtils class lock (synchronized)
        synchronized(FileNameUtils::class.java) {
            // Facebook, Instagram and TikTok pages get a site prefix, the current time in
            // milliseconds and an extension, ignoring any provided name. Other pages build the
            // name from the link, the provided base name or an MD5 of the link.
            name = when {
                !TextUtils.isEmpty(pageUrl) && pageUrl.contains("facebook.com") ->
                    "facebook_" + System.currentTimeMillis() + FileTypes.getInstance().getExtension(videoType, mimeType)
                !TextUtils.isEmpty(pageUrl) && pageUrl.contains("instagram.com") ->
                    "instagram_" + System.currentTimeMillis() + FileTypes.getInstance().getExtension(videoType, mimeType)
                !TextUtils.isEmpty(pageUrl) && SiteResolver.isTiktok(context, pageUrl) ->
                    "tiktok_" + System.currentTimeMillis() + FileTypes.getInstance().getExtension(videoType, mimeType)
                else -> {
                    // With hasExtension set, a provided base name only gets the type extension
                    // appended. Without a provided name, the name guessed from the link is used,
                    // or the link's MD5 plus the extension when nothing can be guessed.
                    if (customNamed) {
                        val candidate: String = if (TextUtils.isEmpty(providedName)) {
                            val guessed = FileNameUtils.guessFileName(link, mimeType)
                            if (TextUtils.isEmpty(guessed)) {
                                val hash = HashUtils.md5Hex(link)
                                hash + FileTypes.getInstance().getExtension(videoType, mimeType)
                            } else guessed
                        } else {
                            val sanitized = providedName
                            sanitized + FileTypes.getInstance().getExtension(videoType, mimeType)
                        }
                        FileNameUtils.sanitizeFileName(context, candidate)
                    } else {
                        val guessed = FileNameUtils.guessFileName(link, mimeType)
                        if (TextUtils.isEmpty(guessed)) {
                            val base: String = if (TextUtils.isEmpty(providedName)) {
                                HashUtils.md5Hex(link)
                            } else {
                                FileNameUtils.sanitizeFileName(context, providedName)
                            }
                            base + FileTypes.getInstance().getExtension(videoType, mimeType)
                        } else {
                            // A guessed name under 10 characters is prefixed with the sanitized
                            // provided name, e.g. provided "Trip" and guessed "v.mp4" give
                            // "Trip_v.mp4"; longer guesses are used alone.
                            if (!TextUtils.isEmpty(providedName) && guessed.length < 10) {
                                FileNameUtils.sanitizeFileName(context, providedName) + "_" + guessed
                            } else {
                                FileNameUtils.sanitizeFileName(context, guessed)
                            }
                        }
                    }
                }
            }
            if (!name.contains(".")) {
                name += FileTypes.getInstance().getExtension(videoType, mimeType)
            }
            var candidate = File(StorageDirs.getStoragePath(context), name)
            // Encrypted copies live under a transformed path, so a file there also makes the name
            // taken.
            var encrypted = File(CryptoUtils.transformPath(candidate.absolutePath))
            ext = candidate.name.substring(candidate.name.lastIndexOf("."))
            val base = candidate.name.substring(0, candidate.name.lastIndexOf("."))
            var counter = 1
            // Probes suffixed names until none of the four checks hits. If "clip.mp4" and
            // "clip_1.mp4" are taken, the loop stops at "clip_2.mp4" with counter at 3; the suffix
            // goes between base and extension.
            while (
                candidate.exists() ||
                encrypted.exists() ||
                DownloadTaskStore.getInstance().hasTaskWithTarget(candidate.name) ||
                DownloadRecords.existsByFileName(context, candidate.name)
            ) {
                candidate = File(StorageDirs.getStoragePath(context), "${base}_$counter$ext")
                encrypted = File(CryptoUtils.transformPath(candidate.absolutePath))
                counter++
            }
            // counter stays 1 only when the first name was free, so the unsuffixed name is
            // returned.
            return if (counter == 1) name else candidate.name
        }
    }

    /**
     * Finishes a page parse. It may prune Instagram or Twitter results and posts a status unless a
     * Facebook URL is still tracked. Then, for a callback with a nonzero taskId, it updates that
     * task's record with a new link or a retry count.
     */
    fun handleParseResult(
        sourceUrl: String,
        parsed: Boolean,
        callback: ResultCallback?
    ) {
        var success = parsed
        val context = host as Context
        // When any stored result for the URL has type 3, the stored results are replaced by only
        // those of type 2 and resumed. Success then means at least one type-2 result remained;
        // without a type-3 result the list is left as is.
        if (SiteResolver.isInstagram(context, sourceUrl)
            || SiteResolver.isTwitter(context, sourceUrl)
        ) {
            val existing: List<VideoItem?> = DownloadTaskStore.getInstance().getTasks(sourceUrl)
            if (!existing.isEmpty()) {
                for (i in existing.indices) {
                    val item = existing[i]
                    if (item != null && item.type == 3) {
                        val list = ArrayList<VideoItem>()
                        for (j in existing.indices) {
                            val found = existing[j]
                            if (found != null && found.type == 2) {
                                list.add(found)
                            }
                        }
                        DownloadTaskStore.getInstance().clearTasks(sourceUrl)
                        DownloadTaskStore.getInstance().resumeTasks(context, sourceUrl, list)
                        success = list.isNotEmpty()
                        break
                    }
                }
            }
        }
        // No status is posted while a tracked URL starts with the last bridged value
        var statusPending = false
        if (SiteResolver.isFacebook(context, sourceUrl)) {
            val lastValue = JsBridge.lastValue
            // activeUrls is scanned under the SiteResolver class lock; any failure while scanning
            // is printed and counts as no match.
            synchronized(SiteResolver::class.java) {
                if (lastValue != null) {
                    try {
                        val urls = SiteResolver.activeUrls
                        if (urls.size > 0) {
                            for (entry in urls) {
                                if (!TextUtils.isEmpty(entry) && StringUtils.startsWith(entry, lastValue, false)) {
                                    statusPending = true
                                    break
                                }
                            }
                        }
                    } catch (err: Throwable) {
                        err.printStackTrace()
                    }
                }
            }
        }
        if (!statusPending) {
            // Status 1 marks success, 2 failure.
            LiveEventBus.get<Any>("browser_parse_status_changed")
                .post(ParseStatusEvent(sourceUrl, if (success) 1 else 2))
        }
        // Each path below either sets handled after writing the record or leaves through finally,
        // which then counts a plain retry.
        if (callback != null && callback.taskId != 0L) {
            var task: VideoTaskInfo? = null
            // Set once the task record has been updated; otherwise the finally block retries
            var handled = false
            try {
                if (!success) {
                    task = DownloadRecords.findById(context, callback.taskId)
                    // A missing record returns here, but finally still runs with handled false. It
                    // looks the task up again and logs a database read error if the task is still
                    // absent.
                    if (task == null) return
                    task.retryCount++
                    DownloadRecords.updateExtras(context, task)
                    handled = true
                    EventBus.getDefault().post(RecordUpdateEvent(task))
                    // The notification is skipped only when the count before this increment was
                    // 1000: 1000 becomes 1001, and 1001 - 1 equals 1000.
                    if (task.retryCount - 1 != 1000) {
                        NotifyManager.getInstance().notifyDownload(context, task)
                    }
                    VideoEventReporter.logSampledEvent(
                        CostStrategy.context, "auto_retry", "parse_failed_retry"
                    )
                    AppLogger.writeLog(
                        CostStrategy.context,
                        "auto_retry...parse failed retry:" + task.getFileName()
                    )
                } else {
                    var chosen: VideoItem? = null
                    var fromSorted = false
                    val sorted = DownloadTaskStore.getInstance().getSortedTasks(sourceUrl)
                    // A nonzero videoId selects the first sorted result whose quality equals it.
                    // Otherwise the last sorted result is taken and fromSorted is set.
                    if (callback.videoId != 0) {
                        for (i in sorted.indices) {
                            if (sorted[i].quality == callback.videoId) {
                                chosen = sorted[i]
                                break
                            }
                        }
                    } else if (sorted.size > 0) {
                        chosen = sorted[sorted.size - 1]
                        fromSorted = true
                    }
                    if (chosen != null) {
                        task = DownloadRecords.findById(context, callback.taskId)
                        // The choice is applied only when its page URL equals the task's
                        // defaultReferUrl. Otherwise the early return leaves handled false, and
                        // finally counts a plain retry.
                        if (task != null && chosen.pageUrl.equals(task.defaultReferUrl)) {
                            // Only a pick made without a videoId removes the task's current
                            // download and reports lost progress, both using the old link still in
                            // jsonString.
                            if (fromSorted) {
                                VideoEventReporter.logSampledEvent(
                                    CostStrategy.context, "auto_retry", "reDownload"
                                )
                                AppLogger.writeLog(
                                    CostStrategy.context,
                                    "auto_retry...reDownload:" + task.getFileName()
                                )
                                FileCleaner.cleanupDownload(
                                    context,
                                    task.jsonString,
                                    task.getFilePath(context)
                                )
                                VideoEventReporter.reportProgressLoss(
                                    CostStrategy.context,
                                    task.defaultReferUrl,
                                    task.jsonString
                                )
                            }
                            task.retryCount++
                            task.jsonString = chosen.url
                            // Dailymotion links also copy the result's cookie onto the task when
                            // one is present.
                            if (!TextUtils.isEmpty(sourceUrl)
                                && SiteResolver.isDailymotion(context, sourceUrl)
                            ) {
                                if (!TextUtils.isEmpty(chosen.cookie)) {
                                    task.cookies = chosen.cookie
                                }
                            }
                            DownloadRecords.updateDownloadLink(
                                context, task, chosen.url
                            )
                            handled = true
                            EventBus.getDefault().post(RecordUpdateEvent(task))
                            if (task.retryCount - 1 != 1000) {
                                NotifyManager.getInstance().notifyDownload(context, task)
                            }
                            VideoEventReporter.logSampledEvent(
                                CostStrategy.context, "auto_retry", "parse_finished"
                            )
                            AppLogger.writeLog(
                                CostStrategy.context,
                                "auto_retry...parse finished:" + task.getFileName()
                            )
                        } else {
                            return
                        }
                    } else {
                        // No usable result: retryCount is set to 10000 and stored, and handled is
                        // set before returning, so finally does nothing more.
                        task = DownloadRecords.findById(context, callback.taskId)
                        if (task == null) return
                        task.retryCount = 10000
                        DownloadRecords.updateExtras(context, task)
                        handled = true
                        EventBus.getDefault().post(RecordUpdateEvent(task))
                        VideoEventReporter.logSampledEvent(
                            CostStrategy.context, "auto_retry", "dont_find_new_video"
                        )
                        AppLogger.writeLog(
                            CostStrategy.context,
                            "auto_retry...dont find new video:" + task.getFileName()
                        )
                        return
                    }
                }
            } finally {
                // Reached after an exception, a missing record or a rejected choice; task may
                // already be loaded, and otherwise it is read again.
                if (!handled) {
                    if (task == null) {
                        task = DownloadRecords.findById(context, callback.taskId)
                    }
                    if (task != null) {
                        task.retryCount++
                        DownloadRecords.updateExtras(context, task)
                        EventBus.getDefault().post(RecordUpdateEvent(task))
                        if (task.retryCount - 1 != 1000) {
                            NotifyManager.getInstance().notifyDownload(context, task)
                        }
                        VideoEventReporter.logSampledEvent(
                            CostStrategy.context, "auto_retry", "unknown_error_resend msg"
                        )
                    } else {
                        VideoEventReporter.logSampledEvent(
                            CostStrategy.context, "auto_retry", "datebase_read_error"
                        )
                    }
                }
            }
        }
    }

    /**
     * Posts the detected videos for one link, with the flag, on the browser_video_detected
     * channel.
     */
    fun postVideoDetected(
        downloadLink: String,
        videos: ArrayList<VideoItem>,
        flag: Boolean
    ) {
        LiveEventBus.get<Any>("browser_video_detected")
            .post(VideoDetectedEvent().apply {
                url = downloadLink
                this.videos = videos
                this.flag = flag
            })
    }

    /**
     * Reads the WebView cookie header for the URL, splits it on semicolons and parses each part
     * against the request URL. Parts OkHttp cannot parse are dropped; a null or empty header, or
     * any exception, gives an empty list.
     */
    override fun loadForRequest(
        request: HttpUrl
    ): List<Cookie> {
        try {
            val url = request.toString()
            val cookieString = (host as CookieManager).getCookie(url)
            if (cookieString != null && !cookieString.isEmpty()) {
                val parts = cookieString.split(";")
                val list: MutableList<Cookie> = ArrayList()
                for (part in parts) {
                    val parsed = Cookie.parse(request, part)
                    if (parsed != null) {
                        list.add(parsed)
                    }
                }
                return list
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return Collections.emptyList()
    }

    /**
     * Passes an empty string as the third argument of the parse report.
     */
    fun reportStatus(code: Int, url: String, detail: String) {
        VideoEventReporter.reportParseResult(host as Context, url, "", detail, code)
    }

    /**
     * Posts the item for the UI first, then fills the stored task's size only when it is zero or
     * negative, so a known size is never overwritten.
     */
    fun updateVideoSize(item: VideoItem) {
        val holder = VideoItemHolder()
        holder.delegate = item
        LiveEventBus.get<Any>("browser_browser_update_video_size").post(holder)
        val context = host as Context
        val task = DownloadRecords.findByDownloadLink(context, item.url)
        if (task != null && task.fileSize <= 0L) {
            task.fileSize = item.size
            DownloadRecords.updateExtras(context, task)
        }
    }

    /**
     * Writes each cookie's string form to the WebView store under the request URL. An exception
     * ends the loop and is printed, so later cookies in the list are not saved.
     */
    override fun saveFromResponse(
        request: HttpUrl,
        cookies: List<Cookie>
    ) {
        try {
            val url = request.toString()
            for (cookie in cookies) {
                (host as CookieManager).setCookie(url, cookie.toString())
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }
}
