/*
 * Builds the app list for the custom-unlock-time picker as a Runnable. It loads locked-app
 * records, applies disguised labels and icons, adds the recent-apps and uninstall-protection
 * entries when those locks are on, and flags apps named in a stored rule. The list is then sorted
 * by label and scanned to map each initial to the position of its first record. The map, the
 * sorted list and a copy of it go to the view model, the first two through its LiveData.
 */
package app.applock.sort

import android.database.sqlite.SQLiteFullException
import android.text.TextUtils
import android.util.Pair
import app.db.entity.AppInfo
import app.lock2.AppLabelComparator
import app.lock2.LockManager
import app.media.ErrorFallback
import pinyin.PinyinConverter
import download.db.DownloadRecords
import app.util4.ResourceUtil
import com.talvelor.applock.customlock.CustomUnlockTimeSelectAppActivity
import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel
import com.talvelor.bases.database.db.CustomUnlockTimeDatabase
import com.talvelor.bases.database.db.LockDatabase
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern

/**
 * Only what == 1 does anything. In that case arg1 must be the picker activity and arg2 its view
 * model, or the casts throw ClassCastException.
 */
class AppSortTask constructor(val what: Int, val arg1: Any, val arg2: Any) : Runnable {

    override fun run() {
        when (what) {
            1 -> {

                val context = arg1 as CustomUnlockTimeSelectAppActivity

                // A full database is not rethrown: whatever ErrorFallback.recover returns becomes
                // the list, and later entries are appended to it.
                val records: ArrayList<AppInfo> = try {
                    val lockDatabase = LockDatabase.getInstance(context)
                    @Suppress("UNCHECKED_CAST")
                    (lockDatabase.lockStateDao().allApps as ArrayList<AppInfo>)
                } catch (e: SQLiteFullException) {
                    ErrorFallback.recover(e)
                }

                val cache = LockManager.sCache
                val lockManager = LockManager.Holder.INSTANCE

                val fakeIcons = lockManager.fakeIcons
                // A package found in the fake-icon map takes the pair's first value as its shown
                // label and its second as its icon path; other records keep their real label.
                for (record in records) {
                    val iconUri: Pair<String?, String?>?
                    if (fakeIcons != null && fakeIcons.containsKey(record.packageName)) {
                        iconUri = fakeIcons[record.packageName]
                        if (iconUri != null) {
                            val name = iconUri.first
                            val iconPath = iconUri.second
                            record.fakeLabel = name
                            record.fakeIcon = iconPath
                        }
                    }
                }


                // Each extra entry appears only while the matching lock is on. It carries a fixed
                // package name and a label from string resources, so the picker lists it like an
                // app.
                if (LockManager.isRecentLocked(context)) {
                    val packageName = "com.applock.prevent.recent"
                    val info = AppInfo(packageName)
                    val appName = ResourceUtil.getStringRes(2131821640)
                    info.appName = appName
                    records.add(info)
                }

                if (lockManager.isLockedPreventUninstall()) {
                    val packageName = "com.applock.prevent.uninstall"
                    val info = AppInfo(packageName)
                    val appName: String = ResourceUtil.getStringRes(2131820719)
                    info.appName = appName
                    records.add(info)
                }

                //已设置过的
                val customTimeList2 = try {
                    // A full database here gives an empty rule list, so no record gets the summary
                    // flag.
                    val bases1 = CustomUnlockTimeDatabase.getInstance(context)
                    val customUnlockTimeDao = bases1.customUnlockTimeDao()
                    customUnlockTimeDao.getAll()
                } catch (e: SQLiteFullException) {
                    e.printStackTrace()
                    Collections.emptyList()
                }

                // Every tag of every stored rule is pooled, and the set drops duplicates, so an
                // app named in several rules is matched once.
                val tager = LinkedHashSet<String>()
                for (customUnlock in customTimeList2) {
                    val tags = customUnlock.tags
                    if (tags != null) {
                        for (tag in tags) {
                            tager.add(tag)
                        }
                    }
                }
                // Marks only: an app already in a stored rule shows the note in the picker.
                for (record in records) {
                    if (tager.contains(record.packageName)) {
                        record.showSummary = true
                    }
                }

                // The sort must come before the scan below, because the map stores positions in
                // this sorted order.
                @Suppress("UNCHECKED_CAST")
                Collections.sort(records, AppLabelComparator() as Comparator<AppInfo>)

                // Keys are single uppercase letters, "#" or "&". Each value is the index of the
                // first sorted record with that initial.
                val stringListMap = HashMap<String, Int>()
                var label: String
                for (record in records) {
                    if (TextUtils.isEmpty(record.fakeLabel)) {
                        val name = record.appName

                        //删除所有空格
                        val p = Pattern.compile("\\s*")
                        // The pattern strips all whitespace, so "My App" becomes "MyApp" before
                        // its first character is read.
                        val m = p.matcher(name)
                        label = m.replaceAll("")
                    } else {
                        label = record.fakeLabel
                    }
                    // A label containing Chinese is replaced by its uppercase pinyin, so it files
                    // under a Latin initial.
                    if (DownloadRecords.containsChinese(label)) {
                        label = PinyinConverter.toPinyin(label).uppercase(Locale.getDefault())
                    }
                    // A name made only of whitespace ends up empty and gets no index entry.
                    if (label.length <= 0)
                        continue
                    val charAt = label[0]
                    // Any initial below 'A', such as a digit or '@', falls under "#", and only the
                    // first such record is stored.
                    if (charAt < 'A') {

                        if (stringListMap.containsKey("#")) {
                            continue
                        }
                        stringListMap["#"] = records.indexOf(record)

                    } else if (charAt > 'Z' && ('a'.toInt() > charAt.toInt() || charAt.toInt() >= '{'.toInt())) {
                        //不是汉字和英文开头
                        stringListMap["&"] = records.indexOf(record)
                        break
                    } else {
                        // Lowercase initials are uppercased, so "mail" and "Maps" share the key
                        // "M".
                        val key = label.uppercase(Locale.getDefault())[0].toString()
                        if (stringListMap.containsKey(key)) {
                            continue
                        }
                        stringListMap[key] = records.indexOf(record)
                    }
                }

                // The ArrayList constructor copies the list, so selectedItems and the posted
                // records are separate lists holding the same AppInfo objects.
                val itemList = ArrayList(records)
                val viewModel = arg2 as CustomUnLockTimeViewModel
                viewModel.selectedItems = itemList
                // postValue hands the value to observers on the main thread. The index map is
                // posted before the list.
                viewModel.countLiveData.postValue(stringListMap)
                viewModel.recordsLiveData.postValue(records)
            }
        }
    }
}
