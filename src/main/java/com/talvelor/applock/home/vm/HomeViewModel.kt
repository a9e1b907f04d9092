/*
 * Builds the home screen's app list on a background thread. It splits the installed apps into
 * locked, advanced, recommended ("hot") and general entries and publishes them, along with
 * letter-index maps, through LiveData. loadAppGroups holds `lock` for the whole rebuild. It calls
 * buildHotList only while hotPackages is empty, so the recommended set is worked out once and
 * reused until a caller passes clearHotList. The hot strategy comes from hotExperimentPlan, which
 * is read once when the model is built. appUsageMap, hotOrderMap and priorityOrderMap are filled
 * lazily and kept across rebuilds.
 */
package com.talvelor.applock.home.vm

import app.adconfig.AdConfig
import app.analytics2.LockReporter
import android.app.usage.UsageStatsManager
import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.MainApplication
import com.talvelor.applock.R
import com.talvelor.bases.component.activitys.BaseViewModel
import app.text.crypto.RemoteConfig
import drawable.DrawableLoader as DebugUtil
import app.db.entity.AppInfo
import livedata.LiveEvent
import hotlist.ClearListTask
import hotlist.HotListComparator
import hotlist.ListOrderComparator
import hotlist.MapValueSorter
import hotlist.PriorityListComparator
import hotlist.UsageTimeComparator
import app.intruder.alert.LauncherHelper
import app.intruder.alert.ThemeUtils
import app.lock2.AppLabelComparator
import app.lock2.AppNameComparator
import app.lock2.LockManager
import app.permission3.PermissionGuide
import pinyin.PinyinConverter
import app.util.ProtoFactory
import app.util4.ResourceUtil
import download.db.DownloadRecords
import app.util6.ThreadUtils
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every result is published with postValue, so observers receive it on the main thread after the
 * background rebuild ends.
 */
class HomeViewModel : BaseViewModel() {
	/**
	 * Nothing in this class writes to it.
	 */
	var appInfos: List<AppInfo>? = null
	val visibilityLiveData: MutableLiveData<Int>
	/**
	 * Keys 0, 1 and 2 hold the full app list (including the two added pseudo entries), the
	 * unlocked list with section title rows, and the locked apps.
	 */
	val groupedAppsLiveData: MutableLiveData<SparseArray<MutableList<AppInfo>>>
	val lockStateLiveData: MutableLiveData<Pair<AppInfo, Boolean>>
	val appList: LiveEvent<List<AppInfo>>
	/**
	 * Maps an index letter, "#" or "&" to a position in group 1, or is null when there are no
	 * general apps.
	 */
	val letterIndexLiveData: LiveEvent<HashMap<String?, Int?>?>
	/**
	 * Maps an index letter to a position in group 2, the locked list, which has no title rows.
	 */
	val advanceIndexLiveData: LiveEvent<HashMap<String?, Int?>?>
	/**
	 * Apps that are not hidden, sorted by AppNameComparator; it is only posted when the launcher
	 * condition in loadAppGroups holds.
	 */
	val lockedAppsLiveData: LiveEvent<List<AppInfo>>

	var isReady = false
	var recentItemAdded = false
	var uninstallItemAdded = false

	/**
	 * requireData decides what an empty app list means: if true, the screen is hidden and the
	 * lists are cleared; if false, empty groups are simply posted. clearHotList forces the
	 * recommended set to be rebuilt.
	 */
	fun loadAppGroups(
		context: Context?,
		requireData: Boolean,
		clearHotList: Boolean
	) {
		ThreadUtils.executeBackground(Runnable {
			// Rebuilds run one at a time, because each one mutates hotPackages and the shared maps
			// that buildHotList fills.
			synchronized(lock) {
				if (clearHotList) hotPackages.clear()
				val apps = LockManager.Holder.INSTANCE
						.getAllApps()
				val groupCount = 3
				val groups =
					SparseArray<MutableList<AppInfo>>(
						groupCount
					)
				// Early exit: post empty groups, start ClearListTask and hide the view, so the UI
				// does not show stale lists.
				if (requireData && (apps == null || apps.isEmpty())) {
					groupedAppsLiveData.postValue(groups)
					ThreadUtils.executeBackground(ClearListTask())
					visibilityLiveData.postValue(View.GONE)
					return@Runnable
				}
				val appList: MutableList<AppInfo> =
					ArrayList<AppInfo>()
				if (apps != null && !apps.isEmpty()) {
					// The copy is taken before the pseudo entries are added, so they can never be
					// picked as hot; buildHotList also removes items from this copy without
					// touching apps.
					val appsClone =
						ArrayList<AppInfo?>(
							apps
						)
					buildHotList(this, appsClone)
					val appLockManager =
						LockManager.Holder.INSTANCE
					// The prevent-uninstall entry appears if either LockManager supports it or a
					// stored flag says so; its lock state comes from the store, not from the app
					// database.
					if (appLockManager
							.isPreventUninstallSupported() || ProtoFactory.store
							?.decodeBool("support_prevent_uninstall", false) == true
					) {
						val uninstall = AppInfo(
							"com.applock.prevent.uninstall"
						)
						uninstall.isLocked = ProtoFactory.store
								?.decodeBool("is_locked_prevent_uninstall", false) ?: false
						uninstall.appName =
							ResourceUtil.getStringRes(R.string.launcher_home_recommend_prevent_uninstall)
						// This adds to the list returned by getAllApps itself, so group 0 also
						// contains the pseudo entries.
						apps.add(uninstall)
						uninstallItemAdded = true
						LockReporter
								.sendEvent("applock_homepage", "applock_uninstall_show")
					}
					// The recent-apps entry is offered only when the device has a soft navigation
					// bar.
					if (ThemeUtils.hasSoftNavigationBar(
							context
						)
					) {
						val recent =
							AppInfo("com.applock.prevent.recent")
						recent.isLocked = ProtoFactory.store?.decodeBool("is_locked_recent", false) ?: false
						recent.appName =
							ResourceUtil.getStringRes(R.string.launcher_recommend_hot_list)
						apps.add(recent)
						recentItemAdded = true
						LockReporter
								.sendEvent("applock_homepage", "applock_recent_show")
					}
					groups.put(0, apps)
					val advancedList: MutableList<AppInfo> =
						ArrayList()
					val hotList: MutableList<AppInfo> =
						ArrayList()
					val generalList: MutableList<AppInfo> = ArrayList()
					// Type 2 marks an entry for the advanced section. The two pseudo entries,
					// system settings and the Play Store get it here, together with a description.
					for (app in apps) {
						when (app!!.packageName) {
							"com.applock.prevent.uninstall" -> {
								app.type = 2
								app.desc = ResourceUtil.getStringRes(R.string.launcher_recommend_uninstall_enable_locker)
							}

							"com.applock.prevent.recent" -> {
								app.type = 2
								app.desc = ResourceUtil.getStringRes(R.string.launcher_recommend_enable_locker)
							}

							"com.android.settings" -> {
								app.type = 2
								app.desc = ResourceUtil.getFormattedString(R.string.home_launcher_prevent_uninstall_tips,
									ResourceUtil.getStringRes(R.string.accessibility_service_name))
							}

							"com.android.vending" -> {
								app.type = 2
								app.desc = ResourceUtil.getStringRes(R.string.launcher_google_play)
							}
						}

						// A locked app always goes to group 2, whatever its category; the category
						// is still set so the item can show it.
						if (app.isLocked) {
							getOrCreateGroup(this, groups, 2).add(app)
							if (app.type == 2) {
								app.category = AppInfo.Category.Advance
							} else if (hotPackages.contains(app.packageName)) {
								app.category = AppInfo.Category.Hot
							} else {
								app.category = AppInfo.Category.General
							}
						} else {
							if (app.type == 2) {
								app.category = AppInfo.Category.Advance
								advancedList.add(app)
							} else if (hotPackages.contains(app.packageName)) {
								app.category = AppInfo.Category.Hot
								hotList.add(app)
							} else {
								app.category = AppInfo.Category.General
								generalList.add(app)
							}
						}

						// Hidden apps are left out of the flat list only; they still appear in the
						// groups.
						if (!app.isHidden) {
							appList.add(app)
						}
					}
					Collections.sort(getOrCreateGroup(this, groups, 2), AppLabelComparator())
					// Group 1 is built as a title row (type 1) followed by its sorted entries, for
					// each non-empty section, in the order advanced, hot, general.
					val unlocked = getOrCreateGroup(this, groups, 1)
					if (!advancedList.isEmpty()) {
						Collections.sort(advancedList, AppLabelComparator())
						val advancedTitle = AppInfo()
						advancedTitle.appName = ResourceUtil.getStringRes(R.string.home_advanced_settings)
						advancedTitle.type = 1
						unlocked.add(advancedTitle)
						unlocked.addAll(advancedList)
					}
					if (!hotList.isEmpty()) {
						Collections.sort(hotList, HotListComparator(this))
						val hotTitle = AppInfo()
						hotTitle.appName = ResourceUtil.getStringRes(R.string.home_applock_recommend)
						hotTitle.type = 1
						unlocked.add(hotTitle)
						unlocked.addAll(hotList)
						if (DebugUtil.isDebug()) {
							for (appInfo in hotList) {
								TextUtils.isEmpty(appInfo.appName)
							}
						}
					}
					if (!generalList.isEmpty()) {
						Collections.sort(generalList, AppLabelComparator())
						val generalTitle = AppInfo()
						generalTitle.appName = ResourceUtil.getStringRes(R.string.launcher_recommend_locker_list)
						generalTitle.type = 1
						unlocked.add(generalTitle)
						unlocked.addAll(generalList)
						// Maps an index letter to the position in the unlocked list of the first
						// general app under it. The key is the app name with all
						// whitespace removed, for example "My App" becomes "MyApp" and indexes
						// under "M". Keys with Chinese text are converted to uppercase pinyin
						// first.
						val map = HashMap<String?, Int?>()
						// Positions come from unlocked.indexOf, so they count the title rows
						// before each entry. For example, with one advanced app and no hot apps,
						// the first general app is at index 3 (advanced title, advanced app,
						// general title, app).
						for (g in generalList) {
							var key =
								g.appName.replace("\\s*".toRegex(), "")
							if (DownloadRecords.containsChinese(key)) {
								key = PinyinConverter.toPinyin(key)
									.uppercase(Locale.getDefault())
							}
							if (key.isEmpty()) continue
							val first = key[0]
							when {
								// Any first character below 'A', such as a digit, maps to "#", and
								// only the first such app is kept.
								first.code < 'A'.code -> {
									if (map.containsKey("#")) continue
									map["#"] = unlocked.indexOf(g)
								}

								// The first name that starts with a character between 'Z' and 'a',
								// or above 'z', sets "&", and the loop stops there, so no later
								// general app gets indexed.
								first.code > 'Z'.code && first.code < 'a'.code || first.code > 'z'.code -> {
									map["&"] = unlocked.indexOf(g)
									break
								}

								else -> {
									val headNew = key.uppercase(Locale.getDefault())
										.substring(0, 1)
									if (map.containsKey(headNew)) continue
									map[headNew] = unlocked.indexOf(g)
								}
							}
						}
						letterIndexLiveData.postValue(map)
					} else {
						letterIndexLiveData.postValue(null)
					}
					val advancedMap = HashMap<String?, Int?>()
					val lockedGroup = getOrCreateGroup(this, groups, 2)
					// Uses the same keying rules as the general index, but positions are indexes
					// within the locked list itself.
					for (g in lockedGroup) {
						var key =
							g.appName.replace("\\s*".toRegex(), "")
						if (DownloadRecords.containsChinese(key)) {
							key = PinyinConverter.toPinyin(key)
								.uppercase(Locale.getDefault())
						}
						if (key.isEmpty()) continue
						val first = key[0]
						when {
							first.code < 'A'.code -> {
								if (advancedMap.containsKey("#")) continue
								advancedMap["#"] =
									lockedGroup.indexOf(g)
							}

							first.code > 'Z'.code && first.code < 'a'.code || first.code > 'z'.code -> {
								advancedMap["&"] =
									lockedGroup.indexOf(g)
								break
							}

							else -> {
								val headNew = key.uppercase(Locale.getDefault())
									.substring(0, 1)
								if (advancedMap.containsKey(headNew)) continue
								advancedMap[headNew] =
									lockedGroup.indexOf(g)
							}
						}
					}
					advanceIndexLiveData.postValue(advancedMap)
				}
				// The flat list is only published on devices where AdConfig disables the launcher,
				// or when this app is the default launcher.
				if (AdConfig.isLauncherDisabledDevice()
					|| (context != null && LauncherHelper.isDefaultLauncher(
						context
					))
				) {
					Collections.sort(appList, AppNameComparator())
					lockedAppsLiveData.postValue(appList)
				}
				groupedAppsLiveData.postValue(groups)
			}
		})
	}

	init {
		visibilityLiveData = MutableLiveData<Int>()
		groupedAppsLiveData =
			MutableLiveData<SparseArray<MutableList<AppInfo>>>()
		lockStateLiveData =
			MutableLiveData<Pair<AppInfo, Boolean>>()
		appList = LiveEvent<List<AppInfo>>()
		letterIndexLiveData = LiveEvent<HashMap<String?, Int?>?>()
		advanceIndexLiveData = LiveEvent<HashMap<String?, Int?>?>()
		lockedAppsLiveData = LiveEvent<List<AppInfo>>()
	}

	/**
	 * Two titles read from resources when the model is created.
	 */
	val groupTitles = arrayOf<String?>(
			ResourceUtil.getStringRes(R.string.home_title_start_up),
			ResourceUtil.getStringRes(R.string.home_title_all_app)
	)
	/**
	 * A string of strategy digits read once: '1' means usage time, '2' means the hotLockApps
	 * order, '3' means the hotShowApps order. It defaults to "0" when the value is empty.
	 */
	val hotExperimentPlan: String?
	val appUsageMap: HashMap<String?, Long?> = HashMap<String?, Long?>()
	/**
	 * The ordered recommended packages. Sections use it to decide whether an app is hot, and it is
	 * reassigned to a sublist when it is cut to 30.
	 */
	var hotPackages: MutableList<String?> =
		CopyOnWriteArrayList<String?>()
	/**
	 * Maps each hot package to its position in hotPackages; it is rebuilt at the end of
	 * buildHotList.
	 */
	val hotIndexMap: ConcurrentHashMap<String?, Int?> = ConcurrentHashMap<String?, Int?>()
	/**
	 * Lazily filled map from a package to its index in hotShowApps, used for strategy '3'.
	 */
	val priorityOrderMap: HashMap<String?, Int?> = HashMap()
	/**
	 * Lazily filled map from a package to its index in hotLockApps, used for strategy '2'.
	 */
	val hotOrderMap: HashMap<String?, Int?> = HashMap()
	val lock: Any

	init {
		hotExperimentPlan = if (DebugUtil.isDebug()) {
			ProtoFactory.getStringOrDefault("debug_new_hot_experiment_plan", "0")
		} else {
			val tmpPlan = RemoteConfig.getString("new_hot_experiment_plan", "0")
			if (TextUtils.isEmpty(tmpPlan)) "0" else tmpPlan
		}
		lock = Any()
	}

	companion object {
		/**
		 * Returns the list stored under the key, creating and storing an empty one first, so later
		 * calls share the same list.
		 */
		@JvmStatic
		fun getOrCreateGroup(
			model: HomeViewModel,
			groups: SparseArray<MutableList<AppInfo>>,
			type: Int
		): MutableList<AppInfo> {
			var list: MutableList<AppInfo>? = groups[type]
			if (list == null) {
				list = ArrayList<AppInfo>()
				groups.put(type, list)
			}
			return list
		}

		@JvmStatic
		fun buildHotList(
			model: HomeViewModel,
			appsClone: ArrayList<AppInfo?>
		) {
			// System settings and the Play Store are removed from the candidates, so they stay in
			// the advanced section and never become hot.
			if (model.hotPackages.isEmpty()) {
				val hotIndexMap = model.hotIndexMap
				hotIndexMap.clear()
				val iterator = appsClone.iterator()
				while (iterator.hasNext()) {
					val info = iterator.next()
					if (TextUtils.equals(
							info!!.packageName,
							"com.android.settings"
						)
						|| TextUtils.equals(info.packageName, "com.android.vending")
					) {
						iterator.remove()
					}
				}
				val plan = model.hotExperimentPlan
				val extraSize = 30
				// The 30 slots are shared out by plan length using integer division. For example,
				// "12" gives 15 per strategy, "123" gives 10, and a one-character plan gives 30.
				val hotCount = if (plan!!.length > 1) extraSize / plan.length else extraSize
				PermissionGuide.getInstance()
				val hasUsagePermission = PermissionGuide.hasUsageStatsPermission(
						MainApplication.appContext
				)
				// Without usage-stats permission, or when the plan is exactly "0", the else branch
				// takes the first 30 of LockManager's hotApps instead.
				if (hasUsagePermission && !TextUtils.equals("0", plan)) {
					for (i in 0 until plan.length) {
						val planType = plan[i]
						when (planType) {
							'1' -> {
								val context = MainApplication.appContext
								val appUsageMap = model.appUsageMap
								try {
									val now = Calendar.getInstance()
									now[Calendar.HOUR_OF_DAY] = 0
									now[Calendar.MINUTE] = 0
									now[Calendar.SECOND] = 0
									now[Calendar.MILLISECOND] = 0
									// Start of today at midnight; this is the end of the query
									// window, so usage from today is not counted.
									val startToday = now.timeInMillis

									// 1 week ago
									val now1 = Calendar.getInstance()
									now1.add(Calendar.DAY_OF_YEAR, -7)
									now1[Calendar.HOUR_OF_DAY] = 0
									now1[Calendar.MINUTE] = 0
									now1[Calendar.SECOND] = 0
									// Midnight seven days ago, which is the start of the window.
									now1[Calendar.MILLISECOND] = 0
									val startWeek = now1.timeInMillis - 0 * 24 * 60 * 60 * 1000
									val stats =
										(context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
											.queryUsageStats(
												UsageStatsManager.INTERVAL_DAILY,
												startWeek,
												startToday
											)
									if (stats != null) {
										for (usageStats in stats) {
											val foreground =
												usageStats.totalTimeInForeground
											// Only positive foreground times are stored. With
											// daily buckets a package can appear more than once,
											// and the last bucket read overwrites the earlier ones
											// in the map.
											if (foreground > 0) {
												appUsageMap[usageStats.packageName] = foreground
											}
										}

										if (DebugUtil.isDebug()) {
											val scanApps =
												LockManager.Holder.INSTANCE
														.allApps
											var pkgs: MutableList<String?>? = null
											if (scanApps != null) {
												pkgs =
													ArrayList<String?>(
														scanApps.size
													)
												for (i5 in scanApps.indices) {
													pkgs.add(scanApps[i5].packageName)
												}
											}
											if (pkgs != null && !pkgs.isEmpty()) {
												val ownPkgs =
													appUsageMap.keys
												val targetAppList =
													ArrayList<String?>()
												for (ownPkg in ownPkgs) {
													if (pkgs.contains(ownPkg)) {
														targetAppList.add(ownPkg)
													}
												}
												// Debug builds rank the used apps by usage time; the result is only walked.
												val pkgList =
													targetAppList.sortedWith(
														MapValueSorter(
															appUsageMap
														)
													)
												for (pkg in pkgList) {
													Objects.toString(appUsageMap[pkg])
												}
											}
										}
									}
								} catch (e: Exception) {
									// A failed query is only logged; the strategy goes on with
									// whatever appUsageMap already holds from this call or earlier
									// ones.
									e.printStackTrace()
								}
								val currentApps: MutableList<String?> =
									ArrayList()
								val usageAppList: MutableList<String?> =
									ArrayList()
								for (info in appsClone) {
									// Candidates are installed apps with any recorded usage. They
									// are ordered by UsageTimeComparator, and only the first
									// hotCount are kept.
									if (appUsageMap[info!!.packageName] != null) {
										currentApps.add(info.packageName)
									}
								}
								currentApps.removeAll(model.hotPackages.toHashSet())
								Collections.sort(
									currentApps,
									UsageTimeComparator(model)
								)
								if (currentApps.size > hotCount) {
									usageAppList.addAll(
										currentApps.subList(
											0,
											hotCount
										)
									)
								} else {
									usageAppList.addAll(currentApps)
								}
								model.hotPackages.addAll(usageAppList)
							}

							'2' -> {
								val currHotAppList =
									ArrayList<String?>()
								for (appInfo in appsClone) {
									if (LockManager.Holder.INSTANCE
													.hotLockApps.contains(
													appInfo!!.packageName
											)
									) {
										currHotAppList.add(appInfo.packageName)
									}
								}
								currHotAppList.removeAll(
									model.hotPackages.toHashSet()
								)
								val check = model.hotOrderMap
								// The order map is built only once and then reused on later calls.
								if (check.isEmpty()) {
									for (i5 in LockManager.Holder.INSTANCE.hotLockApps.indices) {
										check[LockManager.Holder.INSTANCE.hotLockApps[i5]] =
											i5
									}
								}
								Collections.sort(
									currHotAppList,
									ListOrderComparator(model)
								)
								val currList: MutableList<String?> =
									ArrayList()
								if (currHotAppList.size > hotCount) {
									currList.addAll(
										currHotAppList.subList(
											0,
											hotCount
										)
									)
								} else {
									currList.addAll(currHotAppList)
								}
								model.hotPackages.addAll(currList)
							}

							'3' -> {
								val currHotAppList1 =
									ArrayList<String?>()
								for (appInfo in appsClone) {
									if (LockManager.Holder.INSTANCE.hotShowApps.contains(
													appInfo!!.packageName
											)
									) {
										currHotAppList1.add(appInfo.packageName)
									}
								}
								currHotAppList1.removeAll(model.hotPackages.toHashSet())
								val priorityOrderMap = model.priorityOrderMap
								// Filled once from the hotShowApps order and reused after that.
								if (priorityOrderMap.isEmpty()) {
									for (i5 in LockManager.Holder.INSTANCE.hotShowApps.indices) {
										priorityOrderMap[LockManager.Holder.INSTANCE.hotShowApps[i5]] =
											i5
									}
								}
								Collections.sort(
									currHotAppList1,
									PriorityListComparator(model)
								)
								val copyList1: MutableList<String?> =
									ArrayList()
								if (currHotAppList1.size > hotCount) {
									copyList1.addAll(
										currHotAppList1.subList(
											0,
											hotCount
										)
									)
								} else {
									copyList1.addAll(currHotAppList1)
								}
								model.hotPackages.addAll(copyList1)
							}

							else -> {}
						}
					}
				} else {
					model.hotPackages.addAll(
						LockManager.Holder.INSTANCE.hotApps
					)
					if (model.hotPackages.size > 30) {
						model.hotPackages =
							model.hotPackages.subList(
								0,
								30
							)
					}
				}
				// If the strategies chose nothing, for example because no app matched, this falls
				// back to hotApps, capped at 30.
				if (model.hotPackages.isEmpty()) {
					model.hotPackages.addAll(
						LockManager.Holder.INSTANCE.hotApps
					)
					if (model.hotPackages.size > 30) {
						model.hotPackages =
							model.hotPackages.subList(
								0,
								30
							)
					}
				}
				// Records each hot package's rank. For example, hotPackages [a, b] gives a→0 and
				// b→1.
				var index = 0
				for (i in model.hotPackages.indices) {
					hotIndexMap[model.hotPackages[i]] = index++
				}
			}
		}
	}
}
