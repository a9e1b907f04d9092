/*
 * Builds a security scan result by grouping installed apps into categories and publishing it to
 * SecurityScanBViewModel. It reads installed apps from LockManager and lock state from the
 * database, then either rebuilds the categories saved by an earlier scan or creates them fresh.
 * The categories are written back to the "security_scan_b_categories" preference as
 * key:pkg:locked,pkg:locked|key:..., so each run shapes what the next run reads. Only kind 1 does
 * any work; any other kind returns without effect. The result is stored on the model as
 * pendingScan and sent through scanResult with postValue, which LiveData accepts from a background
 * thread.
 */
package app.background2

import android.database.sqlite.SQLiteFullException
import app.db.entity.AppInfo
import app.lock2.LockManager
import app.media.ErrorFallback
import app.util.ProtoFactory
import com.talvelor.applock.securityscan.vm.SecurityScanBViewModel
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.database.db.LockDatabase
import java.util.Locale

/**
 * For kind 1, target must be a ViewModelActivity, which serves as the Context for the database and
 * for icon loading, and argument must be the SecurityScanBViewModel that receives the result.
 */
class SecurityScanTask(val kind: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        val source = target
        val payload = argument
        when (kind) {
            1 -> {
                val activity = source as ViewModelActivity<*, *>
                // A null list becomes empty, so in the saved-category branch no package can be
                // matched and every category is dropped.
                val installedApps: ArrayList<AppInfo> = LockManager.getInstance().getAllApps() ?: ArrayList()
                // A SQLiteFullException is passed to ErrorFallback.of, and its return value is
                // used as the stored list, so a full database does not abort the scan.
                val storedApps: Iterable<AppInfo> = try {
                    LockDatabase.getInstance(activity).lockStateDao().getAllApps() as ArrayList<AppInfo>
                } catch (e: SQLiteFullException) {
                    ErrorFallback.of(e)
                }
                // lockedCount counts every stored row marked locked, including duplicate rows,
                // while lockedPackages holds each package name once.
                val lockedPackages = HashSet<String>()
                var lockedCount = 0
                for (app in storedApps) {
                    if (app.isLocked) {
                        lockedPackages.add(app.packageName)
                        lockedCount++
                    }
                }
                val savedLocked = ProtoFactory.getStringOrDefault("security_scan_b_locked_apps", "")
                val previouslyLocked: HashSet<String> = if (savedLocked != null) {
                    // Empty segments are discarded, so a saved value of ",a,,b" gives the set {a,
                    // b}.
                    savedLocked.split(",").filter { it.length > 0 }.toHashSet()
                } else {
                    HashSet()
                }
                val savedCategories = ProtoFactory.getStringOrDefault("security_scan_b_categories", "")
                // usedPackages keeps any app from appearing in two categories, both across saved
                // entries and during the refill passes.
                val usedPackages = HashSet<String>()
                val categories = ArrayList<SecurityScanBViewModel.ScanBCategory>()
                val installedPackages = HashSet<String>()
                for (app in installedApps) {
                    installedPackages.add(app.packageName)
                }
                val model = payload as SecurityScanBViewModel
                // An absent or empty saved string is treated as a first scan and goes to the else
                // branch.
                if (savedCategories != null && savedCategories.length != 0) {
                    for (categoryEntry in savedCategories.split("|")) {
                        // With limit 2, everything after the first colon stays in parts[1], even
                        // though it contains colons of its own; an entry with no colon is skipped.
                        val parts = categoryEntry.split(":", limit = 2)
                        if (parts.size >= 2) {
                            val key = parts[0]
                            // "social" and unknown keys share the default title
                            val titleRes = when (key) {
                                "player" -> 2131821370
                                "payment" -> 2131821546
                                "games" -> 2131821086
                                else -> 2131820648
                            }
                            val packageEntries = parts[1].split(",").filter { it.length > 0 }
                            val items = ArrayList<SecurityScanViewModel.ScanAppItem>()
                            var missing = false
                            for (packageEntry in packageEntries) {
                                // Each package entry is name:locked, but the saved flag is not
                                // read. Lock state comes from previouslyLocked or the database, so
                                // "com.x:true" with com.x in neither set becomes an unlocked item.
                                val fields = packageEntry.split(":")
                                if (fields.size >= 2) {
                                    val packageName = fields[0]
                                    // A package already placed in an earlier category is skipped
                                    // and does not count as missing.
                                    if (!usedPackages.contains(packageName)) {
                                        val app = installedApps.firstOrNull { it.packageName == packageName }
                                        if (app != null) {
                                            val locked = previouslyLocked.contains(packageName) || lockedPackages.contains(packageName)
                                            items.add(SecurityScanViewModel.ScanAppItem(app, locked, "", -1, 0))
                                            usedPackages.add(packageName)
                                        } else {
                                            // A saved package that is no longer installed sets
                                            // missing, which is the only trigger for the refill
                                            // below.
                                            missing = true
                                        }
                                    }
                                }
                            }
                            // Refill the category with up to five apps when a saved app is gone
                            if (missing && items.size < 5) {
                                // The refill runs only when something was missing, so a category
                                // that simply had fewer than five saved apps is left as it is. A
                                // key that is not one of the four known ones gets no keywords and
                                // no candidates, so its refill adds nothing.
                                val keywords: Array<String> = when (key) {
                                    "player" -> SecurityScanBViewModel.mediaKeywords
                                    "social" -> SecurityScanBViewModel.chatKeywords
                                    "payment" -> SecurityScanBViewModel.paymentKeywords
                                    "games" -> SecurityScanBViewModel.gameKeywords
                                    else -> arrayOf()
                                }
                                val manager = LockManager.Holder.instance
                                val candidates: Iterable<String>? = when (key) {
                                    "player" -> manager.playerApps
                                    "social" -> manager.socialApps
                                    "payment" -> manager.paymentApps
                                    "games" -> manager.gameApps
                                    else -> null
                                }
                                if (candidates != null) {
                                    // The first pass follows the manager's list for this key in
                                    // its own order and takes only packages that are installed,
                                    // not locked and not used yet.
                                    for (candidate in candidates) {
                                        if (items.size >= 5) {
                                            break
                                        }
                                        if (!usedPackages.contains(candidate) && !lockedPackages.contains(candidate) && installedPackages.contains(candidate)) {
                                            val app = installedApps.firstOrNull { it.packageName == candidate }
                                            if (app != null) {
                                                items.add(SecurityScanViewModel.ScanAppItem(app, false, "", -1, 0))
                                                usedPackages.add(candidate)
                                            }
                                        }
                                    }
                                }
                                if (items.size < 5) {
                                    // The second pass walks the installed apps in list order and
                                    // takes each one whose lower-cased package name contains any
                                    // keyword. The inner break stops an app from being added twice
                                    // when it matches several keywords.
                                    for (app in installedApps) {
                                        if (items.size >= 5) {
                                            break
                                        }
                                        val packageName = app.packageName
                                        if (!usedPackages.contains(packageName) && !lockedPackages.contains(packageName)) {
                                            // The !! throws NullPointerException if an installed
                                            // app without a package name reaches this point.
                                            val lowerName = packageName!!.lowercase(Locale.ROOT)
                                            for (keyword in keywords) {
                                                if (lowerName.contains(keyword, false)) {
                                                    items.add(SecurityScanViewModel.ScanAppItem(app, false, "", -1, 0))
                                                    usedPackages.add(packageName)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A category left with no items is not kept, so it also disappears
                            // from the string saved below.
                            if (!items.isEmpty()) {
                                val extras = model.loadAppIcons(activity, items)
                                categories.add(SecurityScanBViewModel.ScanBCategory(key, titleRes, items, extras))
                            }
                        }
                    }
                } else {
                    // A first scan has nothing stored, so the unlocked installed apps are sorted into
                    // the categories social 1, payment 2, player 3 and games 4; empty ones are dropped.
                    val manager = LockManager.Holder.instance
                    // All four calls pass the same usedPackages, lockedPackages and
                    // installedPackages sets to buildCategory, and the categories keep the order
                    // of these calls.
                    fun build(key: String, titleRes: Int, preferred: List<String>?, keywords: Array<String>) =
                        model.buildCategory(key, titleRes, preferred, keywords, installedApps, lockedPackages, installedPackages, usedPackages)
                    categories.addAll(listOfNotNull(
                        build("social", 2131820648, manager.socialApps, SecurityScanBViewModel.chatKeywords),
                        build("payment", 2131821546, manager.paymentApps, SecurityScanBViewModel.paymentKeywords),
                        build("player", 2131821370, manager.playerApps, SecurityScanBViewModel.mediaKeywords),
                        build("games", 2131821086, manager.gameApps, SecurityScanBViewModel.gameKeywords)
                    ))
                }
                // The string is written in the same key:pkg:locked form that the saved branch
                // parses. For example, social holding a locked app a and an unlocked app b becomes
                // "social:a:true,b:false".
                val builder = StringBuilder()
                categories.forEachIndexed { index, category ->
                    if (index > 0) {
                        builder.append("|")
                    }
                    builder.append(category.categoryName)
                    builder.append(":")
                    builder.append(category.apps.joinToString(",") { "${it.appInfo.packageName}:${it.isLocked}" })
                }
                ProtoFactory.putString("security_scan_b_categories", builder.toString())
                var riskCount = 0
                for (category in categories) {
                    // riskCount is the number of unlocked items across all kept categories;
                    // categories with 3 and 2 unlocked items give 5.
                    riskCount += category.apps.count { !it.isLocked }
                }
                val result = SecurityScanBViewModel.ScanBResult(categories, lockedCount, riskCount)
                // putInt takes the value before the key here, unlike putString above.
                ProtoFactory.putInt(riskCount, "security_scan_risk_count")
                // pendingScan and the posted result share the same categories list and riskCount.
                model.pendingScan = SecurityScanBViewModel.PendingScanData(categories, riskCount)
                model.scanResult.postValue(result)
            }
        }
    }
}
