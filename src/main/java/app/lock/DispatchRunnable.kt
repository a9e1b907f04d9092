package app.lock

import android.database.sqlite.SQLiteFullException
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.collections.CollectionUtil2
import app.collections.ListUtils
import app.core.AsyncTaskHolder
import app.db.entity.AppInfo
import app.download.DownloadEvent
import app.livedata.LiveDataBinder
import app.lock2.LockManager
import app.media.ErrorFallback
import app.ui.listener.TypedInvoker
import app.util.ProtoFactory
import com.talvelor.applock.securityscan.SecurityScanActivity
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel
import com.talvelor.bases.database.db.LockDatabase
import com.talvelor.browser.download.BrowserDownloadActivity
import java.util.Random

/**
 * kind fixes which target and argument types are expected; a mismatch throws ClassCastException.
 * Any kind outside 0 to 3 takes the LiveDataBinder branch.
 */
class DispatchRunnable(val kind: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        val t = target
        val a = argument
        when (kind) {
            3 -> {
                BrowserDownloadActivity.forwardDownloadEvent(t as BrowserDownloadActivity, a as DownloadEvent)
            }
            2 -> {
                val s = a as ArrayList<*>
                val h = t as AsyncTaskHolder
                val w = h.guard
                try {
                    h.process(s)
                } finally {
                    w.release()
                }
            }
            1 -> {
                val activity = t as SecurityScanActivity
                val viewModel = a as SecurityScanViewModel
                val hasEmail = !TextUtils.isEmpty(ProtoFactory.getStringOrDefault("setting_email_address", ""))
                val hasAnswer = !TextUtils.isEmpty(ProtoFactory.getStringOrDefault("setting_security_answer", ""))
                // The scan aims for 8 apps when both email and security answer are set, otherwise
                // 5.
                val target = if (hasEmail && hasAnswer) 8 else 5

                val scannedAppsList = LockManager.Holder.INSTANCE.getScannedApps()
                // A null scanned list is treated as empty.
                val scannedAppsMutable = scannedAppsList ?: ArrayList<AppInfo>()

                // On a full database, the value returned by ErrorFallback.handle is used as the
                // row list.
                val dbInfoList = try {
                    LockDatabase.getInstance(activity).lockStateDao().getAll()
                } catch (ex: SQLiteFullException) {
                    ErrorFallback.handle(ex)
                }

                val lockedPkgNames = HashSet<String>()
                // Counts locked rows, so a package stored twice counts twice while the set holds
                // it once.
                var lockedCount2 = 0
                for (info in dbInfoList) {
                    if (info.locked) {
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
                val chatApps = manager.chatApps

                val preferredLists = ListUtils.merge(hotApps, socialApps, playerApps, gameApps, chatApps)
                val selectedApps = ArrayList<SecurityScanViewModel.ScanAppItem>()
                val selectedPkgNames = HashSet<String>()

                // Preferred lists fill first in merge order; the keyword pass runs only if the
                // target is still unmet.
                for (list in preferredLists) {
                    SecurityScanViewModel.fillFromPreferred(list, scannedAppsMutable, lockedPkgNames, scannedPkgNames, selectedPkgNames, selectedApps, target)
                }

                if (selectedApps.size < target) {
                    SecurityScanViewModel.fillByKeywords(scannedAppsMutable, lockedPkgNames, selectedPkgNames, selectedApps, target)
                }

                val fillerPkgNames = ArrayList<String>()

                // Last resort: locked apps from any preferred list that are not yet selected,
                // drawn at random without repeats until the target is met or candidates run out.
                // The result can still fall short of the target.
                if (selectedApps.size < target) {
                    val preferredUnion = HashSet<String>()
                    for (list in preferredLists) {
                        if (list != null) {
                            preferredUnion.addAll(list)
                        }
                    }

                    val candidates = ArrayList<AppInfo>()
                    for (info in dbInfoList) {
                        if (info.locked && !selectedPkgNames.contains(info.packageName) && preferredUnion.contains(info.packageName)) {
                            candidates.add(info)
                        }
                    }

                    val candidatesList = CollectionUtil2.toArrayList(candidates)
                    val random = Random()
                    while (selectedApps.size < target && !candidatesList.isEmpty()) {
                        val index = random.nextInt(candidatesList.size)
                        val info = candidatesList.removeAt(index)
                        // Fillers are created checked and are recorded separately in
                        // fillerPkgNames.
                        selectedApps.add(SecurityScanViewModel.ScanAppItem(info, true, "", -1, 0))
                        selectedPkgNames.add(info.packageName)
                        fillerPkgNames.add(info.packageName)
                    }
                }

                SecurityScanViewModel.AppDescriptionAssigner.assignDescriptions(selectedApps)

                // Checked fillers never add to this count.
                var countUnchecked = 0
                for (item in selectedApps) {
                    if (!item.checked) {
                        countUnchecked++
                    }
                }

                val result = SecurityScanViewModel.SecurityScanResult(
                    lockedCount2, countUnchecked, selectedApps,
                    !hasEmail, !hasAnswer, hasEmail, hasAnswer
                )
                // Stored before the result is posted, so a scanResult observer can read it.
                viewModel.pendingScan = SecurityScanViewModel.PendingScanData(selectedApps, fillerPkgNames, !hasEmail, !hasAnswer, target, countUnchecked)
                // postValue delivers the result to observers on the main thread.
                viewModel.scanResult.postValue(result)
            }
            0 -> {
                val listener = t as CoreListener
                val core = listener.inner.outer
                val event2 = a as CoreEvent
                core.listeners.dispatch(25, TypedInvoker(event2, 1))
            }
            else -> {
                val binder = t as LiveDataBinder
                val data = a as MutableLiveData<*>
                LiveDataBinder.bind(binder, data)
            }
        }
    }
}
