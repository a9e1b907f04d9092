/*
 * Shows captured intruder photos one per page in a horizontal ViewPager2 and lets the user delete
 * the current photo or, in select mode, mark photos for deletion. Its data comes from ShotSession:
 * pendingShots becomes the view model's intruderList, which backs the pages, and savedShots
 * becomes photoList, which holds the items to delete; the activity mutates both lists directly. A
 * deletion hands photoList to IntruderCleanupRunnable on a background thread. When the view
 * model's liveData then reports mode 4, the activity prunes the lists, refreshes the adapter and
 * settles on a valid page. showItemAt fills the header, selection state and icon for a page and
 * records it in currentIndex, which the delete and select handlers read.
 */
package com.talvelor.applock.intruder

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.LockReporter
import app.MainApplication
import text.regex.CharsetHolder
import com.talvelor.applock.databinding.LockActivityIntruderDetailBinding
import com.talvelor.applock.intruder.adapter.IntruderDetailVpAdapter
import com.talvelor.applock.intruder.vm.IntruderViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import app.util2.IconDisguise
import app.security.DispatchRunnable
import drawable.DrawableLoader
import app.intruder.alert.HistoryHelper
import app.icon.loader.IconUtils
import signature.SignatureCheck as IntegrityChecker
import intruder.IntruderCleanupRunnable
import listeners.DebounceClickListener
import app.lock2.LockManager
import app.lock2.PermissionDialogs
import app.intruder2.IntruderDetailPageChangeCallback
import app.util4.ResourceUtil
import screen.WindowSetup
import app.intruder.ShotSession
import app.toast.ToastUtils
import app.util6.NavBarUtils
import app.util6.ThreadUtils
import model.IntruderItem

class IntruderDetailActivity :
    ViewModelActivity<LockActivityIntruderDetailBinding, IntruderViewModel>() {
    /**
     * Index of the page being shown. initCreate sets it from the session config and showItemAt
     * updates it; the delete and select handlers use it to pick their item from the adapter list.
     */
    var currentIndex: Int = 0
    var adapter: IntruderDetailVpAdapter? = null

    /**
     * Drawables keyed by package name, so each package's icon is resolved once. Icons loaded from
     * a URL through IconUtils are never stored here, because that branch returns before the cache
     * write.
     */
    val iconCache = HashMap<String, Drawable?>()
    /**
     * Reset on every delete tap and set only on confirmation, so the dismiss listener sends the
     * cancel event only when the dialog closed without a confirmed delete.
     */
    var deleteConfirmed = false
    /**
     * Kept so onDestroy can unregister the same callback instance that initCreate registered.
     */
    var pageChangeCallback: IntruderDetailPageChangeCallback? = null
    @JvmField
    var autoLoad = true
    var restoredFromState = false

    override fun needLockBySelf(): Boolean = true

    override fun fitImmersiveBySelf(): Boolean = true

    override fun isStatusLightMode(): Boolean = false

    override fun initCreate(savedInstanceState: Bundle?) {
        WindowSetup.setup(this)
        // Anti-tamper check: a slice of the value read by IntegrityChecker must match the expected bytes
        try {
            val signature = IntegrityChecker.readSignature(this).substring(1583, 1614)
            val actual = signature.toByteArray(CharsetHolder.charset)
            val expected = "cd4c7f15d0b97a1424f7025a3c01b88".toByteArray(CharsetHolder.charset)
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compares only a prefix of random length
                val limit = IntegrityChecker.random.nextInt(0, actual.size / 2)
                for (i in 0..limit) {
                    if (actual[i] != expected[i]) {
                        IntegrityChecker.fail()
                    }
                }
            } else if (!expected.contentEquals(actual)) {
                IntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.fail()
        }
        // The view model gets the session's shared lists rather than copies, so removals made here
        // are visible to anything else reading ShotSession.
        restoredFromState = savedInstanceState != null
        mViewModel.apply {
            intruderList = ShotSession.instance.pendingShots
            photoList = ShotSession.instance.savedShots
        }

        val cfg = ShotSession.instance.sessionConfig

        // Finishes before any view or adapter setup when either list or the config is missing, so
        // later code can use !! on both lists.
        if (mViewModel.intruderList == null || mViewModel.photoList == null || cfg == null) {
            finish()
            return
        }

        // The match uses identity (===), so the start page is the exact object held as the session
        // config. If nothing matches, currentIndex stays 0; if the config is the third entry, it
        // becomes 2.
        for (i in 0 until mViewModel.intruderList!!.size) {
            if (cfg === mViewModel.intruderList!![i]) {
                currentIndex = i
                break
            }
        }

        // Select mode shows the toggle image and hides the delete text. Whichever bottom control
        // stays visible gets the navigation bar height added to its bottom margin; for example, a
        // 16px margin with a 48px bar becomes 64px.
        if (intent.getBooleanExtra("extra_select_mode", false)) {
            mViewBinding.imageThird.visibility = View.VISIBLE
            mViewBinding.textFirst.visibility = View.GONE
            val imageFirst = mViewBinding.imageFirst
            val layoutParams = imageFirst.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                NavBarUtils.getNavigationBarHeight(imageFirst.context) + layoutParams.bottomMargin
            )
        } else {
            val textFirst = mViewBinding.textFirst
            val layoutParams = textFirst.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                NavBarUtils.getNavigationBarHeight(textFirst.context) + layoutParams.bottomMargin
            )
        }

        NavBarUtils.fitStatusBar(mViewBinding.imageSecond)

        // The adapter is attached and filled before the callback is registered and setCurrentItem
        // runs, so the jump to currentIndex has pages to land on. Passing false makes it jump
        // without a scroll animation.
        adapter = IntruderDetailVpAdapter(this).also {
            mViewBinding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            mViewBinding.viewPager.adapter = it
            it.refreshAllData(mViewModel.intruderList)
        }

        pageChangeCallback = IntruderDetailPageChangeCallback(this).also { cb ->
            mViewBinding.viewPager.registerOnPageChangeCallback(cb)
        }
        mViewBinding.viewPager.setCurrentItem(currentIndex, false)
    }

    override fun initData() {
        super.initData()

        // Posted to the root view, so the runnable runs on the main thread after the current setup
        // work has finished rather than inside initData.
        mViewBinding.root.post(DispatchRunnable(this, 2))
    }

    override fun initEvent() {
        super.initEvent()
        mViewModel.liveData.observe(this) {
            when (it.mode) {
                // Deletion finished
                4 -> {
                    ToastUtils.showRes(2131820869)
                    // When photoList is as long as intruderList, both lists are cleared and the
                    // screen closes through onBackPressed, which also sets RESULT_OK.
                    if (mViewModel.photoList!!.size == mViewModel.intruderList!!.size) {
                        mViewModel.apply {
                            intruderList!!.clear()
                            photoList!!.clear()
                        }
                        onBackPressed()
                    } else {
                        // Chooses the page to show after removal. If the last page was shown, it
                        // steps back one; for example, with 5 pages and currentIndex 4 the target
                        // is 3. The result is clamped to 0 so it never goes negative.
                        var lastIndex = if (currentIndex == mViewModel.intruderList!!.size - 1) {
                            currentIndex - 1
                        } else {
                            currentIndex
                        }
                        if (lastIndex < 0) {
                            lastIndex = 0
                        }
                        // Removes the deleted items from the pages, then empties photoList so the
                        // next deletion starts with an empty set.
                        mViewModel.intruderList!!.removeAll(mViewModel.photoList!!)
                        mViewModel.photoList!!.clear()
                        adapter!!.refreshAllData(mViewModel.intruderList)
                        mViewBinding.viewPager.setCurrentItem(lastIndex, false)
                        // Called directly so the header and icon match the new page even when the
                        // position number is unchanged.
                        showItemAt(lastIndex)
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.textFirst.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                deleteConfirmed = false
                LockReporter.sendEvent(
                    "inselfie_delete_ask",
                    "inselfie_delete_show_1"
                )
                PermissionDialogs.showConfirmDialog(thisActivity()) { _, _, confirmed ->
                    if (confirmed) {
                        deleteConfirmed = true
                        val currentAdapter = adapter ?: return@showConfirmDialog
                        val data = currentAdapter.baseList
                        // The bounds check covers an index left over after the list shrank. The
                        // current item is appended to photoList, which may already hold other
                        // entries, and all of them go to the cleanup.
                        if (data.size > currentIndex && currentIndex >= 0) {
                            mViewModel.photoList!!.add(data[currentIndex])
                        }
                        // Runs off the main thread. Its outcome is handled by the mode 4 branch in
                        // initEvent.
                        ThreadUtils.executeBackground(
                            IntruderCleanupRunnable(
                                mViewModel,
                                mViewModel.photoList,
                                0
                            )
                        )
                        LockReporter.sendEvent(
                            "inselfie_delete_ask",
                            "inselfie_delete_delete_1"
                        )
                    }
                }.setOnDismissListener {
                    if (!deleteConfirmed) {
                        LockReporter.sendEvent(
                            "inselfie_delete_ask",
                            "inselfie_delete_cancel_1"
                        )
                    }
                }
            }
        })
        mViewBinding.imageSecond.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                onBackPressed()
            }
        })
        // Flips item.selected and mirrors it in the image's selected state and in photoList
        // membership, keeping all three in step. Unlike the other two controls, this listener has
        // no debounce.
        mViewBinding.imageThird.setOnClickListener {
            val currentAdapter = adapter ?: return@setOnClickListener
            val data = currentAdapter.baseList
            if (data.size > currentIndex) {
                val item = data[currentIndex] as IntruderItem
                if (item.selected) {
                    mViewBinding.imageThird.isSelected = false
                    mViewModel.photoList!!.remove(item)
                } else {
                    mViewBinding.imageThird.isSelected = true
                    mViewModel.photoList!!.add(item)
                }
                item.selected = !item.selected
            }
        }
    }

    override fun onBackPressed() {
        // RESULT_OK is set on every back navigation, including after a full deletion.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the callback does not outlive the activity's
        // binding.
        pageChangeCallback?.let { mViewBinding.viewPager.unregisterOnPageChangeCallback(it) }
        super.onDestroy()
    }

    fun showItemAt(position: Int) {
        val data = adapter!!.baseList
        // Out-of-range positions are ignored, and currentIndex is left unchanged.
        if (data.size <= position || position < 0) {
            return
        }
        val item = data[position] as IntruderItem
        currentIndex = position
        mViewBinding.textThird.text = HistoryHelper.formatDateTime(item.info.timestamp)
        mViewBinding.imageThird.isSelected = item.selected
        val info = item.info
        // Entries for this app's own package take their title from IconDisguise rather than from
        // the stored app name.
        if (TextUtils.equals(info.packageName, MainApplication.tag)) {
            mViewBinding.textSecond.text = IconDisguise.getIconTitle(this)
        } else {
            mViewBinding.textSecond.text = info.appName
        }
        try {
            val pkg = info.packageName
            var drawable = iconCache[pkg]
            // The cache holds only drawables, so when a cached icon is reused in launcher mode the
            // replacement name is applied again here.
            if (drawable != null && pkg != MainApplication.tag && LockManager.getInstance().launcherMode) {
                val cachedName = LockManager.getInstance().fakeIcons?.get(pkg)?.first
                if (!TextUtils.isEmpty(cachedName)) {
                    mViewBinding.textSecond.text = cachedName
                }
            }
            // Resolution order: this app's own package uses the disguise icon, the two fixed
            // package names use bundled drawables, and any other package uses a launcher-mode
            // replacement if one exists, otherwise the installed app icon.
            if (drawable == null) {
                if (pkg == MainApplication.tag) {
                    val dc: Int =
                        IconDisguise.getIconResId()
                    drawable =
                        DrawableLoader.getDrawable(MainApplication.appContext, dc)
                } else if (pkg == "com.applock.prevent.recent") {
                    drawable =
                        DrawableLoader.getDrawable(MainApplication.appContext, 2131362083)
                } else if (pkg == "com.applock.prevent.uninstall") {
                    drawable =
                        DrawableLoader.getDrawable(MainApplication.appContext, 2131362082)
                } else {
                    val lockManager = LockManager.getInstance()
                    if (lockManager.launcherMode) {
                        // Replacement name (first) and icon url (second) per package
                        val fCfg = lockManager.fakeIcons
                        if (fCfg != null) {
                            val item2 = fCfg[pkg]
                            if (item2 != null) {
                                if (!TextUtils.isEmpty(item2.first)) {
                                    mViewBinding.textSecond.text = item2.first
                                }
                                // A remote icon is loaded straight into imageFirst and the method
                                // returns, skipping both the cache and setImageDrawable.
                                if (!TextUtils.isEmpty(item2.second)) {
                                    IconUtils.showIcon(
                                        mViewBinding.imageFirst,
                                        item2.second,
                                        ResourceUtil.getDimensionPixelSize(2131100198)
                                    )
                                    return
                                }
                            }
                        }
                    }
                    // Throws for a package that is not installed. The catch below then shows the
                    // fallback image, and nothing is cached for that package.
                    drawable = packageManager.getApplicationIcon(pkg)
                }
                iconCache[pkg] = drawable
            }
            mViewBinding.imageFirst.setImageDrawable(drawable)
        } catch (e: Exception) {
            // Any failure while resolving the icon leaves this fixed image in place, although the
            // title and timestamp set above remain.
            mViewBinding.imageFirst.setImageResource(2131362201)
        }
    }

    companion object {
        const val NO_POSITION: Int = 0
    }
}
