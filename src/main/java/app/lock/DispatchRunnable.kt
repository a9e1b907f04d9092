/*
 * Runs one queued action chosen by kind: it either forwards a download event to its activity or
 * computes a security scan result for a view model. The scan branch reads the recovery settings,
 * the installed apps from LockManager and the lock states from LockDatabase. It then picks up to a
 * target number of apps in three passes: preferred category lists, keyword matching, and finally
 * random locked apps from the preferred lists. It counts the picked apps that are not locked,
 * stores the pending scan data on the view model and posts the result through scanResult. Kinds
 * other than 1 and 3 do nothing.
 */
package app.lock

import android.database.sqlite.SQLiteFullException
import android.text.TextUtils
import app.collections.CollectionUtil2
import app.collections.ListUtils
import app.db.entity.AppInfo
import events.DownloadEvent
import app.lock2.LockManager
import app.media.ErrorFallback
import app.util.ProtoFactory
import com.talvelor.applock.securityscan.SecurityScanActivity
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel
import com.talvelor.bases.database.db.LockDatabase
import com.talvelor.browser.download.BrowserDownloadActivity
import java.util.Random

/**
 * kind fixes which target and argument types are expected (1 the security scan, 3 a browser download
 * event); a mismatch throws ClassCastException.
 */
class DispatchRunnable(val kind: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        val t = target
        val a = argument
        when (kind) {
            3 -> {
                (t as BrowserDownloadActivity).onEventMainThread(a as DownloadEvent)
            }
            1 -> {
                val activity = t as SecurityScanActivity
                val viewModel = a as SecurityScanViewModel
                val hasEmail = !TextUtils.isEmpty(ProtoFactory.getStringOrDefault("setting_email_address", ""))
                val hasAnswer = !TextUtils.isEmpty(ProtoFactory.getStringOrDefault("setting_security_answer", ""))
                // This local target is the number of apps to pick and shadows the constructor's
                // target inside this branch. It is 8 when both an email and a security answer are
                // saved, otherwise 5.
                val target = if (hasEmail && hasAnswer) 8 else 5

                val scannedAppsList = LockManager.Holder.INSTANCE.getAllApps()
                // A null app list from LockManager is treated as no installed apps, so every later
                // pass sees an empty list.
                val scannedAppsMutable = scannedAppsList ?: ArrayList<AppInfo>()

                // When the database is full, the read falls back to whatever ErrorFallback.handle
                // returns instead of failing the scan.
                val dbInfoList = try {
                    @Suppress("UNCHECKED_CAST")
                    (LockDatabase.getInstance(activity).lockStateDao().allApps as ArrayList<AppInfo>)
                } catch (ex: SQLiteFullException) {
                    ErrorFallback.handle<ArrayList<AppInfo>>(ex)
                }

                val lockedPkgNames = HashSet<String>()
                var lockedCount2 = 0
                // lockedCount2 counts locked rows across the whole database, not only among the
                // picked apps, and becomes the first value of the result.
                for (info in dbInfoList) {
                    if (info.isLocked) {
                        lockedPkgNames.add(info.packageName)
                        lockedCount2++
                    }
                }

                val scannedPkgNames = HashSet<String>()
                for (appInfo in scannedAppsMutable) {
                    scannedPkgNames.add(appInfo.packageName)
                }

                val manager = LockManager.Holder.INSTANCE
                val hotApps = manager.hotApps
                val socialApps = manager.socialApps
                val playerApps = manager.playerApps
                val gameApps = manager.gameApps
                val chatApps = manager.communicationApps

                val preferredLists = ListUtils.merge(hotApps, socialApps, playerApps, gameApps, chatApps)
                val selectedApps = ArrayList<SecurityScanViewModel.ScanAppItem>()
                val selectedPkgNames = HashSet<String>()

                // Preferred lists are offered in merge order, and the shared selection sets and
                // list carry picks from one call to the next.
                for (list in preferredLists) {
                    SecurityScanViewModel.fillFromPreferred(list, scannedAppsMutable, lockedPkgNames, scannedPkgNames, selectedPkgNames, selectedApps, target)
                }

                if (selectedApps.size < target) {
                    SecurityScanViewModel.fillByKeywords(scannedAppsMutable, lockedPkgNames, selectedPkgNames, selectedApps, target)
                }

                val fillerPkgNames = ArrayList<AppInfo>()

                // Last pass, run only while still short: locked database apps that appear in any
                // preferred list and were not already picked are added at random and also recorded
                // as filler. For example, with a target of 5 and three picks so far, at most two
                // are added, or fewer if candidates run out.
                if (selectedApps.size < target) {
                    val preferredUnion = HashSet<String>()
                    for (list in preferredLists) {
                        if (list != null) {
                            preferredUnion.addAll(list)
                        }
                    }

                    val candidates = ArrayList<AppInfo>()
                    for (info in dbInfoList) {
                        if (info.isLocked && !selectedPkgNames.contains(info.packageName) && preferredUnion.contains(info.packageName)) {
                            candidates.add(info)
                        }
                    }

                    val candidatesList = CollectionUtil2.toArrayList(candidates)
                    val random = Random()
                    while (selectedApps.size < target && !candidatesList.isEmpty()) {
                        val index = random.nextInt(candidatesList.size)
                        // removeAt takes the candidate out of the pool, so no app can be drawn
                        // twice.
                        val info = candidatesList.removeAt(index)
                        selectedApps.add(SecurityScanViewModel.ScanAppItem(info, true, "", -1, 0))
                        selectedPkgNames.add(info.packageName)
                        fillerPkgNames.add(info)
                    }
                }

                SecurityScanViewModel.AppDescriptionAssigner.assignDescriptions(selectedApps)

                // Counts the picked items whose isLocked is false.
                var countUnchecked = 0
                for (item in selectedApps) {
                    if (!item.isLocked) {
                        countUnchecked++
                    }
                }

                val result = SecurityScanViewModel.SecurityScanResult(
                    lockedCount2, countUnchecked, selectedApps,
                    !hasEmail, !hasAnswer, hasEmail, hasAnswer
                )
                // pendingScan is set before postValue, which hands the value to observers later on
                // the main thread, so observers that read pendingScan find this scan's data.
                viewModel.pendingScan = SecurityScanViewModel.PendingScanData(selectedApps, fillerPkgNames, !hasEmail, !hasAnswer, target, countUnchecked)
                viewModel.scanResult.postValue(result)
            }
        }
    }
}
