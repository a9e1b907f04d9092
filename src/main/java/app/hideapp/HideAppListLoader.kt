/*
 * Builds, in run(), the flat row list that SelectAppHideViewModel shows, then posts it with a
 * first-character-to-row index through LiveData postValue. Apps whose package is among the first
 * 30 hot packages are flagged recommended, sorted with CategoryNameComparator and placed under the
 * first header. Every other app is sorted with AppLabelComparator and placed under the second
 * header. One maxCount budget covers pre-selection, and hot apps use it first. Header rows are
 * plain AppInfo objects told apart only by type, so the index map and the selectedApps copy both
 * work on positions and types in this one list.
 */
package app.hideapp

import android.text.TextUtils
import app.lock2.LockManager
import app.lock2.CategoryNameComparator
import app.lock2.AppLabelComparator
import app.util4.ResourceUtil
import app.db.entity.AppInfo
import com.talvelor.applock.R
import com.talvelor.applock.hideapp.guide.vm.SelectAppHideViewModel
import download.db.DownloadRecords
import pinyin.PinyinConverter
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

/**
 * Builds the grouped list: hot apps first, then the rest by label, each group under a header row,
 * and ticks (selected) up to vm.maxCount apps.
 */
internal class HideAppListLoader(private val viewModel: SelectAppHideViewModel) : Runnable {
    override fun run() {
        val vm = viewModel
        // One budget shared by both selection loops; with maxCount 0 nothing is selected.
        var countLeft = vm.maxCount
        val flatList = ArrayList<AppInfo>()
        val manager = LockManager.getInstance()
        val apps = manager.getAllApps()
        val liveData = vm.apps
        if (!apps.isNullOrEmpty()) {
            val hiddenApps = ArrayList<AppInfo>()
            val hotApps = ArrayList<String>(manager.hotApps)
            // Only the first 30 hot packages count; with 45 hot packages, the last 15 are ignored.
            val top = if (hotApps.size > 30) hotApps.subList(0, 30) else hotApps
            for (app in apps) {
                // Clears recommended and selected on every scanned app before reflagging, so earlier values do not
                // carry over.
                app.recommended = false
                app.selected = false
                if (top.contains(app.packageName)) {
                    app.recommended = true
                    hiddenApps.add(app)
                }
            }
            if (hiddenApps.isNotEmpty()) {
                val headerText = ResourceUtil.getStringRes(R.string.locker_top_paident_apps)
                val headerInfo = AppInfo()
                headerInfo.appName = headerText
                // Header rows use type 1, which the selectedApps filter below drops.
                headerInfo.type = 1
                flatList.add(headerInfo)

                Collections.sort(hiddenApps, CategoryNameComparator(manager))
                flatList.addAll(hiddenApps)

                for (info in hiddenApps) {
                    if (countLeft > 0) {
                        countLeft--
                        info.selected = true
                    }
                    // Each hot app is removed from apps even after the budget is spent, which
                    // leaves apps holding only the other apps, so no app appears under both
                    // headers.
                    apps.remove(info)
                }
            }

            if (!apps.isEmpty()) {
                val headerText2 = ResourceUtil.getStringRes(R.string.locker_select_other_apps)
                val headerInfo2 = AppInfo()
                headerInfo2.appName = headerText2
                headerInfo2.type = 1
                flatList.add(headerInfo2)

                Collections.sort(apps, AppLabelComparator())
                flatList.addAll(apps)

                // The remaining maxCount flags apps in label order; with maxCount 5 and 3 hot
                // apps, the first 2 here get selected.
                for (info in apps) {
                    if (countLeft > 0) {
                        countLeft--
                        info.selected = true
                    }
                    if (countLeft <= 0) break
                }

                // Maps a key to the app's position in flatList, with headers counted: 2 hot apps
                // put the second header at 3 and the first other app at 4. Only the first app for
                // each key is recorded, and apps are already in label order at this point.
                val indexMap = HashMap<String, Int>()
                for (app in apps) {
                    // The index key comes from fakeLabel, or from the label with whitespace stripped when
                    // fakeLabel is empty.
                    var namePy = if (TextUtils.isEmpty(app.fakeLabel)) {
                        val label = app.appName
                        val matcher = Pattern.compile("\\s*").matcher(label)
                        matcher.replaceAll("")
                    } else {
                        app.fakeLabel
                    }
                    if (DownloadRecords.containsChinese(namePy)) {
                        // Keys containing Chinese go through PinyinConverter.toPinyin and are
                        // uppercased before their first character is checked.
                        namePy = PinyinConverter.toPinyin(namePy).uppercase(Locale.getDefault())
                    }
                    // An empty key adds no index entry and the scan goes on.
                    if (namePy.isEmpty()) continue
                    val c = namePy[0]
                    // Every first character below 'A', such as a digit or punctuation, shares the
                    // "#" key.
                    if (c < 'A') {
                        val key = "#"
                        if (!indexMap.containsKey(key)) {
                            indexMap[key] = flatList.indexOf(app)
                        }
                    } else if (c <= 'Z' || c in 'a'..'z') {
                        val key = namePy.uppercase(Locale.getDefault())[0].toString()
                        if (!indexMap.containsKey(key)) {
                            indexMap[key] = flatList.indexOf(app)
                        }
                    } else {
                        // Any other first character, such as '[' or a non-Latin letter, writes "&"
                        // and stops the scan, so later apps get no index entries.
                        indexMap["&"] = flatList.indexOf(app)
                        break
                    }
                }
                vm.appIndexes.postValue(indexMap)
            } else {
                // With no non-hot apps, the index is posted as null.
                vm.appIndexes.postValue(null)
            }

            // vm.selectedApps gets only rows whose type is 0 or 2.
            val display = ArrayList<AppInfo>()
            for (info in flatList) {
                when (info.type) {
                    0, 2 -> display.add(info)
                }
            }
            // Cleared before refilling, so rows from an earlier run do not remain.
            vm.selectedApps.clear()
            vm.selectedApps.addAll(display)
            liveData.postValue(flatList)
        } else {
            // With no apps at all, an empty list is posted, and neither appIndexes nor
            // selectedApps is touched.
            liveData.postValue(flatList)
        }
    }
}
