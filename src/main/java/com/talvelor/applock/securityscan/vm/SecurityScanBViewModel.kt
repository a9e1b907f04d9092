/*
 * Builds the category groups for the B variant of the security scan and persists them. startScan
 * hands the work to a SecurityScanTask on a thread pool. buildCategory is called once per category
 * with a shared usedPackageNames set, so an app placed in one category is excluded from later ones
 * and call order decides which category gets it. Each category holds at most five apps and at most
 * maxCategories icons. saveScanResult consumes pendingScan once, serialising its categories and
 * risk count.
 */
package com.talvelor.applock.securityscan.vm

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.MainApplication
import app.background2.SecurityScanTask
import com.talvelor.bases.component.activitys.BaseViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import app.icon.loader.IconUtils
import app.lock2.LockManager
import app.db.entity.AppInfo
import app.util.ProtoFactory
import app.util6.ThreadUtils

/**
 * 安全扫描 B 版 ViewModel. 处理扫描和分类构建和保存.
 */
class SecurityScanBViewModel : BaseViewModel() {

    /**
     * One displayed group: the apps picked for it plus the icons from loadAppIcons; isExpanded is
     * mutable and starts collapsed.
     */
    data class ScanBCategory(
        val categoryName: String,
        val titleRes: Int,
        val apps: ArrayList<SecurityScanViewModel.ScanAppItem>,
        var drawableList: ArrayList<Drawable>,
        var isExpanded: Boolean = false
    )

    data class ScanBResult(
        val categories: ArrayList<ScanBCategory>,
        val lockedCount: Int,
        val riskCount: Int
    ) {
        /**
         * equals is still generated by the data class from the same three fields, so equal results
         * still produce equal hashes.
         */
        override fun hashCode(): Int = (lockedCount * 31 + riskCount) * 31 + categories.hashCode()

        override fun toString(): String =
            "ScanBResult(lockedCount=$lockedCount, riskCount=$riskCount, categories=$categories)"
    }

    data class PendingScanData(
        val categories: ArrayList<ScanBCategory>,
        val riskCount: Int
    )

    val scanResult = MutableLiveData<ScanBResult>()
    var pendingScan: PendingScanData? = null

    /**
     * Caps how many icons loadAppIcons returns for one category; it does not limit how many
     * categories are built.
     */
    var maxCategories = 4

    /**
     * Keywords are matched as substrings of the lowercased package name, so short ones such as
     * "pay" or "play" also hit longer words that contain them.
     */
    companion object {
        @JvmField
        val chatKeywords = arrayOf(
            "chat", "message", "messenger", "social", "talk"
        )
        @JvmField
        val mediaKeywords = arrayOf(
            "video", "media", "player", "gallery", "photo", "camera", "image"
        )
        @JvmField
        val paymentKeywords = arrayOf(
            "pay", "wallet", "bank", "finance", "cash"
        )
        @JvmField
        val gameKeywords = arrayOf(
            "game", "play"
        )
    }

    /**
     * 启动扫描.
     */
    fun startScan(context: Context) {
        // The cast throws ClassCastException unless the context is a ViewModelActivity.
        ThreadUtils.executeOnPool(4, SecurityScanTask(1, context as ViewModelActivity<*, *>, this))
    }

    /**
     * 从扫描候选应用中按关键字分类.
     */
    fun buildCategory(
        categoryName: String,
        titleRes: Int,
        preferred: List<String>?,
        keywords: Array<String>,
        fillerCandidates: ArrayList<AppInfo>,
        unlockedSet: HashSet<String>,
        lockedSet: HashSet<String>,
        usedPackageNames: HashSet<String>
    ): ScanBCategory? {
        val selectedApps = ArrayList<SecurityScanViewModel.ScanAppItem>()

        // First pass takes preferred packages in order, but only those in lockedSet, not in
        // unlockedSet, not already used, and present in fillerCandidates.
        if (preferred != null) {
            for (pkg in preferred) {
                // Each category is capped at five apps.
                if (selectedApps.size >= 5) break
                if (pkg !in usedPackageNames && pkg !in unlockedSet && pkg in lockedSet) {
                    val appInfo = fillerCandidates.firstOrNull { it.packageName == pkg }
                    if (appInfo != null) {
                        selectedApps.add(SecurityScanViewModel.ScanAppItem(appInfo, false, "", -1, 0))
                        // Marking the package used keeps later buildCategory calls that share this
                        // set from picking it again.
                        usedPackageNames.add(pkg)
                    }
                }
            }
        }

        // Second pass tops up by keyword from fillerCandidates; unlike the first pass it does not
        // require membership in lockedSet.
        if (selectedApps.size < 5) {
            for (filler in fillerCandidates) {
                if (selectedApps.size >= 5) break
                val pkg = filler.packageName
                if (pkg in usedPackageNames || pkg in unlockedSet) continue
                // Lowercasing makes the match case-insensitive: a package containing "Wallet"
                // matches the keyword "wallet".
                val pkgLower = pkg.lowercase()
                for (keyword in keywords) {
                    if (pkgLower.contains(keyword)) {
                        selectedApps.add(SecurityScanViewModel.ScanAppItem(filler, false, "", -1, 0))
                        usedPackageNames.add(pkg)
                        // One keyword hit is enough, and break stops the same app being added
                        // twice.
                        break
                    }
                }
            }
        }

        // A category with no match in either pass is dropped instead of being shown empty.
        if (selectedApps.isEmpty()) return null

        val drawables = loadAppIcons(MainApplication.appContext, selectedApps)
        return ScanBCategory(categoryName, titleRes, selectedApps, drawables)
    }

    /**
     * 加载应用图标.
     */
    fun loadAppIcons(
        context: Context,
        apps: ArrayList<SecurityScanViewModel.ScanAppItem>
    ): ArrayList<Drawable> {
        // Unlocked items are preferred, and the whole list is used only when every item is locked;
        // items from buildCategory all start unlocked, so there every item is used.
        val lockedList = if (apps.any { !it.isLocked }) {
            apps.filter { !it.isLocked }
        } else apps

        val result = ArrayList<Drawable>()
        // When a package has a fake icon entry, its second value is cast to String and passed to
        // IconUtils, falling back to the real application icon if that returns null.
        val fakeIconMap = LockManager.Holder.INSTANCE.fakeIcons

        for (i in lockedList.indices) {
            val pkg = lockedList[i].appInfo.packageName
            // A package whose icon cannot be loaded, such as one uninstalled since the scan, is
            // skipped silently and does not count toward the cap.
            try {
                val fakeInfo = fakeIconMap?.get(pkg)
                val icon: Drawable
                if (fakeInfo != null) {
                    icon = IconUtils.loadDrawable(context, fakeInfo.second as String)
                        ?: context.packageManager.getApplicationIcon(pkg)
                } else {
                    icon = context.packageManager.getApplicationIcon(pkg)
                }
                result.add(icon)
                // With the default of 4, a five-app category yields at most four icons.
                if (result.size >= maxCategories) break
            } catch (ignored: Exception) {
            }
        }
        return result
    }

    /**
     * 保存扫描结果到 ProtoFactory.
     */
    fun saveScanResult() {
        // Clearing the field before writing means a repeated call returns early and saves nothing.
        val pending = pendingScan ?: return
        pendingScan = null

        // Format is "name:pkg1:flag,pkg2:flag|name2:pkg3:flag", with categories in list order.
        val categoriesString = StringBuilder()
        // Example: a category chat with apps a and b, then pay with app c, gives
        // "chat:a:false,b:false|pay:c:false".
        for (i in pending.categories.indices) {
            val category = pending.categories[i]
            if (i > 0) categoriesString.append("|")
            categoriesString.append(category.categoryName)
            categoriesString.append(":")
            categoriesString.append(
                category.apps.joinToString(",") { "${it.appInfo.packageName}:${it.isLocked}" }
            )
        }

        ProtoFactory.putString("security_scan_b_categories", categoriesString.toString())
        // The locked-apps key is overwritten with an empty string on every save.
        ProtoFactory.putString("security_scan_b_locked_apps", "")
        // Time is stored in epoch milliseconds; putLong and putInt both take the value before the
        // key.
        ProtoFactory.putLong(System.currentTimeMillis(), "last_security_scan_time")
        ProtoFactory.putInt(pending.riskCount, "security_scan_risk_count")
    }
}
