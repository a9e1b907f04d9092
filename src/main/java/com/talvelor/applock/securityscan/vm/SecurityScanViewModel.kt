/*
 * Holds the data types and static helpers for the security scan: result and pending-data holders,
 * a per-app item, and routines that fill a recommendation list. fillFromPreferred and
 * fillByKeywords append to one output list under a shared maxCount and usedPackages set, so
 * calling them in sequence tops the list up without duplicates. AppDescriptionAssigner then gives
 * each item a text drawn from eight string resources, cycling through shuffled orders so no
 * description repeats until all eight have been used.
 */
package com.talvelor.applock.securityscan.vm

import androidx.lifecycle.MutableLiveData
import com.talvelor.bases.component.activitys.BaseViewModel
import app.db.entity.AppInfo
import app.util4.ResourceUtil

class SecurityScanViewModel : BaseViewModel() {

    data class SecurityScanResult(
        val lockedCount: Int,
        val riskCount: Int,
        val recommendedApps: ArrayList<ScanAppItem>,
        val showEmail: Boolean,
        val showQuestion: Boolean,
        val hasRecoveryEmail: Boolean,
        val hasSecurityQuestion: Boolean
    )

    /**
     * Every item built by the helpers here starts unlocked, with an empty desc, descPoolIndex -1
     * and descPercent 0, until assignDescriptions fills in the last three.
     */
    data class ScanAppItem(
        val appInfo: AppInfo,
        var isLocked: Boolean,
        var desc: String,
        var descPoolIndex: Int,
        var descPercent: Int
    )

    data class PendingScanData(
        val recommendedApps: ArrayList<ScanAppItem>,
        val fillerPackages: ArrayList<AppInfo>,
        val showEmail: Boolean,
        val showQuestion: Boolean,
        val maxRecommend: Int,
        val riskCount: Int
    )

    object AppDescriptionAssigner {
        @JvmStatic
        fun assignDescriptions(apps: List<ScanAppItem>) {
            if (apps.isEmpty()) return

            // Indices into descriptionResIds are drawn without replacement: nine apps get all
            // eight descriptions once, and the ninth starts a fresh shuffle.
            val pool = (0 until 8).toMutableList()
            java.util.Collections.shuffle(pool)
            var poolIndex = 0
            val random = java.util.Random()

            for (app in apps) {
                if (poolIndex >= pool.size) {
                    java.util.Collections.shuffle(pool)
                    poolIndex = 0
                }
                val descIdx = pool[poolIndex++]
                val resId = descriptionResIds[descIdx]
                val percent: Int
                // This description's format string takes a percentage
                if (resId == 2131821309) {
                    // nextInt(21) yields 0 to 20, so the percent ranges from 75 to 95 inclusive.
                    percent = random.nextInt(21) + 75
                } else {
                    percent = 0
                }
                app.descPoolIndex = descIdx
                app.descPercent = percent
                if (descIdx >= 0 && descIdx < 8) {
                    val descRes = descriptionResIds[descIdx]
                    if (descRes == 2131821309) {
                        // The percentage is passed as text, so 82 becomes "82%".
                        app.desc = ResourceUtil.getFormattedString(descRes, "$percent%")
                    } else {
                        app.desc = ResourceUtil.getStringRes(descRes)
                    }
                } else {
                    app.desc = ""
                }
            }
        }
    }

    val scanResult = MutableLiveData<SecurityScanResult>()
    var pendingScan: PendingScanData? = null

    companion object {
        @JvmField
        val chatKeywords = arrayOf("chat", "message", "messenger", "social", "talk")
        @JvmField
        val mediaKeywords = arrayOf("video", "media", "player", "gallery", "photo", "camera", "image")
        @JvmField
        val paymentKeywords = arrayOf("pay", "wallet", "bank", "finance", "cash")
        @JvmField
        val gameKeywords = arrayOf("game", "play")

        /**
         * Exactly eight ids, matching the pool of 8 indices in assignDescriptions; changing the
         * count means changing both.
         */
        @JvmField
        val descriptionResIds = intArrayOf(
            2131821306,
            2131821307,
            2131821308,
            2131821309,
            2131821310,
            2131821311,
            2131821312,
            2131821313
        )

        @JvmStatic
        fun fillByKeywords(
            installedApps: ArrayList<AppInfo>,
            unlockedPackages: HashSet<String>,
            usedPackages: HashSet<String>,
            output: ArrayList<ScanAppItem>,
            maxCount: Int
        ) {
            // Groups are tried in this fixed order, so chat matches fill the list before media,
            // game and payment; with maxCount 3 and three chat apps, no other group is reached.
            val keywordGroups = arrayOf(chatKeywords, mediaKeywords, gameKeywords, paymentKeywords)
            for (keywords in keywordGroups) {
                if (output.size >= maxCount) break
                for (appInfo in installedApps) {
                    if (output.size >= maxCount) break
                    val pkg = appInfo.packageName
                    // Unlike fillFromPreferred there is no allowed-set check, so any installed app
                    // that is neither unlocked nor already used can match.
                    if (pkg in usedPackages || pkg in unlockedPackages) continue
                    val pkgLower = pkg.lowercase()
                    for (keyword in keywords) {
                        // One keyword hit is enough, and break prevents adding the same app once
                        // per matching keyword.
                        if (pkgLower.contains(keyword)) {
                            output.add(ScanAppItem(appInfo, false, "", -1, 0))
                            usedPackages.add(pkg)
                            break
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun fillFromPreferred(
            preferredPkgs: List<String>?,
            installedApps: ArrayList<AppInfo>,
            unlockedPackages: HashSet<String>,
            allowedPackages: HashSet<String>,
            usedPackages: HashSet<String>,
            output: ArrayList<ScanAppItem>,
            maxCount: Int
        ) {
            // Returns at once when no preferred list is given or the output is already full.
            if (preferredPkgs == null || output.size >= maxCount) return
            for (pkg in preferredPkgs) {
                if (output.size >= maxCount) break
                // A preferred package must be in allowedPackages and be neither unlocked nor
                // already used.
                if (pkg in usedPackages || pkg in unlockedPackages || pkg !in allowedPackages) continue
                // Preferred packages missing from installedApps are skipped and do not count
                // toward maxCount; each lookup scans the installed list linearly.
                val appInfo = installedApps.firstOrNull { it.packageName == pkg }
                if (appInfo != null) {
                    output.add(ScanAppItem(appInfo, false, "", -1, 0))
                    usedPackages.add(pkg)
                }
            }
        }
    }
}
