/*
 * Runs one of two background jobs on whatever thread executes it. Job 1 checks whether the cached
 * similar-image results saved in ProtoFactory still match the media library. If they do, it
 * publishes the cached size; if not, it resets the model and submits a scan to the model's
 * executor. Job 2 builds the security-scan recommendation list. It restores the saved picks, tops
 * them up from category lists, a keyword search and random locked apps, persists the list, and
 * posts a SecurityScanResult. The comma-separated preferences written at the end of job 2 are
 * parsed at its start on the next run, so both sides must keep the same format.
 */
package app.background

import android.database.sqlite.SQLiteFullException
import android.os.Build
import android.text.TextUtils
import app.db.entity.AppInfo
import app.image.hash.PerceptualHash
import app.lock.callbacks.ScanContext
import app.lock2.LockManager
import app.media.ErrorFallback
import app.media.MediaLibrary
import app.listeners.DispatchRunnable
import app.util.ProtoFactory
import app.util4.ResourceUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.securityscan.SecurityScanActivity
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel
import com.talvelor.bases.database.db.LockDatabase
import com.talvelor.clean.global.database.db.CleanDatabase
import com.talvelor.clean.home.CleanHomeActivity
import com.talvelor.clean.home.vm.CleanHomeViewModel
import java.util.Random
import java.util.concurrent.Executors

/**
 * taskType selects the action. target and argument are cast to the types that action expects, so a
 * wrong pairing fails with ClassCastException. Other types do nothing.
 */
class BackgroundTask(
    @JvmField val taskType: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any,
) : Runnable {
    override fun run() {
        when (taskType) {
            1 -> {
                val component = target as CleanHomeActivity
                // A stored value other than 8, or none (-1), wipes the junk table. It also sets
                // similar_size to -1, which later forces a reset through the cachedSimilarSize < 0
                // test. putLong takes the value first and the key second.
                val needRescan = ProtoFactory.getInt("similar_save", -1) != 8
                if (needRescan) {
                    val d = CleanDatabase.getInstance(component)
                    d.getJunkDao().deleteAll()
                    ProtoFactory.putLong(-1L, "similar_size")
                }
                // A stored block size that differs from PerceptualHash.blockSize invalidates saved
                // results and clears similar_image_key as well.
                val needBitmapReset = ProtoFactory.getInt("similar_bitmap_save", -1) != PerceptualHash.blockSize
                var needReset = needRescan || needBitmapReset
                if (needBitmapReset) {
                    val d2 = CleanDatabase.getInstance(component)
                    d2.getJunkDao().deleteAll()
                    ProtoFactory.putString("similar_image_key", "")
                }
                val paths = MediaLibrary.getMediaDao().findAllPaths()
                val scanfile = argument as CleanHomeViewModel
                // With an empty library, zeros are stored and published, and the scanning flag is
                // cleared. scanFinished fires only when scanStatus is 1. The model is never
                // touched on this path.
                if (paths.isEmpty()) {
                    ProtoFactory.putLong(0L, "similar_size")
                    ProtoFactory.putLong(0L, "all_pic")
                    CleanHomeActivity.isSimilarScanning = false
                    LiveEventBus.get<Any>("similar_size_refresh").post(0L as Any)
                    scanfile.duplicateSize.postValue(0L)
                    val scanStatus = scanfile.scanStatus
                    if (scanStatus == 1) scanfile.scanFinished.postValue(true)
                    return
                }
                val mediaSize = MediaLibrary.getMediaDao().countAllMedia().toLong()
                // A missing store reads as -1, which counts as no cached result.
                val cachedSimilarSize = ProtoFactory.mmkv?.d(-1L, "similar_size") ?: -1L
                val tempScanfile = ProtoFactory.mmkv?.d(-1L, "all_pic") ?: -1L
                // Example: all_pic saved as 1200 while the library now holds 1201 items, so the
                // cached size is stale and a reset is forced.
                if (mediaSize != tempScanfile || cachedSimilarSize < 0L) {
                    needReset = true
                }
                // Cache reuse: the saved size is published to both the bus and the view model
                // exactly as in the empty case.
                if (!needReset) {
                    CleanHomeActivity.isSimilarScanning = false
                    LiveEventBus.get<Long>("similar_size_refresh").post(cachedSimilarSize)
                    scanfile.duplicateSize.postValue(cachedSimilarSize)
                    val scanStatus2 = scanfile.scanStatus
                    if (scanStatus2 == 1) scanfile.scanFinished.postValue(true)
                    return
                }
                // If similarModel is null, no scan starts and isSimilarScanning keeps its current
                // value.
                val model = scanfile.similarModel
                if (model != null) {
                    model.paths = paths
                }
                if (model != null) {
                    model.scanContext = ScanContext(
                        scanfile,
                        paths,
                        component,
                        mediaSize
                    )
                }
                if (model != null) {
                    System.currentTimeMillis()
                    // Progress is reset before submitting so this run counts from zero.
                    model.processedCount = 0
                    if (model.paths!!.size != 0) {
                        // Large libraries on this device model are scanned with a single thread.
                        if (model.paths!!.size > 10000 && "RMX3201".contains(Build.MODEL)) {
                            model.threadCount = 1
                        }
                        // Failures recorded by an earlier run are dropped before the new scan.
                        model.failedPaths.clear()
                        // The executor is created once and reused. It has a single thread, so
                        // submitted scans run one at a time.
                        if (model.shutdownPool == null) {
                            model.shutdownPool = Executors.newSingleThreadExecutor()
                        }
                        model.shutdownPool!!.submit(DispatchRunnable(model, 1))
                    }
                }
            }
            2 -> {
                val context = target as SecurityScanActivity
                // Each flag is true only when the stored setting is non-empty; TextUtils.isEmpty
                // treats null as empty.
                val email = !TextUtils.isEmpty(ProtoFactory.getStringOrDefault("setting_email_address", ""))
                val securityAnswer = !TextUtils.isEmpty(ProtoFactory.getStringOrDefault("setting_security_answer", ""))
                // When the store is missing, both sections are shown.
                val showEmail = ProtoFactory.mmkv?.a("security_scan_show_email", true) ?: true
                val showSecurityAnswer = ProtoFactory.mmkv?.a("security_scan_show_question", true) ?: true
                // Caps the recommendation list; defaults to 5.
                val maxRecommend = ProtoFactory.getInt("security_scan_max_recommend", 5)
                LockManager.appMap
                // A null app list becomes empty. allPackages is used to drop remembered packages
                // that are no longer listed.
                val allApps = LockManager.InstanceHolder.INSTANCE.getAllApps() ?: arrayListOf()
                val allPackages = HashSet<String>()
                for (app in allApps) {
                    allPackages.add(app.packageName)
                }
                // On a full database, the value returned by ErrorFallback.fallback is iterated in
                // place of the lock-state rows.
                val lockStates = try {
                    LockDatabase.getInstance(context).lockStateDao().getAllApps() as ArrayList<AppInfo>
                } catch (e: SQLiteFullException) {
                    ErrorFallback.fallback(e)
                }
                val lockedPackages = HashSet<String>()
                // Counts rows rather than distinct packages, so a package appearing twice counts
                // twice while lockedPackages holds it once.
                var lockedCount = 0
                for (ls in lockStates) {
                    if (ls.isLocked) {
                        lockedPackages.add(ls.packageName)
                        lockedCount++
                    }
                }
                val prefRecommend = ProtoFactory.getStringOrDefault("security_scan_recommend_apps", "")
                val prefLocked = ProtoFactory.getStringOrDefault("security_scan_locked_apps", "")
                val prefFiller = ProtoFactory.getStringOrDefault("security_scan_filler_apps", "")
                val prefDescs = ProtoFactory.getStringOrDefault("security_scan_descs", "")
                // Stored lists are comma-joined package names with empty pieces dropped, so "a,,b"
                // gives {a, b} and "" gives an empty set.
                val lockedSet = if (prefLocked != null) {
                    prefLocked.split(",").filter { it.isNotEmpty() }.toHashSet()
                } else HashSet<String>()
                val fillerSet = if (prefFiller != null) {
                    prefFiller.split(",").filter { it.isNotEmpty() }.toHashSet()
                } else HashSet<String>()
                var previousRecommendPackages = emptyList<String>()
                var descriptionList = emptyList<String>()
                if (prefRecommend != null) {
                    previousRecommendPackages = prefRecommend.split(",").filter { it.isNotEmpty() }
                }
                // Descriptions are left unfiltered and matched to previousRecommendPackages by
                // index.
                if (prefDescs != null && prefDescs.length != 0) {
                    descriptionList = prefDescs.split(",")
                }
                val descMap = HashMap<String, Pair<Int, Int>>()
                // Each entry has the form "reason:percent". "3:45" maps to (3, 45) and "3:x" to
                // (3, 0), while "x:45" and "3" are skipped. Packages without a usable entry fall
                // back to (-1, 0) below.
                for ((idx, pkg) in previousRecommendPackages.withIndex()) {
                    val desc = descriptionList.getOrNull(idx)
                    if (desc != null) {
                        val colon = desc.split(":")
                        if (colon.size == 2) {
                            val sr = colon[0].toIntOrNull()
                            if (sr != null) {
                                val ip = colon[1].toIntOrNull() ?: 0
                                descMap[pkg] = Pair(sr, ip)
                            }
                        }
                    }
                }
                val fallbackApps = ArrayList<SecurityScanViewModel.ScanAppItem>()
                val usedFallback = HashSet<String>()
                for (pkg in previousRecommendPackages) {
                    if (!allPackages.contains(pkg)) continue
                    val meta = descMap[pkg] ?: Pair(-1, 0)
                    val reasonId = meta.first
                    val ip = meta.second
                    // Reason ids from 0 to 7 index descriptionResIds, and anything else yields "".
                    // The unlock-password reason is formatted with the percent, so ip 45 becomes
                    // "45%".
                    val reasonStr = if (reasonId < 0) "" else {
                        if (reasonId >= 0 && reasonId < 8) {
                            val resId = SecurityScanViewModel.descriptionResIds[reasonId]
                            if (resId == R.string.scan_reason_unlock_pwd) {
                                ResourceUtil.getFormattedString(resId, "$ip%")
                            } else ResourceUtil.getStringRes(resId)
                        } else ""
                    }
                    // A remembered non-filler package is kept and selected when it is in the saved
                    // locked list or is currently locked. A filler package is kept only while
                    // still locked, and is then always selected.
                    if (!fillerSet.contains(pkg)) {
                        val appInfo = allApps.find { it.packageName == pkg }
                        if (appInfo != null) {
                            val isSelected = pkg in lockedSet || pkg in lockedPackages
                            fallbackApps.add(
                                SecurityScanViewModel.ScanAppItem(appInfo, isSelected, reasonStr, reasonId, ip)
                            )
                            usedFallback.add(pkg)
                        }
                    } else if (pkg in lockedPackages) {
                        val appInfo = allApps.find { it.packageName == pkg }
                        if (appInfo != null) {
                            fallbackApps.add(
                                SecurityScanViewModel.ScanAppItem(appInfo, true, reasonStr, reasonId, ip)
                            )
                            usedFallback.add(pkg)
                        }
                    }
                }
                // Marks where additions begin, so only newly added items receive descriptions
                // below.
                val initialSize = fallbackApps.size
                val categories = listOf(
                    LockManager.InstanceHolder.INSTANCE.hotApps,
                    LockManager.InstanceHolder.INSTANCE.socialApps,
                    LockManager.InstanceHolder.INSTANCE.playerApps,
                    LockManager.InstanceHolder.INSTANCE.gameApps,
                    LockManager.InstanceHolder.INSTANCE.paymentApps,
                )
                val vm = argument as SecurityScanViewModel
                // Each category list is tried in order, and the keyword fill runs only if the list
                // is still short. Nothing is added once maxRecommend is reached.
                if (fallbackApps.size < maxRecommend) {
                    for (catPackages in categories) {
                        SecurityScanViewModel.fillFromPreferred(catPackages, allApps, lockedPackages, allPackages, usedFallback, fallbackApps, maxRecommend)
                    }
                    if (fallbackApps.size < maxRecommend) {
                        SecurityScanViewModel.fillByKeywords(allApps, lockedPackages, usedFallback, fallbackApps, maxRecommend)
                    }
                }
                val finalPreferredSet = ArrayList<String>()
                // Last resort: locked, unused apps that belong to any category are picked
                // uniformly at random without replacement. Example: max 5 with 3 items and 4
                // candidates adds 2 random picks.
                if (fallbackApps.size < maxRecommend) {
                    val categoryPkgSet = HashSet<String>()
                    for (catPkgs in categories) if (catPkgs != null) categoryPkgSet.addAll(catPkgs)
                    val candidates = ArrayList<AppInfo>()
                    for (app in lockStates) {
                        if (app.isLocked && !usedFallback.contains(app.packageName) && categoryPkgSet.contains(app.packageName)) {
                            candidates.add(app)
                        }
                    }
                    val remaining = candidates.toMutableList()
                    val rng = Random()
                    while (fallbackApps.size < maxRecommend && remaining.isNotEmpty()) {
                        val randIdx = rng.nextInt(remaining.size)
                        val pick = remaining.removeAt(randIdx)
                        fallbackApps.add(SecurityScanViewModel.ScanAppItem(pick, true, "", -1, 0))
                        usedFallback.add(pick.packageName)
                        finalPreferredSet.add(pick.packageName)
                    }
                }
                if (initialSize < fallbackApps.size) {
                    SecurityScanViewModel.AppDescriptionAssigner.assignDescriptions(fallbackApps.subList(initialSize, fallbackApps.size))
                }
                // A second pass covers any item whose descPoolIndex is still below zero, such as
                // restored items saved without a valid reason.
                val freshlyDescribed = ArrayList<SecurityScanViewModel.ScanAppItem>()
                for (item in fallbackApps) {
                    if (item.descPoolIndex < 0) freshlyDescribed.add(item)
                }
                if (freshlyDescribed.isNotEmpty()) {
                    SecurityScanViewModel.AppDescriptionAssigner.assignDescriptions(freshlyDescribed)
                }
                // The filler set keeps earlier fillers still in the list plus this run's random
                // picks; every other package drops out.
                val newFillerSet = HashSet<String>()
                for (item in fallbackApps) {
                    if (item.appInfo.packageName in fillerSet || item.appInfo.packageName in finalPreferredSet) {
                        newFillerSet.add(item.appInfo.packageName)
                    }
                }
                // Packages and "index:percent" descriptions are written in the same order, so the
                // next run can pair them by position.
                ProtoFactory.putString(
                    "security_scan_recommend_apps",
                    fallbackApps.joinToString(",") { it.appInfo.packageName }
                )
                ProtoFactory.putString(
                    "security_scan_descs",
                    fallbackApps.joinToString(",") { "${it.descPoolIndex}:${it.descPercent}" }
                )
                ProtoFactory.putString(
                    "security_scan_filler_apps",
                    newFillerSet.joinToString(",")
                )
                // Counts items not locked; for example, 5 items with 2 unlocked give 2.
                val riskCount = if (fallbackApps.isEmpty()) 0 else {
                    var sum = 0
                    for (item in fallbackApps) {
                        if (!item.isLocked) sum++
                    }
                    sum
                }
                val result = SecurityScanViewModel.SecurityScanResult(
                    lockedCount, riskCount, fallbackApps, showEmail, showSecurityAnswer, email, securityAnswer
                )
                // The risk count is stored before the result is posted.
                ProtoFactory.putInt(riskCount, "security_scan_risk_count")
                vm.scanResult.postValue(result)
            }
        }
    }
}
