/*
 * Shows the intruder photos in a three-column grid and lets the user select photos, by dragging or
 * with a select-all toggle, and delete them. initCreate runs a signature check, then builds the
 * grid, the adapter and the drag-select touch listener, and records whether the guide was already
 * shown. initData loads items on a background thread, and the LiveData observer in initEvent
 * passes each state to the adapter and the empty view. The selection lives in the view model's
 * photoList and is measured against intruderList; setEditMode, updateSelectionCount and the
 * select-all toggle keep item flags, that list and the counter in step. The first back press
 * leaves edit mode; a back press outside edit mode clears the shot session and closes the screen.
 */
package com.talvelor.applock.intruder

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.talvelor.applock.databinding.LockActivityIntruderBinding
import com.talvelor.applock.databinding.LockItemIntruderBinding
import com.talvelor.applock.databinding.LockItemIntruderTitleBinding
import com.talvelor.applock.intruder.adapter.IntruderSelfAdapter
import com.talvelor.applock.intruder.vm.IntruderViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import listeners.DebounceClickListener
import app.util6.StringUtils
import app.util6.ThreadUtils
import app.util4.ResourceUtil
import app.util.ProtoFactory
import app.toast.ToastUtils
import app.lock2.LockManager
import app.m3u8.AppRouter
import app.video.FacebookVideoParser
import app.dragselect.DragSelectTouchListener
import app.dragselect.SelectionDelegate
import app.intruder2.IntruderHomeSpanSizeLookup
import app.intruder2.IntruderHomeSelectionListener
import app.intruder2.IntruderDeleteConfirmListener
import app.intruder2.IntruderHomeDismissListener
import app.adconfig.AdConfig
import app.analytics2.LockReporter
import app.intruder.ShotSession
import app.lock2.PermissionDialogs
import app.util2.TextStyles
import ads2.AdManager
import intruder.IntruderRunnable
import intruder.IntruderRefreshRunnable
import signature.SignatureCheck as TamperGuard
import security.SignatureVerifier as ActivityCheck
import model.IntruderItem
import java.util.ArrayList
import java.util.Arrays

@SuppressLint("NotifyDataSetChanged")
class IntruderHomeActivity : ViewModelActivity<LockActivityIntruderBinding, IntruderViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read from the "p_come_from" extra, defaulting to 0; only the value 2 changes behaviour, in
     * onBackPressed.
     */
    var comeFrom = 0
    @JvmField
    var deleteConfirmed = false
    /**
     * Assigned in initCreate; the observer, the click handlers and onBackPressed all dereference
     * it.
     */
    lateinit var adapter: IntruderSelfAdapter
    /**
     * Set in initCreate and read in dispatchTouchEvent to end a drag selection that is still
     * active when the finger lifts.
     */
    @JvmField
    var dragSelectHelper: DragSelectTouchListener? = null

    override fun isStatusLightMode(): Boolean = false

    override fun initCreate(savedInstanceState: Bundle?) {
        // Compares part of the app signature with the expected hash; a mismatch aborts start-up.
        val verificationHash = "7a54d50aba2ae687d743db873b91082"
        try {
            // Takes the 31 characters from index 2415 to 2446 of the signature text; a shorter
            // signature throws StringIndexOutOfBoundsException, which the catch below turns into a
            // failure.
            val body = TamperGuard.readSignature(this).substring(2415, 2446)
            val bodyBytes = body.toByteArray(Charsets.UTF_8)
            val hashBytes = verificationHash.toByteArray(Charsets.UTF_8)
            // Clock parity picks the check: on even milliseconds only a random prefix is compared,
            // on odd ones the full arrays.
            val isEvenTime = System.currentTimeMillis() % 2 == 0L
            if (isEvenTime) {
                // nextInt excludes its upper bound, so with 31 body bytes limit is 0 to 14, and
                // the loop compares 1 to 15 leading bytes.
                val limit = TamperGuard.random.nextInt(0, bodyBytes.size / 2)
                // The mask stays at 0x08000000 only if every compared byte matches; any mismatch
                // sets it to 0x10, so the xor below is non-zero.
                var resultMask = 0x08000000
                for (i in 0..limit) {
                    if (bodyBytes[i] != hashBytes[i]) {
                        resultMask = 0x10
                        break
                    }
                }
                if ((resultMask xor 0x08000000) != 0) {
                    TamperGuard.fail()
                    throw NullPointerException()
                }
            } else if (!Arrays.equals(hashBytes, bodyBytes)) {
                TamperGuard.fail()
                throw NullPointerException()
            }
        } catch (e: Exception) {
            // Every failure reaches this block, including the NullPointerException thrown in
            // either branch above, so start-up stops with an exception either way.
            e.printStackTrace()
            TamperGuard.fail()
            throw NullPointerException()
        }

        ActivityCheck.verifySignature(this)
        if (intent != null) {
            comeFrom = intent.getIntExtra("p_come_from", 0)
        }
        // Builds the action button label from two string resources and applies the bold-tag
        // styling to it.
        val formattedText = TextStyles.styleBoldTagsWithOptions(
            this,
            ResourceUtil.getFormattedString(2131821346, ResourceUtil.getStringRes(2131822083)),
            false,
            2131165375
        )
        mViewBinding.actionButton.setText(formattedText)

        // Three columns, with IntruderHomeSpanSizeLookup deciding how many columns each row takes.
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = IntruderHomeSpanSizeLookup(this)
        mViewBinding.recyclerView.layoutManager = layoutManager

        // This object, with pageUrl pointing at this activity, becomes the adapter's selection
        // listener below.
        val dragSelectLogic = FacebookVideoParser(0)
        dragSelectLogic.pageUrl = this

        // Starts with no data; rows arrive later through refreshAllData in the observer.
        adapter = IntruderSelfAdapter(this, null)
        val intruderAdapter = adapter
        intruderAdapter.editMode = false
        intruderAdapter.selectionListener = dragSelectLogic
        // View type 1 uses the title binding and type 4 the intruder item binding.
        intruderAdapter.registerItemType(1, LockItemIntruderTitleBinding::class.java)
        intruderAdapter.registerItemType(4, LockItemIntruderBinding::class.java)

        mViewBinding.recyclerView.adapter = intruderAdapter

        // Drag events flow from the touch listener through SelectionDelegate to
        // IntruderHomeSelectionListener.
        val selectionListener = IntruderHomeSelectionListener(this)
        val selectionDelegate = SelectionDelegate(selectionListener)
        val dragSelectTouchListener = DragSelectTouchListener()
        dragSelectTouchListener.listener = selectionDelegate
        dragSelectHelper = dragSelectTouchListener

        mViewBinding.recyclerView.addOnItemTouchListener(dragSelectTouchListener)

        // Opening this screen clears the new-intruder and unchecked flags in LockManager.
        LockManager.getInstance().setNewIntruder(false)
        LockManager.getInstance().setIntruderUnchecked(false)

        val store1 = ProtoFactory.store
        // A missing store counts as not shown yet, and nothing can be saved without it, so the
        // "_new" event is then sent on every visit.
        val shouldShowGuide = if (store1 != null) {
            !store1.decodeBool("has_shown_intruder_guide", false)
        } else {
            true
        }
        if (shouldShowGuide) {
            LockReporter.sendEvent("inselfie_homepage", "inselfie_show" + "_new")
            val store2 = ProtoFactory.store
            store2?.encode("has_shown_intruder_guide", true)
        } else {
            LockReporter.sendEvent("inselfie_homepage", "inselfie_show" + "_all")
        }
    }

    override fun initData() {
        super.initData()
        // Only the observer hides this dialog, when a state other than mode 4 arrives.
        showLoadingDialog()
        val viewModel = mViewModel
        val intruderRunnable = IntruderRunnable(viewModel, 0)
        ThreadUtils.executeBackground(intruderRunnable)

        // Posted to the root view so the ad check runs after the current layout pass, not during
        // creation.
        mViewBinding.rootView.post {
            thisActivity()
            if (AdConfig.isAdAllEnabled()) {
                thisActivity()
                if (AdConfig.isIntruderFullAdEnabled()) {
                    AdManager.loadThemeFullAd(thisActivity())
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mViewModel.liveData.observe(this, Observer { state ->
            val mode = state.mode
            // Mode 4 reloads the list, shows a toast and leaves edit mode; the next state from
            // that reload is what hides the loading dialog.
            if (4 == mode) {
                val viewModel = mViewModel
                val intruderRunnable = IntruderRunnable(viewModel, 0)
                ThreadUtils.executeBackground(intruderRunnable)
                ToastUtils.showRes(2131820869)
                setEditMode(false)
            } else {
                val adapter = adapter
                val items = state.items
                adapter.refreshAllData(items)

                // The icon is hidden when there is nothing to show.
                val visibility = if (state.empty) View.GONE else View.VISIBLE
                mViewBinding.iconThird.setVisibility(visibility)

                if (state.empty) {
                    mViewBinding.firstLayout.setVisibility(View.VISIBLE)
                    val store = ProtoFactory.store
                    // A missing store counts as disabled, so the animation rests at progress 0.
                    val isEnabled = if (store != null) {
                        store.decodeBool("enable_intruder", false)
                    } else {
                        false
                    }
                    if (isEnabled) {
                        mViewBinding.animationView.setProgress(1.0f)
                    } else {
                        mViewBinding.animationView.setProgress(0.0f)
                    }
                } else {
                    mViewBinding.firstLayout.setVisibility(View.GONE)
                }

                // When the last item disappears during editing, edit mode ends; otherwise the
                // counter is refreshed because the items may have changed.
                if (state.empty && adapter.editMode) {
                    setEditMode(false)
                } else if (adapter.editMode) {
                    updateSelectionCount()
                }
                hiddenLoadingDialog()
            }
        })
    }

    override fun initListener() {
        super.initListener()
        val filterClickListener = object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                val id = view.getId()
                // View ids are compared against fixed resource ids: one opens the delete dialog
                // for the whole list, one for the current selection, two go back, and one opens
                // UnlockLimitsActivity and closes this screen.
                if (id == 2131296819) {
                    showDeleteDialog(mViewModel.intruderList as ArrayList<IntruderItem>)
                } else if (id == 2131297674) {
                    showDeleteDialog(mViewModel.photoList as ArrayList<IntruderItem>)
                } else if (id == 2131296800 || id == 2131296809) {
                    onBackPressed()
                } else if (id == 2131297852) {
                    val currentActivity = thisActivity()
                    val targetClass = UnlockLimitsActivity::class.java
                    val intent = Intent(currentActivity, targetClass)
                    startActivity(intent)
                    finish()
                }
            }
        }
        mViewBinding.iconFirst.setOnClickListener(filterClickListener)
        mViewBinding.iconSecond.setOnClickListener(filterClickListener)
        val e = mViewBinding.iconThird
        e.setOnClickListener(filterClickListener)

        val g = mViewBinding.iconFourth
        g.setOnClickListener(View.OnClickListener { _ ->
            if (mViewModel.photoList.size == mViewModel.intruderList.size) {
                val it = adapter.baseList.iterator()
                while (it.hasNext()) {
                    (it.next() as IntruderItem).selected = false
                }
                mViewModel.photoList.clear()
            } else {
                val it2 = adapter.baseList.iterator()
                while (it2.hasNext()) {
                    (it2.next() as IntruderItem).selected = true
                }
                // Clearing before addAll keeps the selection (photoList) free of duplicates.
                mViewModel.photoList.clear()
                mViewModel.photoList.addAll(mViewModel.intruderList)
            }
            updateSelectionCount()
            adapter.notifyDataSetChanged()
        })

        mViewBinding.secondText.setOnClickListener(filterClickListener)
        mViewBinding.actionButton.setOnClickListener(filterClickListener)
    }

    private fun showDeleteDialog(list: ArrayList<IntruderItem>) {
        // Reset on each opening, so a value left from an earlier dialog is not carried into this
        // one.
        deleteConfirmed = false
        LockReporter.sendEvent("inselfie_delete_ask", "inselfie_delete_show_2")
        val activity = thisActivity()
        val listener = IntruderDeleteConfirmListener(this, list)
        // The confirm listener receives the list that was chosen, and the dismiss listener is
        // attached to the returned dialog.
        val alertDialog = PermissionDialogs.showConfirmDialog(activity, listener)
        val dismissListener = IntruderHomeDismissListener(this)
        alertDialog.setOnDismissListener(dismissListener)
    }

    /**
     * Entering edit mode swaps the bottom layouts and shows the remove control; leaving it also
     * clears every selected flag and empties photoList, so no selection survives the mode.
     */
    fun setEditMode(isEdit: Boolean) {
        adapter.editMode = isEdit
        if (isEdit) {
            mViewBinding.secondLayout.visibility = View.GONE
            mViewBinding.thirdLayout.visibility = View.VISIBLE
            mViewBinding.secondText.visibility = View.VISIBLE
            updateSelectionCount()
        } else {
            mViewBinding.secondLayout.visibility = View.VISIBLE
            mViewBinding.thirdLayout.visibility = View.GONE
            mViewBinding.secondText.visibility = View.GONE
            val it = mViewModel.photoList.iterator()
            while (it.hasNext()) {
                (it.next() as IntruderItem).selected = false
            }
            mViewModel.photoList.clear()
        }
        // A full refresh lets every row redraw for the new mode.
        adapter.notifyDataSetChanged()
    }

    fun updateSelectionCount() {
        // For 2 of 5 selected the text reads "2/5", the remove control is enabled and the
        // select-all icon is not selected; with two empty lists, 0 equals 0, so the icon shows as
        // selected.
        mViewBinding.firstText.text = StringUtils.concat(mViewModel.photoList.size, "/", mViewModel.intruderList.size)
        val mSelectedRemove = mViewBinding.secondText
        mSelectedRemove.isEnabled = mViewModel.photoList.size > 0
        val isSelected = mViewBinding.iconFourth
        isSelected.isSelected = mViewModel.photoList.size == mViewModel.intruderList.size
    }

    override fun onBackPressed() {
        // In edit mode, back only leaves edit mode and the screen stays open.
        if (adapter.editMode) {
            setEditMode(false)
        } else {
            // Pending shots, saved shots and the session config are all dropped before the screen
            // closes.
            val shotSession = ShotSession.instance
            shotSession.pendingShots.clear()
            shotSession.savedShots.clear()
            shotSession.sessionConfig = null
            if (comeFrom == 2) {
                val provider = AppRouter.settingProvider
                provider?.triggerTiming2()
            }
            thisActivity()
            // The full-screen ad is shown only when both ad flags are on and it is ready; the
            // screen closes either way.
            if (AdConfig.isAdAllEnabled()) {
                thisActivity()
                if (AdConfig.isIntruderFullAdEnabled()) {
                    AdManager.showFullAdIfReady(thisActivity(), 22)
                }
            }
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result (-1) for request code 17 starts a refresh, which runs on pool 2.
        if (resultCode == -1 && requestCode == 17) {
            val viewModel = mViewModel
            val intruderRefreshRunnable = IntruderRefreshRunnable(viewModel, 0)
            ThreadUtils.executeOnPool(2, intruderRefreshRunnable)
        }
    }

    override fun onResume() {
        super.onResume()
        val currentProgressView = mViewBinding.firstLayout
        // 0 is View.VISIBLE; the animation is updated only while the empty layout is visible, so a
        // change to the intruder setting made elsewhere shows on return.
        if (currentProgressView.visibility != 0) return

        val store = ProtoFactory.store
        val isEnabled = if (store != null) {
            store.decodeBool("enable_intruder", false)
        } else {
            false
        }
        if (isEnabled) {
            mViewBinding.animationView.setProgress(1.0f)
        } else {
            mViewBinding.animationView.setProgress(0.0f)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The event is handed down first, so children see it before the drag state is reset.
        val handled = super.dispatchTouchEvent(event)
        val actionMasked = event.actionMasked
        // ACTION_UP (1) or ACTION_CANCEL (3) ends the gesture even if it finished outside the
        // RecyclerView, and an unfinished drag selection is reset.
        if (actionMasked == 1 || actionMasked == 3) {
            val listener = dragSelectHelper
            if (listener != null) {
                val isActive = listener.selecting
                if (isActive) {
                    listener.reset()
                }
            }
        }
        return handled
    }
}
