/*
 * Edits one custom unlock-time rule held in a LayoutConfig: a start minute of the day (maxWidth),
 * an end minute (maxHeight), a seven-bit weekday mask (count) and the chosen package names (tags),
 * with their AppInfo rows (entries) kept in the same order. initCreate reads the intent extras and
 * either loads an existing rule in the background or clears selectedItemLiveData, whose observer
 * calls applyUnlockTime to snapshot the rule and fill the views. Time pickers, weekday toggles,
 * app selection, removal and uninstall events change config in place, then call refreshBottomBar.
 * Presets (chooseType 0..3) hand the rule to the app-select screen on save, while custom rules
 * (chooseType -1) are first checked for time overlaps with each app's other rules.
 */
package com.talvelor.applock.customlock

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteFullException
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.db.entity.AppInfo
import app.db.entity.LayoutConfig
import listeners.DebounceClickListener as FilterClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.customlock.adapter.CustomUnlockTimeEditRvAdapter
import com.talvelor.applock.customlock.dialog.CustomTimeDialog
import com.talvelor.applock.customlock.dialog.CustomUnlockTimeConflictDialog
import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel
import com.talvelor.applock.databinding.LockActivityCustomUnlockTimeEditBinding
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import callbacks.CamouflageResultHandler
import com.talvelor.bases.database.db.LockDatabase
import guide.GuideOverlay
import app.lock2.LockManager
import app.analytics2.LockReporter
import app.util4.ResourceUtil
import app.util.ProtoFactory
import app.applock.unlock.UnlockTimeEntryLoader
import app.lock.listeners.AppSelectResultHandler
import app.lock.listeners.DispatchFunction
import app.lock.listeners.HapticUtils
import app.util6.ThreadUtils
import app.schedule.TimeRanges
import app.lock.listeners.EditActivitySupplier
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 编辑自定义解锁时间页面
 */
class CustomUnlockTimeEditActivity :
    ViewModelActivity<LockActivityCustomUnlockTimeEditBinding, CustomUnLockTimeViewModel>() {

    /**
     * The rule being edited. It stays null until applyUnlockTime assigns it, and every editor on
     * this screen mutates this one object in place.
     */
    var config: LayoutConfig? = null
    /**
     * Snapshot made in applyUnlockTime, before any preset values are applied. It is null for a
     * brand-new rule, so isModified then reports a change as soon as any app is selected.
     */
    private var originalConfig: LayoutConfig? = null
    /**
     * 判断规则是否被修改过（与原始值对比）
     */
    private fun isModified(): Boolean {
        // With no app selected the screen never counts as modified, so the save bar for custom
        // rules stays hidden until at least one app is chosen.
        val apps = config?.tags ?: emptyList()
        if (apps.isEmpty()) return false // 未选择应用时视为未修改
        if (originalConfig == null || config == null) return true
        if (originalConfig?.maxWidth != config?.maxWidth) return true
        if (originalConfig?.maxHeight != config?.maxHeight) return true
        if (originalConfig?.count != config?.count) return true
        val originalApps = originalConfig?.tags ?: emptyList()
        if (originalApps.size != apps.size) return true
        // Order is ignored: ["a","b"] against ["b","a"] passes the size check and the membership
        // loop, so it counts as unmodified.
        for (pkg in originalApps) {
            if (!apps.contains(pkg)) return true
        }
        return false
    }

    private var adapter: CustomUnlockTimeEditRvAdapter? = null
    /**
     * Set when the discard dialog is first shown. A later back press skips the check and leaves
     * directly.
     */
    private var exitDialogShown = false
    /**
     * When true, applyUnlockTime enables the rule and clicks save itself, so the screen saves
     * without user input.
     */
    private var isCheckMode = false
    /**
     * -1 means a new or existing custom rule and 0..3 are presets. Code splits the two flows with
     * >= 0 and < 0 tests, so the constants' order matters.
     */
    private var chooseType = EDIT_TYPE_NEW

    override fun initCreate(savedInstanceState: Bundle?) {
        // A positive id means an existing rule. The -1 default, or a missing intent, takes the
        // new-rule path.
        val id = intent?.getLongExtra("extra_custom_unlock_time_id", -1L) ?: -1L
        isCheckMode = intent?.getBooleanExtra("extra_is_check", false) ?: false
        chooseType = intent?.getIntExtra("extra_new_choose_type", EDIT_TYPE_NEW) ?: EDIT_TYPE_NEW

        if (id > 0) {
            showLoadingDialog()
            // The loader runs off the main thread. The loading dialog is hidden again in
            // applyUnlockTime or when conflictState emits.
            ThreadUtils.executeBackground(UnlockTimeEntryLoader(mViewModel, this, id))
            mViewBinding.imageViewTwo.visibility = View.VISIBLE
        } else {
            // Setting selectedItemLiveData to null makes its observer run applyUnlockTime(null),
            // which starts from an empty LayoutConfig.
            mViewModel.checkUnlockTime(this, null, true)
            mViewModel.selectedItemLiveData.value = null
        }

        // Any chooseType not listed, including -1, falls through to the default title string.
        mViewBinding.textViewEight.text = ResourceUtil.getStringRes(
            when (chooseType) {
                EDIT_TYPE_HABIT_STRICT -> 2131820832
                EDIT_TYPE_HABIT_LIGHT -> 2131820956
                EDIT_TYPE_HABIT_ENTERTAINMENT -> 2131822152
                EDIT_TYPE_HABIT_EMOTION -> 2131822166
                else -> 2131821768
            }
        )
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The row callback removes by position, so the adapter list, config.entries and
        // config.tags must share one order.
        val adapter = CustomUnlockTimeEditRvAdapter(this) { position: Int ->
            removeAppAt(position)
        }
        this.adapter = adapter
        mViewBinding.recyclerView.adapter = adapter

        // Presets hide the app list and its empty-state entry and always show the bottom bar,
        // because saving moves on to app selection.
        if (chooseType >= EDIT_TYPE_HABIT_STRICT) {
            // 预设类型进入时隐藏应用列表入口，直接显示底部按钮
            mViewBinding.textViewOne.visibility = View.GONE
            mViewBinding.linearLayoutOne.visibility = View.GONE
            mViewBinding.shapeLinearLayout.visibility = View.GONE
            mViewBinding.frameContainer.visibility = View.VISIBLE
            mViewBinding.textViewFour.text = ResourceUtil.getStringRes(2131821704)

            // The guide step is stored persistently. Below 3 the overlay is shown, posted so it
            // runs after the views are attached. Once the guide is finished, the strict preset
            // opens the start-time picker at once instead.
            val step = ProtoFactory.getInt("custom_unlock_time_guide_step", 0)
            if (step < 3) {
                mViewBinding.rootView.post { showGuide() }
            } else if (chooseType == EDIT_TYPE_HABIT_STRICT) {
                mViewBinding.textViewSeven.post { triggerStartTimeClick() }
            }
        }

        // 打点：首次进入编辑页（只上报一次）
        if (chooseType >= EDIT_TYPE_HABIT_STRICT) {
            // The stored flag makes the event fire only once, until that flag is cleared.
            val mmkv = ProtoFactory.mmkv
            if (mmkv?.decodeBool("ga_key_first_cstunlockfirst_cstunlock_set_show", false) != true) {
                LockReporter.sendEvent("first_cstunlock", "first_cstunlock_set_show")
                ProtoFactory.mmkv?.encode("ga_key_first_cstunlockfirst_cstunlock_set_show", true)
            }
        }
    }

    /**
     * Goes through the shared click listener like a real tap, so it opens the start-time dialog
     * and marks the field selected.
     */
    fun triggerStartTimeClick() {
        mViewBinding.textViewSeven.performClick()
    }

    private var guideView: GuideOverlay? = null

    /**
     * The overlay covers the whole decor view and points at the two containers and the save
     * button. Its step is restored from storage, so an unfinished guide resumes where it stopped,
     * and it advances 300 ms after being added.
     */
    fun showGuide() {
        val content = window.decorView as? ViewGroup ?: return
        val overlay = GuideOverlay(this, EditActivitySupplier(this))
        guideView = overlay
        overlay.targetA = mViewBinding.shapeContainerB
        overlay.targetB = mViewBinding.shapeContainerA
        overlay.targetC = mViewBinding.textViewFour
        content.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay.step = ProtoFactory.getInt("custom_unlock_time_guide_step", 0)
        overlay.postDelayed({ GuideOverlay.advance(overlay) }, 300)
    }

    /**
     * Removes the overlay from whatever parent holds it. The strict preset then continues to the
     * start-time picker, the same as when the guide was already finished.
     */
    fun dismissGuide() {
        guideView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        guideView = null
        if (chooseType == EDIT_TYPE_HABIT_STRICT) {
            triggerStartTimeClick()
        }
    }

    /**
     * The bounds check uses the adapter's list size. Removing the same index from entries and tags
     * keeps both aligned with the rows.
     */
    private fun removeAppAt(position: Int) {
        val size = adapter?.baseList?.size ?: 0
        if (size > position && position >= 0) {
            adapter?.deletedItem(position)
            config?.entries?.removeAt(position)
            config?.tags?.removeAt(position)
        }
        // An empty list swaps back to the empty-state entry that starts app selection.
        if ((adapter?.baseList?.size ?: 0) == 0) {
            mViewBinding.linearLayoutOne.visibility = View.VISIBLE
            mViewBinding.shapeLinearLayout.visibility = View.GONE
        }
        refreshBottomBar()
    }

    /**
     * conflictState only hides the loading dialog here; the result of a save is handled by
     * DispatchFunction.
     */
    override fun initEvent() {
        mViewModel.selectedItemLiveData.observe(this) { applyUnlockTime(it) }
        mViewModel.conflictState.observe(this) { hiddenLoadingDialog() }
        mViewModel.successState.observe(this) { DispatchFunction(this, 0).invoke(it) }

        // Only custom rules keep an app list on screen, so uninstall events are followed only when
        // chooseType is negative.
        if (chooseType < 0) {
            LiveEventBus.get("UninstallApp", String::class.java).observe(this) { pkgName ->
                val tags = config?.tags ?: return@observe
                if (tags.contains(pkgName)) {
                    config!!.tags.remove(pkgName)
                    // 只移除第一个匹配的应用
                    val iterator = config!!.entries?.iterator()
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            if (iterator.next().packageName == pkgName) {
                                iterator.remove()
                                break
                            }
                        }
                    }
                    // The whole list is rebuilt from entries and the empty and filled views are
                    // switched to match the remaining tags.
                    adapter?.refreshAllData(config!!.entries ?: ArrayList())
                    if (config!!.tags != null && !config!!.tags.isEmpty()) {
                        mViewBinding.linearLayoutOne.visibility = View.GONE
                        mViewBinding.shapeLinearLayout.visibility = View.VISIBLE
                    } else {
                        mViewBinding.linearLayoutOne.visibility = View.VISIBLE
                        mViewBinding.shapeLinearLayout.visibility = View.GONE
                    }
                    refreshBottomBar()
                }
            }
        }
    }

    fun applyUnlockTime(config: LayoutConfig?) {
        hiddenLoadingDialog()
        // The copy gets its own tags list, so later in-place edits to config.tags do not reach the
        // snapshot that isModified compares against. Entries are not copied.
        originalConfig = config?.let {
            LayoutConfig().apply {
                maxWidth = it.maxWidth
                maxHeight = it.maxHeight
                enabled = it.enabled
                count = it.count
                tags = ArrayList(it.tags)
            }
        }
        this.config = config ?: LayoutConfig()
        // Presets overwrite the loaded times and days. For example, LIGHT gives 1080 and 1320
        // minutes, shown as 18:00 and 22:00, and mask 127, which sets all seven day bits.
        // EMOTION's mask of 62 sets only the five middle bits, 0x20 to 0x02. STRICT keeps the
        // loaded values.
        when (chooseType) {
            EDIT_TYPE_HABIT_LIGHT -> {
                this.config!!.maxWidth = 1080
                this.config!!.maxHeight = 1320
                this.config!!.count = 127
            }
            EDIT_TYPE_HABIT_ENTERTAINMENT -> {
                this.config!!.maxWidth = 0
                this.config!!.maxHeight = 1439
                this.config!!.count = 65
            }
            EDIT_TYPE_HABIT_EMOTION -> {
                this.config!!.maxWidth = 480
                this.config!!.maxHeight = 1140
                this.config!!.count = 62
            }
        }
        // Values are minutes from midnight. For example, 545 shows as "09:05" and 1439 as "23:59".
        mViewBinding.textViewSeven.text = String.format("%02d:%02d", this.config!!.maxWidth / 60, this.config!!.maxWidth % 60)
        mViewBinding.textViewSix.text = String.format("%02d:%02d", this.config!!.maxHeight / 60, this.config!!.maxHeight % 60)
        // Each day view reflects one bit, from 0x40 down to 0x01. toggleWeekDay derives the bit
        // from the view's index in shapeContainerA, so that child order must match this mapping.
        mViewBinding.shapeTextViewThree.isSelected = (this.config!!.count and 0x40) != 0
        mViewBinding.textViewThree.isSelected = (this.config!!.count and 0x20) != 0
        mViewBinding.shapeTextViewFive.isSelected = (this.config!!.count and 0x10) != 0
        mViewBinding.shapeTextViewSix.isSelected = (this.config!!.count and 0x08) != 0
        mViewBinding.shapeTextViewFour.isSelected = (this.config!!.count and 0x04) != 0
        mViewBinding.shapeTextViewOne.isSelected = (this.config!!.count and 0x02) != 0
        mViewBinding.shapeTextViewTwo.isSelected = (this.config!!.count and 0x01) != 0
        // For presets the list views stay hidden, as set in initCreate.
        if (chooseType < 0) {
            if (this.config?.tags != null && !this.config?.tags!!.isEmpty()) {
                mViewBinding.linearLayoutOne.visibility = View.GONE
                mViewBinding.shapeLinearLayout.visibility = View.VISIBLE
                adapter?.refreshAllData(this.config?.entries ?: ArrayList())
            } else {
                mViewBinding.linearLayoutOne.visibility = View.VISIBLE
                mViewBinding.shapeLinearLayout.visibility = View.GONE
            }
        }
        // A start before the end is a same-day range. Equal times, or a start after the end such
        // as 1320 to 480, show the two extra labels and use the smaller bottom padding.
        if ((this.config?.maxWidth ?: 0) < (this.config?.maxHeight ?: 0)) {
            mViewBinding.textViewFive.visibility = View.GONE
            mViewBinding.textViewTwo.visibility = View.GONE
            mViewBinding.shapeContainerB.setPadding(0, 0, 0, HapticUtils.scaledDimension(2131100183, 20f, 0.5f).toInt())
        } else {
            mViewBinding.textViewFive.visibility = View.VISIBLE
            mViewBinding.textViewTwo.visibility = View.VISIBLE
            mViewBinding.shapeContainerB.setPadding(0, 0, 0, HapticUtils.scaledDimension(2131100183, 10f, 0.5f).toInt())
        }
        // Runs after the views are filled, so the automatic save works on the fully applied rule.
        if (isCheckMode) {
            this.config?.enabled = true
            mViewBinding.textViewFour.performClick()
        }
    }

    override fun initListener() {
        super.initListener()
        // The debounced listener dispatches by view id. Day toggles use a plain listener, so rapid
        // taps on them are not filtered.
        val listener = object : FilterClickListener() {
            override fun mFilterClick(view: View?) {
                when (view?.id) {
                    2131297824 -> {
                        mViewBinding.textViewSeven.isSelected = true
                        // The picker opens on the current start minute, or 0 when there is no rule
                        // yet. Its callback writes the chosen minute back and refreshes the save
                        // bar.
                        val minutes = config?.maxWidth ?: 0
                        val dialog = CustomTimeDialog(this@CustomUnlockTimeEditActivity, minutes) { picked: Int ->
                            config?.maxWidth = picked
                            mViewBinding.textViewSeven.text = String.format("%02d:%02d", picked / 60, picked % 60)
                            refreshBottomBar()
                        }
                        // The highlight lasts only while the dialog is open, whether or not a time
                        // was picked.
                        dialog.setOnDismissListener { mViewBinding.textViewSeven.isSelected = false }
                        dialog.show()
                    }
                    2131297823 -> {
                        mViewBinding.textViewSix.isSelected = true
                        val minutes = config?.maxHeight ?: 0
                        val dialog = CustomTimeDialog(this@CustomUnlockTimeEditActivity, minutes) { picked: Int ->
                            config?.maxHeight = picked
                            mViewBinding.textViewSix.text = String.format("%02d:%02d", picked / 60, picked % 60)
                            refreshBottomBar()
                        }
                        dialog.setOnDismissListener { mViewBinding.textViewSix.isSelected = false }
                        dialog.show()
                    }
                    // The selection screen receives a copy of the current tags. Its result comes
                    // back through selectAppLauncher.
                    2131296982, 2131296983 -> {
                        val intent = Intent(this@CustomUnlockTimeEditActivity, CustomUnlockTimeSelectAppActivity::class.java)
                        intent.putExtra("extra_selected_apps", ArrayList(config?.tags ?: ArrayList()))
                        selectAppLauncher.launch(intent)
                        LockReporter.sendEvent("cst_unlock", "cstunlock_set_select")
                    }
                    2131297786 -> onSaveClick()
                    // Deletion goes through the view model only when the user confirms. The dialog
                    // is built the same way as the discard dialog in onBackPressed.
                    2131296819 -> {
                        val dialogConfig = AppCommonDialog.DialogConfig().apply {
                            hideSecondaryButton = false
                            useOutlinedStyle = false
                            useDefaultImageSize = false
                            imageWidth = -1
                            imageHeight = -1
                            dismissOnClick = true
                            lightTheme = true
                            activity = this@CustomUnlockTimeEditActivity
                            imageResId = 2131362130
                            title = ResourceUtil.getStringRes(2131821898)
                            message = ResourceUtil.getStringRes(2131820860)
                            positiveText = ResourceUtil.getStringRes(2131820751)
                            negativeText = ResourceUtil.getStringRes(2131820855)
                            useDefaultImageSize = true
                            listener = CamouflageResultHandler { _, _, confirmed ->
                                if (confirmed) {
                                    mViewModel.deleteUnlockTime(
                                        this@CustomUnlockTimeEditActivity,
                                        this@CustomUnlockTimeEditActivity.config
                                    )
                                }
                            }
                        }
                        // Fails fast if the title string resolves to empty, instead of showing a
                        // dialog without a title.
                        if (TextUtils.isEmpty(dialogConfig.title)) {
                            throw IllegalArgumentException("Dialog title is empty!")
                        }
                        AppCommonDialog(dialogConfig.activity, dialogConfig).show()
                    }
                    2131296800 -> onBackPressed()
                }
            }
        }
        // Each day view flips its own bit through toggleWeekDay.
        val dayClickListener = View.OnClickListener { toggleWeekDay(it) }

        mViewBinding.imageViewOne.setOnClickListener(listener)
        mViewBinding.imageViewTwo.setOnClickListener(listener)
        mViewBinding.textViewSeven.setOnClickListener(listener)
        mViewBinding.textViewSix.setOnClickListener(listener)
        mViewBinding.linearLayoutOne.setOnClickListener(listener)
        mViewBinding.linearLayoutTwo.setOnClickListener(listener)
        mViewBinding.textViewFour.setOnClickListener(listener)
        mViewBinding.shapeTextViewThree.setOnClickListener(dayClickListener)
        mViewBinding.textViewThree.setOnClickListener(dayClickListener)
        mViewBinding.shapeTextViewFive.setOnClickListener(dayClickListener)
        mViewBinding.shapeTextViewSix.setOnClickListener(dayClickListener)
        mViewBinding.shapeTextViewFour.setOnClickListener(dayClickListener)
        mViewBinding.shapeTextViewOne.setOnClickListener(dayClickListener)
        mViewBinding.shapeTextViewTwo.setOnClickListener(dayClickListener)
    }

    private fun onSaveClick() {
        // Presets save nothing here. The rule goes to the app-select screen through the static
        // pendingRule, and no overlap check runs.
        if (chooseType >= 0) {
            val mmkv = ProtoFactory.mmkv
            if (mmkv?.decodeBool("ga_key_first_cstunlockfirst_cstunlock_set_next", false) != true) {
                LockReporter.sendEvent("first_cstunlock", "first_cstunlock_set_next")
                ProtoFactory.mmkv?.encode("ga_key_first_cstunlockfirst_cstunlock_set_next", true)
            }
            val current = config
            if (current != null) {
                val intent = Intent(this, CustomUnlockTimeSelectAppActivity::class.java)
                intent.putExtra("extra_is_new_user", true)
                CustomUnlockTimeSelectAppActivity.pendingRule = current
                startActivity(intent)
            }
            return
        }
        val current = config
        if (current != null) {
            var firstConflictIndex = -1
            var days = current.count
            // With no weekday chosen, one day is derived. For example, a rule from 22:00 to 23:00
            // (1320 to 1380) checked at 23:30 has already ended today, so tomorrow's mask is used.
            // An overnight rule always uses today.
            if (days == 0) {
                // 未选择星期时，按当天（或已过结束时间则按次日）计算
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val todayStart = calendar.timeInMillis
                days = if (current.maxWidth < current.maxHeight) {
                    // The Long literal keeps the minute-to-millisecond product in Long arithmetic
                    // before it is added to the epoch time.
                    val time = if (current.maxHeight * 60 * 1000L + todayStart <= System.currentTimeMillis()) {
                        todayStart + 86400000L
                    } else {
                        todayStart
                    }
                    CustomUnLockTimeViewModel.buildWeekMask(time)
                } else {
                    CustomUnLockTimeViewModel.buildWeekMask(todayStart)
                }
            }
            // Only version (the active-day mask) receives the derived day; count keeps 0, so the screen still shows
            // no weekday selected.
            current.version = days
            // Each selected app's existing rules (configs, attached in loadSelectedApps) are
            // tested against this rule. A stored rule with count 0 gets its mask from its elapsed
            // time through buildWeekMask.
            current.entries.forEachIndexed { index, info ->
                var conflict = false
                val rules = info.configs
                if (rules != null && rules.isNotEmpty()) {
                    for (rule in rules) {
                        if (TimeRanges.overlaps(
                                rule.maxWidth, rule.maxHeight, if (rule.count == 0) CustomUnLockTimeViewModel.buildWeekMask(rule.elapsed) else rule.count,
                                current.maxWidth, current.maxHeight, current.version
                            )
                        ) {
                            conflict = true
                            break
                        }
                    }
                }
                // The flag is reset on every save attempt, so apps that no longer overlap lose
                // their marking. The index of the first conflicting row is kept for scrolling.
                info.isConflict = conflict
                if (conflict && firstConflictIndex == -1) {
                    firstConflictIndex = index
                }
            }
            val hasConflict = current.entries?.any { it.isConflict } == true
            // Confirming the conflict dialog saves with the conflict flag set. Cancelling scrolls
            // the list to the first conflicting app.
            if (hasConflict) {
                val conflictDialog = CustomUnlockTimeConflictDialog(this) {
                    mViewModel.saveRecord(this, current, true)
                }
                conflictDialog.setOnCancelListener {
                    if (firstConflictIndex >= 0) {
                        mViewBinding.recyclerView.scrollToPosition(firstConflictIndex)
                    }
                }
                conflictDialog.show()
            } else {
                mViewModel.saveRecord(this, current, false)
            }
        }
        // Reached only on the custom-rule path, and sent even when config is null.
        LockReporter.sendEvent("cst_unlock", "cstunlock_set_save")
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    val selectAppLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AppSelectResultHandler(this))

    /** Shows the loading dialog and loads the apps chosen on the select screen. */
    fun onAppsSelected(apps: ArrayList<String>) {
        showLoadingDialog()
        // The lookups run in loadSelectedApps, which switches threads itself, and the coroutine is
        // tied to this activity's lifecycle.
        lifecycleScope.launch { loadSelectedApps(apps) }
    }

    /**
     * For example, the first child (index 0) flips bit 1 shl 6 = 0x40 and index 6 flips 0x01. XOR
     * and the selection flip keep the view and the mask in step. A view outside shapeContainerA
     * (index -1) only changes its look.
     */
    fun toggleWeekDay(view: View) {
        view.isSelected = !view.isSelected
        val index = mViewBinding.shapeContainerA.indexOfChild(view)
        if (index >= 0) {
            val dayOfWeek = 1 shl (6 - index)
            config?.count = config!!.count xor dayOfWeek
        }
        refreshBottomBar()
    }

    fun refreshBottomBar() {
        // Presets always show the save bar. Custom rules show it only after a change.
        if (isModified() || chooseType >= 0) {
            mViewBinding.frameContainer.visibility = View.VISIBLE
        } else {
            mViewBinding.frameContainer.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // 优先消费新用户引导层的返回
        val guide = guideView
        // While the guide overlay is attached, back moves it forward one step. On the last step it
        // stores 3, so the guide never appears again, and dismisses through onDismiss.
        if (guide != null && guide.parent != null) {
            when (guide.step) {
                0 -> guide.showStepTwo()
                1 -> guide.showStepThree()
                else -> {
                    ProtoFactory.putInt(3, "custom_unlock_time_guide_step")
                    guide.onDismiss.invoke()
                }
            }
            return
        }

        LockReporter.sendEvent("cst_unlock", "cstunlock_set_back")
        // Unchanged rules, or a second back press after the dialog was shown, leave at once
        // without asking.
        if (isModified().not() || exitDialogShown) {
            super.onBackPressed()
            return
        }
        exitDialogShown = true
        val config = AppCommonDialog.DialogConfig().apply {
            imageResId = -1
            hideSecondaryButton = false
            useOutlinedStyle = false
            useDefaultImageSize = false
            imageWidth = -1
            imageHeight = -1
            dismissOnClick = true
            lightTheme = true
            activity = this@CustomUnlockTimeEditActivity
            title = ResourceUtil.getStringRes(2131822090)
            message = ResourceUtil.getStringRes(2131822089)
            positiveText = ResourceUtil.getStringRes(2131820751)
            negativeText = ResourceUtil.getStringRes(2131820889)
            listener = CamouflageResultHandler { _, _, confirmed -> onBackConfirmed(confirmed) }
        }
        if (TextUtils.isEmpty(config.title)) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        AppCommonDialog(config.activity, config).show()
        // 打点：返回弹窗展示
        LockReporter.sendEvent("cst_unlock", "cstunlock_set_back_show")
    }

    override fun onResume() {
        super.onResume()
        // 打点：自定义解锁时间编辑页展示
        LockReporter.sendEvent("cst_unlock", "cstunlock_set_show")
    }

    /**
     * Only confirmation leaves the screen. Cancelling keeps the edits, but exitDialogShown stays
     * set, so the next back press leaves without asking.
     */
    private fun onBackConfirmed(confirmed: Boolean) {
        if (confirmed) {
            // 打点：放弃修改并返回
            LockReporter.sendEvent("cst_unlock", "cstunlock_set_back_discard")
            // Calls the superclass method directly, so the guide and modification checks in this
            // class's onBackPressed do not run again.
            super.onBackPressed()
        } else {
            // 打点：取消返回
            LockReporter.sendEvent("cst_unlock", "cstunlock_set_back_cancel")
        }
    }

    private suspend fun loadSelectedApps(apps: ArrayList<String>) {
        withContext(Dispatchers.IO) {
            // The chosen list replaces tags, and packages that fail lookup are then removed from
            // it, so tags ends up in the same order as entries.
            config?.tags = apps
            val fakeIcons = LockManager.Holder.INSTANCE.fakeIcons
            val entries = ArrayList<AppInfo>()
            val invalidPackages = ArrayList<String>()

            for (pkg in config?.tags ?: ArrayList()) {
                // The two special package names get a synthetic AppInfo without a database lookup.
                // A full-disk error is logged and treated like an unknown package.
                val state = when (pkg) {
                    "com.applock.prevent.recent" -> AppInfo("com.applock.prevent.recent")
                    "com.applock.prevent.uninstall" -> AppInfo("com.applock.prevent.uninstall")
                    else -> try {
                        LockDatabase.getInstance(this@CustomUnlockTimeEditActivity).lockStateDao().getAppByPackage(pkg)
                    } catch (e: SQLiteFullException) {
                        e.printStackTrace()
                        null
                    }
                }

                if (state == null) {
                    invalidPackages.add(pkg)
                } else {
                    // Existing rules grouped by package name are attached here. onSaveClick's
                    // overlap check relies on them.
                    val records = mViewModel.groupedRecords?.get(state.packageName)
                    if (records != null && records.isNotEmpty()) {
                        state.configs = records
                    }
                    // Apps with a disguise entry carry its label and icon, so the row can show
                    // them.
                    if (fakeIcons != null && fakeIcons.containsKey(state.packageName)) {
                        state.fakeLabel = fakeIcons[state.packageName]?.first
                        state.fakeIcon = fakeIcons[state.packageName]?.second
                    }
                    entries.add(state)
                }
            }
            if (invalidPackages.isNotEmpty()) {
                config?.tags?.removeAll(invalidPackages)
            }
            // View and adapter updates must run on the main thread, so control switches back for
            // the rest.
            withContext(Dispatchers.Main) {
                config?.entries = entries
                adapter?.selectionMode = false
                adapter?.notifyDataSetChanged()
                adapter?.refreshAllData(entries)
                if (entries.size > 0) {
                    mViewBinding.shapeLinearLayout.visibility = View.VISIBLE
                    mViewBinding.linearLayoutOne.visibility = View.GONE
                } else {
                    mViewBinding.linearLayoutOne.visibility = View.VISIBLE
                    mViewBinding.shapeLinearLayout.visibility = View.GONE
                }
                hiddenLoadingDialog()
                // Only isModified decides the save bar here, so chooseType plays no part in this
                // case.
                if (isModified()) {
                    mViewBinding.frameContainer.visibility = View.VISIBLE
                } else {
                    mViewBinding.frameContainer.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The order matters: presets are told apart from custom rules by comparing with
         * EDIT_TYPE_HABIT_STRICT (0).
         */
        private const val EDIT_TYPE_NEW = -1

        private const val EDIT_TYPE_HABIT_STRICT = 0

        private const val EDIT_TYPE_HABIT_LIGHT = 1

        private const val EDIT_TYPE_HABIT_ENTERTAINMENT = 2

        private const val EDIT_TYPE_HABIT_EMOTION = 3
    }
}
