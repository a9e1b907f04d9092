/*
 * Shows a checkbox list of apps for a custom unlock rule and hands the chosen package names either
 * to a pending rule or back to the calling screen. initCreate reads the intent extras and wires
 * two RecyclerViews: languageList holds the apps and recyclerView holds an index of letters.
 * initData shows a loading dialog and runs AppSortTask in the background, and initEvent routes the
 * view model's LiveData into wrapped callbacks. The companion methods build the list with a
 * select-all header at position 0 and keep that header, the bottom bar and the count text in step
 * with each toggle. The static pendingRule and the new-user extra together choose whether
 * confirming saves a record or returns a result.
 */
package com.talvelor.applock.customlock

import app.tasks2.ActionListener
import app.analytics2.LockReporter
import app.listeners.ActivityStateHandler
import app.listeners.ActivityUiHandler
import app.listeners.ClickAction
import app.lock.listeners.ActionRunnable2
import app.lock.listeners.HapticUtils
import app.lock.listeners.ListResultFunction
import app.lock.listeners.SelectResultFunction
import app.lock.listeners.WindowInsetsListener
import listeners.DebounceClickListener
import app.locale.LocaleHelper
import app.db.entity.AppInfo
import app.db.entity.LayoutConfig
import app.util4.ResourceUtil
import app.m3u8.AppRouter
import lock.search.LockSearchFragment
import app.util.ProtoFactory as KvStore
import app.applock.sort.AppSortTask
import app.util6.NavBarUtils
import app.util6.ThreadUtils

import android.animation.Animator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvelor.applock.R
import com.talvelor.applock.customlock.adapter.CustomUnlockTimeAppsRvAdapter
import com.talvelor.applock.customlock.adapter.CustomUnlockTimeGuideRvAdapter
import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel
import com.talvelor.applock.databinding.LockActivityCustomUnlockSelectAppBinding
import com.talvelor.bases.component.activitys.ViewModelActivity

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.FunctionAdapter

/**
 * Relies on the ViewModelActivity hooks initCreate, initData, initEvent and initListener, and on
 * the mViewBinding and mViewModel it supplies.
 */
class CustomUnlockTimeSelectAppActivity : ViewModelActivity<LockActivityCustomUnlockSelectAppBinding, CustomUnLockTimeViewModel>() {

    companion object {
        /**
         * Static, so it outlives any single instance; only when it is non-null and
         * extra_is_new_user is true does confirming write into it instead of returning a result.
         */
        var pendingRule: LayoutConfig? = null

        /**
         * Re-renders the row of item if it is still in the list, then recounts checked type 0 rows
         * to update the bottom bar and header; for example, a header plus 4 apps with all 4
         * checked gives 4 == 5 - 1, so the header is checked.
         */
        @JvmStatic
        fun refreshSelectionState(activity: CustomUnlockTimeSelectAppActivity, item: AppInfo) {
            with(activity) {
                appsAdapter?.baseList?.indexOf(item)?.takeIf { it >= 0 }?.let { appsAdapter?.notifyItemChanged(it) }
                // Rows of type 1 are excluded, so the header never counts towards the total.
                val checkedCount = appsAdapter?.baseList?.count { it.selected && it.type == 0 } ?: 0
                if (checkedCount > 0) {
                    mViewBinding.bottomFrame.visibility = View.VISIBLE
                    if (!isNewUser) {
                        mViewBinding.confirmText.text = ResourceUtil.getFormattedString(R.string.lock_next_selected_count, checkedCount.toString())
                    }
                    // the header item is checked only when every app is checked
                    if (checkedCount == (appsAdapter?.baseList?.size ?: 0) - 1) {
                        appsAdapter?.baseList?.get(0)?.let {
                            it.selected = true
                        }
                        appsAdapter?.notifyItemChanged(0)
                    } else {
                        appsAdapter?.baseList?.get(0)?.let {
                            it.selected = false
                        }
                        appsAdapter?.notifyItemChanged(0)
                    }
                } else {
                    mViewBinding.bottomFrame.visibility = View.GONE
                    // The size check keeps get(0) from throwing on an empty list; in the branch
                    // above, a positive count already implies the list is not empty.
                    if (appsAdapter?.baseList?.size ?: 0 > 0) {
                        appsAdapter?.baseList?.get(0)?.let {
                            it.selected = false
                        }
                        appsAdapter?.notifyItemChanged(0)
                    }
                }
            }
        }

        /**
         * Uses the bottom of the insets of type 8: a positive value lifts bottomFrame by that
         * margin, and zero resets the margin and calls setNavBarLight with false.
         */
        @JvmStatic
        fun adjustBottomInset(activity: CustomUnlockTimeSelectAppActivity, window: Window, view: View, insets: WindowInsetsCompat) {
            val imeInsets = insets.getInsets(8)
            val bottomInset = imeInsets.bottom
            if (bottomInset > 0) {
                val params = activity.mViewBinding.bottomFrame.layoutParams as? ViewGroup.MarginLayoutParams
                params?.let {
                    it.bottomMargin = bottomInset
                    // Assigning layoutParams again makes the view request a new layout; changing
                    // the margin in place would not be applied.
                    activity.mViewBinding.bottomFrame.layoutParams = it
                }
            } else {
                val params = activity.mViewBinding.bottomFrame.layoutParams as? ViewGroup.MarginLayoutParams
                params?.let {
                    it.bottomMargin = 0
                    activity.mViewBinding.bottomFrame.layoutParams = it
                }
                NavBarUtils.setNavBarLight(window, false)
            }
        }

        /**
         * Hides the loading dialog in both branches. An empty list plays a guide animation on
         * subtitleText whose click leads out of this screen, and a non-empty one fills the
         * adapter.
         */
        @JvmStatic
        fun applyAppList(activity: CustomUnlockTimeSelectAppActivity, list: List<AppInfo>) {
            activity.hiddenLoadingDialog()
            if (list.isEmpty()) {
                if (LocaleHelper.isRtl()) {
                    // Mirrors the animation horizontally so it points the right way in
                    // right-to-left layouts.
                    activity.mViewBinding.subtitleText.rotationY = 180f
                }
                activity.mViewBinding.root.visibility = View.VISIBLE
                activity.mViewBinding.subtitleText.setAnimation("lottie_go_to_lock.json")
                activity.mViewBinding.subtitleText.addAnimatorListener(GuideAnimationListener(activity))
                activity.mViewBinding.subtitleText.playAnimation()
                activity.mViewBinding.subtitleText.setOnClickListener(OpenUnlockSettingsClick(activity))
            } else {
                var selectedCount = 0
                // selectedPackages is only read on the non-new-user path, so on the new-user path
                // nothing starts checked.
                list.forEach { app ->
                    if (activity.selectedPackages?.contains(app.packageName) == true) {
                        app.selected = true
                        selectedCount++
                    }
                }
                val combined = ArrayList<AppInfo>()
                // type 1 is the select-all header
                val headerItem = AppInfo().apply {
                    type = 1
                    // For example, 3 of 3 apps preselected gives a checked header, while 2 of 3
                    // gives an unchecked one.
                    selected = selectedCount == list.size
                }
                combined.add(headerItem)
                combined.addAll(list)
                // The header is placed at index 0, which the get(0) calls and the size minus one
                // counts elsewhere in this class depend on.
                activity.appsAdapter?.refreshAllData(combined)
                if (selectedCount > 0) {
                    activity.mViewBinding.bottomFrame.visibility = View.VISIBLE
                    if (!activity.isNewUser) {
                        activity.mViewBinding.confirmText.text =
                            ResourceUtil.getFormattedString(R.string.lock_next_selected_count, selectedCount.toString())
                    }
                } else {
                    activity.mViewBinding.bottomFrame.visibility = View.GONE
                }
                activity.mViewBinding.lockIcon.visibility = View.VISIBLE
            }
        }

        /**
         * i is the adapter position of item and is used only for the single-row refresh.
         */
        @JvmStatic
        fun onAppCheckChanged(activity: CustomUnlockTimeSelectAppActivity, item: AppInfo, i: Int) {
            with(activity) {
                // type 1 is the select-all header
                if (item.type == 1) {
                    // Toggling the header copies its new state onto every row, the header
                    // included, and then redraws the whole range.
                    item.selected = !item.selected
                    appsAdapter?.baseList?.forEach { it.selected = item.selected }
                    appsAdapter?.let { it.notifyItemRangeChanged(0, it.baseList?.size ?: 0) }
                    if (item.selected) {
                        mViewBinding.bottomFrame.visibility = View.VISIBLE
                        if (!isNewUser) {
                            // One less than the list size, because the header is not an app.
                            val size = (appsAdapter?.baseList?.size ?: 0) - 1
                            mViewBinding.confirmText.text = ResourceUtil.getFormattedString(R.string.lock_next_selected_count, size.toString())
                        }
                    } else {
                        mViewBinding.bottomFrame.visibility = View.GONE
                    }
                } else {
                    // A regular row toggles only itself and then repeats the same recount and
                    // header update as refreshSelectionState.
                    item.selected = !item.selected
                    appsAdapter?.notifyItemChanged(i)
                    val checkedCount = appsAdapter?.baseList?.count { it.selected && it.type == 0 } ?: 0
                    if (checkedCount > 0) {
                        mViewBinding.bottomFrame.visibility = View.VISIBLE
                        if (!isNewUser) {
                            mViewBinding.confirmText.text = ResourceUtil.getFormattedString(R.string.lock_next_selected_count, checkedCount.toString())
                        }
                        if (checkedCount == (appsAdapter?.baseList?.size ?: 0) - 1) {
                            appsAdapter?.baseList?.get(0)?.let {
                                it.selected = true
                            }
                            appsAdapter?.notifyItemChanged(0)
                        } else {
                            appsAdapter?.baseList?.get(0)?.let {
                                it.selected = false
                            }
                            appsAdapter?.notifyItemChanged(0)
                        }
                    } else {
                        mViewBinding.bottomFrame.visibility = View.GONE
                        if (appsAdapter?.baseList?.size ?: 0 > 0) {
                            appsAdapter?.baseList?.get(0)?.let {
                                it.selected = false
                            }
                            appsAdapter?.notifyItemChanged(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the header at position 0 followed by the apps once applyAppList has run.
     */
    var appsAdapter: CustomUnlockTimeAppsRvAdapter? = null
    /**
     * Maps a letter from the index list to the position that languageList scrolls to; while it is
     * null, touches on the index only move the bubble.
     */
    var letterIndex: HashMap<String, Int>? = null
    /**
     * Its baseList holds the letters shown in recyclerView, indexed by the same position as the
     * touched child.
     */
    var guideAdapter: CustomUnlockTimeGuideRvAdapter? = null
    var pendingCallback: Comparator<String>? = null
    /**
     * Package names to pre-check, taken from the same extra key that the confirm click returns.
     */
    var selectedPackages: ArrayList<String>? = null
    var isNewUser = false
    /**
     * Counts the guide plays since the last pause; GuideAnimationListener resets it at 3.
     */
    var guidePlayCount = 0

    override fun fitImmersiveBySelf(): Boolean = true

    override fun initCreate(savedInstanceState: Bundle?) {
        // Comparing with true treats a missing intent the same as false.
        isNewUser = intent?.getBooleanExtra("extra_is_new_user", false) == true
        if (isNewUser && pendingRule != null) {
            mViewBinding.confirmText.text = ResourceUtil.getStringRes(R.string.lock_next)
            mViewBinding.titleText.text = ResourceUtil.getStringRes(R.string.lock_app_custom_unlock)
            // report the first display only once
            val mmkv = KvStore.mmkv
            // When KvStore.mmkv is null the event is sent on every display, because nothing can be
            // recorded.
            if (mmkv == null || !mmkv.a("ga_key_first_cstunlockfirst_cstunlock_app_show", false)) {
                LockReporter.sendEvent("first_cstunlock", "first_cstunlock_app_show")
                KvStore.mmkv?.m("ga_key_first_cstunlockfirst_cstunlock_app_show", true)
            }
        } else {
            mViewBinding.titleText.text = ResourceUtil.getStringRes(R.string.lock_select_apps) + " \uD83D\uDC47"
            selectedPackages = intent?.getStringArrayListExtra("extra_selected_apps")
        }
        NavBarUtils.fitStatusBar(mViewBinding.backIcon)
        mViewBinding.languageList.layoutManager = LinearLayoutManager(this)
        // languageList holds the app rows despite its name.
        appsAdapter = CustomUnlockTimeAppsRvAdapter(this, ActionListener(this, 1)).also {
            mViewBinding.languageList.adapter = it
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        guideAdapter = CustomUnlockTimeGuideRvAdapter(this).also {
            mViewBinding.recyclerView.adapter = it
        }
    }

    /**
     * The dialog is shown before the task starts; applyAppList hides it.
     */
    override fun initData() {
        showLoadingDialog()
        ThreadUtils.executeBackground(AppSortTask(1, this, mViewModel))
    }

    /**
     * Each LiveData gets a FunctionObserver, so the wrapped function object is what receives every
     * emitted value.
     */
    override fun initEvent() {
        mViewModel.recordsLiveData.observe(this, FunctionObserver(ListResultFunction(this, 0)))
        mViewModel.countLiveData.observe(this, FunctionObserver(ClickAction(this, 1)))
        mViewModel.loadingLiveData.observe(this, FunctionObserver(ActivityStateHandler(this, 1)))
        mViewModel.currentLiveData.observe(this, FunctionObserver(SelectResultFunction(this, 0)))
        mViewModel.successState.observe(this, FunctionObserver(ActivityUiHandler(this, 1)))
    }

    override fun initListener() {
        window?.let { win ->
            ViewCompat.setOnApplyWindowInsetsListener(
                win.decorView, WindowInsetsListener(this@CustomUnlockTimeSelectAppActivity, win)
            )
        }
        // One debounced listener serves three views and dispatches on the clicked view's id.
        val listener = object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                when (view?.id) {
                    mViewBinding.confirmText.id -> {
                        LockReporter.sendEvent("cst_unlock", "cstunlock_set_select_ok")
                        if (isNewUser && pendingRule != null) {
                            // report the first save only once
                            val mmkv = KvStore.mmkv
                            if (mmkv == null || !mmkv.a("ga_key_first_cstunlockfirst_cstunlock_app_save", false)) {
                                LockReporter.sendEvent("first_cstunlock", "first_cstunlock_app_save")
                                KvStore.mmkv?.m("ga_key_first_cstunlockfirst_cstunlock_app_save", true)
                            }
                            // The rule's tags are replaced with a fresh list of the checked
                            // package names before saveRecord is called with false.
                            pendingRule?.let { rule ->
                                val checked = appsAdapter?.baseList
                                    ?.filter { it.selected && it.type == 0 }
                                    ?.map { it.packageName } ?: emptyList()
                                rule.tags = ArrayList(checked)
                                mViewModel.saveRecord(this@CustomUnlockTimeSelectAppActivity, rule, false)
                            }
                        } else {
                            val packages = appsAdapter?.baseList
                                ?.filter { it.selected && it.type == 0 }
                                ?.map { it.packageName } ?: emptyList()
                            // The result uses the same extra key that initCreate reads, so a
                            // caller can pass it back in to restore the checks.
                            setResult(RESULT_OK, Intent().apply {
                                putExtra("extra_selected_apps", ArrayList(packages))
                            })
                            finish()
                        }
                    }
                    mViewBinding.backIcon.id -> finish()
                    // Setting loadingLiveData to true is the only effect of this click here.
                    mViewBinding.lockIcon.id -> mViewModel.loadingLiveData.setValue(true)
                }
            }
        }
        mViewBinding.confirmText.setOnClickListener(listener)
        mViewBinding.backIcon.setOnClickListener(listener)
        mViewBinding.lockIcon.setOnClickListener(listener)
        // Allocated once and reused on every touch event.
        val tempRect = Rect()
        mViewBinding.recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Returning true sends every gesture to onTouchEvent below, so the index list never
            // scrolls or clicks by itself.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
            override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {
                guideAdapter ?: return
                var currentLetter: String? = null
                var index = -1
                val childView = view.findChildViewUnder(event.x, event.y)
                if (childView == null) {
                    // touches above or below the list snap to the first or last letter
                    if (guideAdapter!!.baseList.isNotEmpty()) {
                        view.getGlobalVisibleRect(tempRect)
                        if (event.rawY < tempRect.top) {
                            index = 0
                            currentLetter = guideAdapter!!.baseList[index]
                        } else if (event.rawY > tempRect.bottom) {
                            index = guideAdapter!!.baseList.size - 1
                            currentLetter = guideAdapter!!.baseList[index]
                        }
                    }
                } else {
                    // getChildAdapterPosition can return -1 for a child without a position, which
                    // is why it is bounds-checked before indexing.
                    index = view.getChildAdapterPosition(childView)
                    if (index >= 0 && index < guideAdapter!!.baseList.size) {
                        currentLetter = guideAdapter!!.baseList[index]
                    }
                }
                currentLetter?.let { letter ->
                    if (letterIndex?.containsKey(letter) == true) {
                        // The bubble's top is derived from the touched index; for index 2 the
                        // value passed is 2 * 16 + 54 = 86f.
                        val top = HapticUtils.scaledDimension(R.dimen.dp54, (index * 16 + 54).toFloat(), 0.5f).toInt()
                        with(mViewBinding.closeIcon) {
                            text = letter
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                                it.topMargin = top
                                layoutParams = it
                            }
                        }
                        // Scrolls so the first app under that letter sits at the top, falling back
                        // to position 0 if no position is found.
                        val position = letterIndex?.get(letter)
                        (mViewBinding.languageList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position ?: 0, 0)
                    }
                }
                // The bubble appears on the first touch and hides on release or cancel; moves only
                // reposition it.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> mViewBinding.closeIcon.visibility = View.VISIBLE
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> mViewBinding.closeIcon.visibility = View.GONE
                }
            }
            override fun onRequestDisallowInterceptTouchEvent(z: Boolean) = Unit
        })
    }

    override fun isStatusLightMode(): Boolean = false

    /**
     * Replays the guide: the first two ends restart it at once, and the third resets the count and
     * posts ActionRunnable2 after 1000 ms, so plays come in rounds of three with a pause between.
     */
    class GuideAnimationListener(val activity: CustomUnlockTimeSelectAppActivity) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) {
            // replay up to three times, then pause before the next round
            if (++activity.guidePlayCount >= 3) {
                activity.guidePlayCount = 0
                activity.mViewBinding.subtitleText.postDelayed(ActionRunnable2(activity, 0), 1000L)
            } else {
                activity.mViewBinding.subtitleText.playAnimation()
            }
        }
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    /**
     * Sends the user to the home screen with the code 3 and a tag naming this screen as the
     * source.
     */
    class OpenUnlockSettingsClick(val activity: CustomUnlockTimeSelectAppActivity) : DebounceClickListener() {
        override fun mFilterClick(view: View?) {
            AppRouter.openHomeWithTodo(activity, 3, "from_custom_unlock_time")
        }
    }

    /**
     * Makes a plain function usable as an Observer; equality and hashCode follow the wrapped
     * function, so two wrappers around equal functions count as the same observer.
     */
    class FunctionObserver(private val function: Function1<Any?, *>) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
        override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        override fun hashCode(): Int = function.hashCode()
        override fun getFunctionDelegate(): Function<*> = function
    }

    /**
     * Reuses the fragment found by its tag or creates a new one. True shows the container and adds
     * or shows the fragment with a light status bar, and false hides both and turns light mode
     * off; the transaction is committed at the end either way.
     */
    fun switchSearchFragment(z: Boolean) {
        val supportFragmentManager = supportFragmentManager
        val fragment = supportFragmentManager.findFragmentByTag("CustomUnlockTimeSearchAppFragment") ?: LockSearchFragment()
        with(supportFragmentManager.beginTransaction()) {
            if (z) {
                mViewBinding.selectedAppList.visibility = View.VISIBLE
                if (!fragment.isAdded) {
                    add(mViewBinding.selectedAppList.id, fragment, "CustomUnlockTimeSearchAppFragment")
                } else {
                    show(fragment)
                }
                setStatusBarLightMode(true)
            } else {
                mViewBinding.selectedAppList.visibility = View.GONE
                if (fragment.isAdded) {
                    hide(fragment)
                }
                setStatusBarLightMode(false)
            }
            commit()
        }
    }

    /**
     * While the search fragment is added and visible, back only hides it; otherwise the activity
     * handles back as usual.
     */
    override fun onBackPressed() {
        val supportFragmentManager = supportFragmentManager
        val fragment = supportFragmentManager.findFragmentByTag("CustomUnlockTimeSearchAppFragment")
        if (fragment != null && fragment.isAdded && !fragment.isHidden) {
            switchSearchFragment(false)
            return
        }
        super.onBackPressed()
    }
}
