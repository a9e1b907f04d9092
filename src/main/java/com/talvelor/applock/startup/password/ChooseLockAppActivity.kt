/*
 * Builds the first-run screen where the user picks apps to lock, then hands the picked list to
 * LockManager through a LockTask and opens the home page. initCreate calls loadApps, which either
 * scans apps in the background or turns the LockManager cache into allApps with a header item
 * before each category. The main-thread handler links these steps: message 1 re-runs loadApps
 * after a scan, 2 runs setupViews, and 3 shows the animated guide overlay. Searching fills
 * filteredApps into a second grid that swaps visibility with the first. selectedApps is rebuilt
 * from allApps, and it drives the lock button badge.
 */
package com.talvelor.applock.startup.password

import secure.SecureWindowHelper
import registry.ActivityRegistry
import app.db.entity.AppInfo
import app.analytics2.LockReporter
import guide.GuideAnimationEndListener
import guide.MultiLockGuideView
import app.lock2.LockManager
import app.lock2.LockTask
import app.m3u8.AppRouter
import app.permission3.OverlayPermission
import app.tasks.LockServiceLauncher
import app.util.ProtoFactory
import app.util6.KeyboardUtils
import app.util6.ScreenUtils
import app.util6.ThreadUtils
import app.ui.listener.SelectionClickHandler
import app.locale.LocaleHelper
import app.dragselect.DragSelectTouchListener
import app.dragselect.SelectionDelegate
import lockapp.choose.listeners.ChooseLockAppListener
import lockapp.choose.listeners.MultiSelectListener
import lockapp.choose.listeners.SearchTextWatcher
import lockapp.choose.listeners.SoftInputListener
import chooser.HeaderSpanSizeLookup
import lockapp.choose.listeners.StartupConfigTask

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityMultiLockAppBinding
import com.talvelor.applock.startup.password.adapter.MultiSelectLockAppAdapter
import com.talvelor.applock.widge.SafeGridLayoutManager
import com.talvelor.bases.component.activitys.BaseActivity

import java.util.Locale

/**
 * The back key and the lock button are handled here; the list and search callbacks come through
 * the listener objects built in setupViews. The companion holds static entry points into this
 * instance.
 */
class ChooseLockAppActivity : BaseActivity<LockActivityMultiLockAppBinding>(), View.OnClickListener {
    /**
     * Holds every app from the LockManager cache in cache order, with a header item of type 1
     * inserted before each run of one category.
     */
    @JvmField
    val allApps = ArrayList<AppInfo>()
    /**
     * Only non-header items whose selected flag is set; refreshSelectedApps rebuilds it from
     * allApps, and the lock button passes it to LockTask.
     */
    val selectedApps = ArrayList<AppInfo>()
    /**
     * setupViews replaces this with a new list, and applySearchFilter clears and refills it before
     * each refresh of searchAdapter.
     */
    @JvmField
    var filteredApps: ArrayList<AppInfo> = ArrayList<AppInfo>()
    lateinit var recommendAdapter: MultiSelectLockAppAdapter
    lateinit var searchAdapter: MultiSelectLockAppAdapter
    // 列表中的第一个应用，传给引导视图
    var firstApp: AppInfo? = null
    /**
     * updateSelectedBadge uses these two animations when the lock button appears or hides, so they
     * must be loaded before it first runs.
     */
    lateinit var showAnimation: Animation
    lateinit var hideAnimation: Animation
    @JvmField
    var touchHelper: DragSelectTouchListener? = null
    var guideView: MultiLockGuideView? = null
    @JvmField
    var searchInput: EditText? = null                    // 搜索输入框
    @JvmField
    var clearButton: ImageView? = null        // 清除按钮
    @JvmField
    var closeSearchButton: ImageView? = null  // 关闭搜索按钮
    // Set once a background scan has been started, so an empty result is shown as is.
    private var scanStarted = false

    /**
     * The order matters: the animations are loaded before loadApps, because loadApps can reach
     * updateSelectedBadge through refreshSelectedApps. setupViews only runs later, from message 2,
     * so the search views found at the end are already set when it attaches their listeners.
     */
    override fun initCreate(savedInstanceState: Bundle?) {
        ActivityRegistry.register(this)
        SecureWindowHelper.applySecureFlag(this)
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.lock_pop_top_enter)
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.lock_pop_top_exit)
        loadApps()

        val manager = LockManager.Holder.INSTANCE
        ProtoFactory.mmkv?.m("is_new_user_model_done", true)
        LockReporter.sendEvent("lock_guide", "guide_lock_show_" + if (manager.passwordType == 1) 1 else 2)
        LockReporter.sendEvent("ab_guide", "ab_guidelock_show")
        ThreadUtils.executeBackground(StartupConfigTask())
        // attachToRoot is true, so the search bar is added to frameLayout, and its child views are
        // looked up from that container.
        LayoutInflater.from(this).inflate(R.layout.lock_widget_main_search_input_view, mViewBinding.frameLayout, true)
        searchInput = mViewBinding.frameLayout.findViewById(R.id.edit_search)
        clearButton = mViewBinding.frameLayout.findViewById(R.id.button_clear)
        closeSearchButton = mViewBinding.frameLayout.findViewById(R.id.button_close)
    }

    /**
     * Bound to the main looper, so background work can post back here and the UI is only touched
     * on the main thread. Codes: 1 reloads the list, 2 builds the grids, and 3 shows the guide.
     */
    val handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Sent by the scan runnable in loadApps once LockManager.scanApps returns.
                1 -> {
                    loadApps()
                }

                2 -> {
                    setupViews()
                }

                // Dismisses any earlier guide, then builds a new one that is given firstApp and
                // adds it over the whole window.
                3 -> {
                    guideView?.dismiss()
                    val view = MultiLockGuideView(this@ChooseLockAppActivity, firstApp)
                    guideView = view
                    // addView throws IllegalStateException for a view that already has a parent,
                    // so any parent is detached first.
                    if (view.parent is ViewGroup) {
                        (view.parent as ViewGroup).removeView(view)
                    }
                    val window: Window? = window
                    val parentView = window?.decorView?.rootView
                    if (parentView is ViewGroup) {
                        // The -1 values are MATCH_PARENT for both width and height, so the guide
                        // covers the decor view.
                        parentView.addView(view, ViewGroup.LayoutParams(-1, -1))
                        val isRTL = LocaleHelper.isRtl()
                        val viewBinding = view.binding
                        val animSafe = ObjectAnimator.ofFloat(viewBinding.rootView, "scaleY", 0.0f, 1.0f)
                        val like = viewBinding.rootView
                        val anim0 = ObjectAnimator.ofFloat(like, "alpha", 0.2f, 1.0f)
                        // The pivot sits at the screen width and at 0, so the 500 ms scaleY grow
                        // starts from the top-right corner while alpha rises from 0.2 to 1.
                        like.pivotX = ScreenUtils.getScreenWidth(view.context).toFloat()
                        like.pivotY = 0.0f
                        val animSet = AnimatorSet()
                        animSet.setInterpolator(LinearInterpolator())
                        animSet.setDuration(500L)
                        animSet.play(animSafe).with(anim0)
                        animSet.start()
                        // The guide container fades in and slides 150 px into place, starting at
                        // 400 ms and lasting 300 ms. In RTL the offset is negative, so it comes
                        // from above instead of below.
                        val like0 = viewBinding.guideContainer
                        val anim000 = ObjectAnimator.ofFloat(like0, "alpha", 0.0f, 1.0f)
                        val anim0000 = if (isRTL)
                            ObjectAnimator.ofFloat(like0, "translationY", -150.0f, 0.0f)
                        else
                            ObjectAnimator.ofFloat(like0, "translationY", 150.0f, 0.0f)
                        val animSet0 = AnimatorSet()
                        animSet0.setInterpolator(LinearInterpolator())
                        animSet0.setDuration(300L)
                        animSet0.setStartDelay(400L)
                        animSet0.play(anim000).with(anim0000)
                        animSet0.start()
                        // The third and first text views run the same 300 ms fade and 100 px
                        // slide, both starting at 600 ms.
                        val thirdCtv = viewBinding.thirdText
                        val animThird1 = ObjectAnimator.ofFloat(thirdCtv, "alpha", 0.0f, 1.0f)

                        val animThird2 = if (isRTL)
                            ObjectAnimator.ofFloat(thirdCtv, "translationY", -100.0f, 0.0f)
                        else
                            ObjectAnimator.ofFloat(thirdCtv, "translationY", 100.0f, 0.0f)

                        val animThirdSet = AnimatorSet()
                        animThirdSet.setInterpolator(LinearInterpolator())
                        animThirdSet.setDuration(300L)
                        animThirdSet.setStartDelay(600L)
                        animThirdSet.play(animThird1).with(animThird2)
                        animThirdSet.start()
                        val firstCtv = viewBinding.firstText
                        val animFirst1 = ObjectAnimator.ofFloat(firstCtv, "alpha", 0.0f, 1.0f)

                        val animFirst2 = if (isRTL)
                            ObjectAnimator.ofFloat(firstCtv, "translationY", -100.0f, 0.0f)
                        else
                            ObjectAnimator.ofFloat(firstCtv, "translationY", 100.0f, 0.0f)

                        val animFirstSet = AnimatorSet()
                        animFirstSet.setInterpolator(LinearInterpolator())
                        animFirstSet.setDuration(300L)
                        animFirstSet.setStartDelay(600L)
                        animFirstSet.play(animFirst1).with(animFirst2)
                        animFirstSet.start()
                        val firstIcon = viewBinding.firstIcon

                        val animIcon1 = ObjectAnimator.ofFloat(firstIcon, "alpha", 0.0f, 1.0f)
                        animIcon1.setDuration(300L)

                        val animIcon2 = if (isRTL)
                            ObjectAnimator.ofFloat(firstIcon, "translationY", -100.0f, 0.0f)
                        else
                            ObjectAnimator.ofFloat(firstIcon, "translationY", 100.0f, 0.0f)

                        animIcon2.setDuration(300L)

                        val animScaleX = ObjectAnimator.ofFloat(firstIcon, "scaleX", 1.0f, 0.8f, 1.0f)
                        animScaleX.setDuration(400L)

                        val animScaleY = ObjectAnimator.ofFloat(firstIcon, "scaleY", 1.0f, 0.8f, 1.0f)
                        animScaleY.setDuration(400L)

                        val iconSet = AnimatorSet()
                        iconSet.setInterpolator(LinearInterpolator())
                        iconSet.setStartDelay(800L)
                        // The two after() calls make the scale pulse wait for both the fade and
                        // the slide. Those two start together at 800 ms and end at 1100 ms, then
                        // scaleX and scaleY go 1 to 0.8 to 1 until 1500 ms. The set has no
                        // duration of its own, so each child keeps its own.
                        iconSet.play(animScaleX).with(animScaleY).after(animIcon2).after(animIcon1)
                        iconSet.start()

                        val secondIcon = viewBinding.secondIcon

                        val animSecIcon = ObjectAnimator.ofFloat(secondIcon, "alpha", 0.0f, 1.0f)
                        val animSecScaleX = ObjectAnimator.ofFloat(secondIcon, "scaleX", 0.0f, 1.0f)
                        val animSecScaleY = ObjectAnimator.ofFloat(secondIcon, "scaleY", 0.0f, 1.0f)

                        // The second icon grows from zero and fades in from 1300 ms to 1600 ms.
                        // This is the last set to start, and it alone carries the
                        // GuideAnimationEndListener.
                        val animSecSet = AnimatorSet()
                        animSecSet.setInterpolator(LinearInterpolator())
                        animSecSet.setDuration(300L)
                        animSecSet.setStartDelay(1300L)
                        animSecSet.play(animSecScaleX).with(animSecScaleY).with(animSecIcon)
                        animSecSet.addListener(GuideAnimationEndListener(view))
                        animSecSet.start()
                    }
                }
            }
        }
    }

    override fun needLockBySelf(): Boolean {
        return false
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    /**
     * Runs from message 2, after allApps has been filled. Both grids have 3 columns, with a span
     * lookup that is given the RecyclerView. The first grid shows allApps; the second starts on an
     * empty filteredApps for search results.
     */
    fun setupViews() {
        mViewBinding.progressBar.visibility = View.GONE
        mViewBinding.firstRecyclerView.let {
            val gridLayoutManager: GridLayoutManager = SafeGridLayoutManager(this, 3)
            gridLayoutManager.setSpanSizeLookup(HeaderSpanSizeLookup(it))
            it.layoutManager = gridLayoutManager
            recommendAdapter = MultiSelectLockAppAdapter(this, true)
            recommendAdapter.listener = ChooseLockAppListener(this)
            recommendAdapter.refreshData(allApps)
            it.adapter = recommendAdapter
            val itemAnimator = it.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                // A 400 ms change duration applies to item change animations, such as when an
                // item's selection state is redrawn.
                itemAnimator.changeDuration = 400L
            }
        }

        mViewBinding.secondRecyclerView.let {
            val gridLayoutManagerSecond: GridLayoutManager = SafeGridLayoutManager(this, 3)
            gridLayoutManagerSecond.setSpanSizeLookup(HeaderSpanSizeLookup(it))
            it.layoutManager = gridLayoutManagerSecond
            // searchAdapter is created over this new list, so applySearchFilter must change
            // filteredApps in place and then call refreshData.
            filteredApps = ArrayList<AppInfo>()
            searchAdapter = MultiSelectLockAppAdapter(this, false)
            searchAdapter.refreshData(filteredApps)
            searchAdapter.listener = SelectionClickHandler(this)
            // The inflated layout is given to the adapter as its empty view, with no parent.
            searchAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.lock_quit_default_dialog, null))
            it.adapter = searchAdapter
            val itemAnimator = it.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.changeDuration = 400L
            }
        }
        clearButton?.setOnClickListener(this)
        mViewBinding.lockButton.setOnClickListener(this)
        closeSearchButton?.setOnClickListener(this)
        updateSelectedBadge()
        KeyboardUtils.addKeyboardListener(this, SoftInputListener(this))
        searchInput?.addTextChangedListener(SearchTextWatcher(this))
        // Drag selection is attached only to the first grid; MultiSelectListener receives its
        // callbacks through the SelectionDelegate.
        val selectionDelegate = SelectionDelegate(MultiSelectListener(this))
        val dragSelectTouchListener = DragSelectTouchListener()
        dragSelectTouchListener.listener = selectionDelegate
        touchHelper = dragSelectTouchListener
        mViewBinding.firstRecyclerView.addOnItemTouchListener(dragSelectTouchListener)
        // The guide is shown 300 ms after the grids are set up. loadApps clears any pending
        // message, so a reload before then cancels it.
        handler.sendEmptyMessageDelayed(3, 300L)
    }

    /**
     * Handles three ids: the clear button empties the search text, the lock button commits the
     * selection and leaves, and the close button ends search.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.button_clear) {
            searchInput?.setText("")
            return
        }
        if (id == R.id.lock_button) {
            val instance = OverlayPermission.getInstance()
            // A null overlayAllowed means it has not been checked yet, so canDrawOverlay runs
            // first; the service check is scheduled only when the result is true.
            if (instance.overlayAllowed == null) {
                instance.canDrawOverlay(this)
            }
            if (instance.overlayAllowed == true) {
                LockServiceLauncher.getInstance().scheduleStartCheck(this)
            }
            val manager = LockManager.Holder.INSTANCE
            val selected = selectedApps
            val lockTask = LockTask(manager, selected)
            // On the main thread the LockTask goes to ThreadUtils.executeBackground; on any other
            // thread it runs inline in the caller.
            if (ThreadUtils.isMainThread()) {
                ThreadUtils.executeBackground(lockTask)
            } else {
                lockTask.run()
            }
            // 上报每个锁定应用的统计
            val localeString = LocaleHelper.getSystemLocale().country
            // Sends one event per selected app, tagged with the system locale's country code and
            // the package name.
            for (appSummary in selected) {
                LockReporter.sendEvent("lock_guide", "guide_lock_click_" + localeString + "_" + appSummary.packageName)
            }
            // 统计列表前部（最多 8 个）非标题项中连续已选中的数量
            var j = 0
            val allList = allApps
            for (app in allList) {
                if (j >= 8) break
                if (app.type == 1) continue
                if (!selected.contains(app)) {
                    break
                }
                j++
            }
            // The activity finishes after opening the home page, so the back key does not return
            // to this picker.
            AppRouter.openHomePage(this, "from_recommend")
            finish()
            return
        }
        if (id == R.id.button_close) {
            closeSearch()
        }
    }

    /**
     * Back closes the guide overlay first, then the search mode, and only then falls through to
     * the default behavior.
     */
    override fun onBackPressed() {
        if (guideView?.parent != null) {
            guideView?.dismiss()
            guideView = null
            return
        }
        if (closeSearchButton?.visibility == View.VISIBLE) {
            closeSearch()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Removes the keyboard listener that setupViews registered on this window.
     */
    override fun onDestroy() {
        super.onDestroy()
        val window = window
        if (window != null) KeyboardUtils.removeKeyboardListener(window)
    }

    /**
     * 加载应用列表数据。
     * 如果 LockManager 缓存中已有数据，直接构建列表；否则异步扫描系统应用。
     */
    fun loadApps() {
        // Drops any pending handler messages, including a delayed guide message 3, so that only
        // the steps posted from this call go on.
        handler.removeCallbacksAndMessages(null)
        val cachedApps = LockManager.Holder.INSTANCE.getAllApps()
        // A null or empty cache starts a background scan; message 1 then re-enters this method on
        // the main thread. If the scan still leaves the cache empty, the empty lists are set up.
        if (cachedApps == null || cachedApps.isEmpty()) {
            if (scanStarted) {
                handler.sendEmptyMessage(2)
                return
            }
            scanStarted = true
            mViewBinding.progressBar.visibility = View.VISIBLE
            ThreadUtils.executeBackground(object : Runnable {
                override fun run() {
                    LockManager.Holder.INSTANCE.scanApps(applicationContext)
                    handler.sendEmptyMessage(1)
                }
            })
            return
        }

        // Headers are added when the category changes from the previous app's. For example, a
        // cache of [A Hot, B Hot, C Tools] gives [header Hot, A, B, header Tools, C]. An app with
        // a null category always fails the equality test, so it gets a header of its own.
        var category: AppInfo.Category? = null
        // Counts down from 8 as Hot apps are preselected; A and B in the example leave it at 6.
        var firstRecommended = 8
        for (app in cachedApps) {
            // 每个分类的第一个元素前插入一个分组标题
            if (category == null || category != app.category) {
                category = app.category
                val header = AppInfo()
                header.type = 1
                header.category = app.category
                allApps.add(header)
            }
            // 将分类为 Hot 的应用最多选前 8 个为推荐
            if (firstRecommended > 0 && app.category == AppInfo.Category.Hot) {
                firstRecommended--
                app.selected = true
            }
            allApps.add(app)
            // Set to the first real app, never a header, since headers are added to allApps but
            // not assigned here.
            if (firstApp == null) firstApp = app
        }
        // A value below 8 means at least one Hot app was preselected, so selectedApps and the lock
        // button are refreshed before the grids are built.
        if (firstRecommended < 8) refreshSelectedApps()
        handler.sendEmptyMessage(2)
    }

    /** 关闭搜索模式，清除搜索文本，恢复推荐列表 */
    fun closeSearch() {
        // Clearing the text and hiding the keyboard ends search input; closeSearchButton's
        // visibility is what onBackPressed checks to detect search mode.
        closeSearchButton?.visibility = View.GONE
        val input = searchInput
        if (input != null) {
            input.setText("")
            KeyboardUtils.hideKeyboardFromView(input)
        }
        mViewBinding.secondRecyclerView.visibility = View.INVISIBLE
        mViewBinding.firstRecyclerView.visibility = View.VISIBLE
        // searchAdapter is refilled with the full allApps while its grid stays hidden.
        searchAdapter.refreshData(allApps)
    }

    /**
     * 根据已选数量更新锁定按钮：
     * - count > 0: 显示"Lock (N)"按钮，带弹入动画
     * - count == 0: 隐藏按钮，带弹出动画
     */
    @SuppressLint("DefaultLocale")
    fun updateSelectedBadge() {
        // For example, with 3 selected the button text is the locklib_lock string followed by "( 3
        // )".
        val count = selectedApps.size
        if (count > 0) {
            mViewBinding.lockButton.setTextContent(String.format("%s ( %d )", getString(R.string.locklib_lock), count))
            // The show and hide animations only start when visibility actually changes, so
            // repeated calls with a non-zero or zero count do not replay them.
            if (mViewBinding.lockButton.visibility != View.VISIBLE) {
                mViewBinding.lockButton.startAnimation(showAnimation)
                mViewBinding.lockButton.visibility = View.VISIBLE
            }
            return
        }
        if (mViewBinding.lockButton.visibility != View.INVISIBLE) {
            mViewBinding.lockButton.startAnimation(hideAnimation)
            mViewBinding.lockButton.visibility = View.INVISIBLE
        }
    }

    /** 从全部应用列表中筛选 recommended 项组成已选列表 */
    fun refreshSelectedApps() {
        // Header items have type 1 and are skipped. The result is copied into the existing
        // selectedApps object, so any code holding that list sees the update.
        val selected = ArrayList<AppInfo>()
        for (app in allApps) {
            if (app.type != 1 && app.selected) {
                selected.add(app)
            }
        }
        selectedApps.clear()
        selectedApps.addAll(selected)
        updateSelectedBadge()
    }

    /**
     * These static helpers let outside code reach this instance's views and state.
     */
    companion object {
        const val DEFAULT_SELECTION = 0

        @JvmStatic
        fun setupViews(activity: ChooseLockAppActivity) {
            activity.setupViews()
        }

        @JvmStatic
        fun applySearchFilter(activity: ChooseLockAppActivity) {
            val clearBtn = activity.clearButton
            val input = activity.searchInput
            // Does nothing until both search views have been inflated in initCreate.
            if (clearBtn == null || input == null) return
            clearBtn.visibility = View.VISIBLE
            // An absent editable leaves the keyword empty. An empty keyword matches every item
            // with a non-empty name, because contains("") is true.
            var keyword = ""
            val editable: Editable? = input.text
            if (editable != null) keyword = editable.toString().trim()
            // 从全部应用中过滤应用名匹配的条目
            activity.filteredApps.clear()
            // The match ignores case using the default locale; for example, "ma" matches "Maps".
            // Items with an empty or null name are never included.
            for (app in activity.allApps) {
                if (!TextUtils.isEmpty(app.appName) &&
                    app.appName.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))
                ) {
                    activity.filteredApps.add(app)
                }
            }
            // The results grid replaces the first grid, so any list of matches, even an empty one,
            // is shown instead of the full list.
            activity.mViewBinding.firstRecyclerView.visibility = View.INVISIBLE
            activity.mViewBinding.secondRecyclerView.visibility = View.VISIBLE
            activity.searchAdapter.searchText = keyword
            activity.searchAdapter.refreshData(activity.filteredApps)
            // Rebuilds selectedApps from allApps, and through it the lock button badge.
            activity.refreshSelectedApps()
        }

        /**
         * Each of these five accessors returns the same mViewBinding.
         */
        @JvmStatic
        fun getBindingFirst(activity: ChooseLockAppActivity): ViewBinding = activity.mViewBinding

        @JvmStatic
        fun getBindingSecond(activity: ChooseLockAppActivity): ViewBinding = activity.mViewBinding

        @JvmStatic
        fun getBindingThird(activity: ChooseLockAppActivity): ViewBinding = activity.mViewBinding

        @JvmStatic
        fun getBindingFourth(activity: ChooseLockAppActivity): ViewBinding = activity.mViewBinding

        @JvmStatic
        fun getBindingFifth(activity: ChooseLockAppActivity): ViewBinding = activity.mViewBinding
    }
}
