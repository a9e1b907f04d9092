/*
 * Lets the user choose a destination album for media picked on another screen, then starts the
 * move. Launcher2.start writes the shared companion fields selectedItems and sFilePath before
 * launching. initCreate reads the intent and hands the source paths to PrivateFolderViewModel
 * through loadSelection. Folder lists arrive through liveFolders and end in refreshList, and
 * updateConfirmState records the chosen folder as targetPath, which the confirm handler then sends
 * to one of two move paths. The companion fields outlive each instance and are emptied in
 * onDestroy unless the activity is only being recreated for a configuration change.
 */
package com.talvelor.gallery.vault

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryActivityMoveBinding
import com.talvelor.gallery.vault.adapter.MoveToAdapter
import com.talvelor.gallery.vault.dialog.CreateAlbumDialog
import app.dispatch3.ConvertingFunctionB
import app.analytics2.LockReporter
import app.bridge.BrowserMoveFunction
import app.callback.DispatchRunnable
import app.callback.PrivateFolderViewModel
import app.collections.ListUtils
import app.gallery.ui.EdgeSpacingDecoration
import app.gallery.ui.MoveCompleteObserver
import app.gallery.ui.MoveToSpanSizeLookup
import security.SignatureVerifier as IntegrityCheck
import app.intruder.StateObserver
import app.media.AppFlags
import app.media.ProgressEvent
import security.SignatureVerifier as SignatureCheck
import app.callback.TaskRunnable
import app.util4.ResourceUtil
import app.util6.ThreadUtils
import gallery.bean.ImageBean
import listeners.DebounceClickListener

class MoveToActivity : BaseActivity<GalleryActivityMoveBinding>() {
    var viewModel: PrivateFolderViewModel? = null
    var createAlbumDialog: CreateAlbumDialog? = null
    var adapter: MoveToAdapter? = null

    /**
     * Launch tab from the come_from extra. The value 3 picks the pooled path in loadSelection and
     * in the confirm handler, 0 and 1 pick analytics labels, and any other value reports the
     * detail event.
     */
    var comeFrom = 0
    var fileType = 0
    /**
     * Stays null until updateConfirmState gets a non-null bean, and is passed as the destination
     * to both move paths.
     */
    var targetPath: String? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        // Signature check; a mismatch ends in fail()
        try {
            // Takes a 31-character slice of the signature text. A signature shorter than 1263
            // characters makes substring throw, which lands in the catch, and that also calls
            // fail().
            val actual = IntegrityCheck.getSignature(this).substring(1232, 1263).toByteArray()
            val expected = "a941c1e97b0ad192fe233dcbca54087".toByteArray()
            // Each launch, the parity of the current millisecond chooses between the partial
            // comparison and the full one.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Only a prefix of random length is compared
                val last = IntegrityCheck.random.nextInt(0, actual.size / 2)
                var i = 0
                while (i <= last) {
                    if (actual[i] != expected[i]) {
                        IntegrityCheck.fail()
                    }
                    i++
                }
            } else if (!expected.contentEquals(actual)) {
                IntegrityCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityCheck.fail()
        }
        try {
            // Same procedure as above, against a second 31-character slice starting at 2002, with
            // its own random source and fail().
            val actual = SignatureCheck.getSignature(this).substring(2002, 2033).toByteArray()
            val expected = "e806f0448104d684488350649a529a9".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // Only a prefix of random length is compared
                val last = SignatureCheck.random.nextInt(0, actual.size / 2)
                var i = 0
                while (i <= last) {
                    if (actual[i] != expected[i]) {
                        SignatureCheck.fail()
                    }
                    i++
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }

        val intent = intent
        // A missing intent or extra gives 0 for both values, which means the vault analytics label
        // and the non-pooled path.
        comeFrom = intent?.getIntExtra("come_from", 0) ?: 0
        val intent1 = intent
        fileType = intent1?.getIntExtra("p_file_type", 0) ?: 0

        // The view model gets the path that Launcher2.start stored before loadSelection submits
        // the sources.
        viewModel =
            PrivateFolderViewModel().also { vm ->
                vm.filePath = sFilePath
            }

        // Must run after comeFrom is read, because that value decides between an empty submission
        // and the real source list.
        loadSelection()

        viewModel?.liveFolders?.let { listData ->
            val onListChanged = ConvertingFunctionB(this, 1)
            // Each folder list is passed to ConvertingFunctionB with tag 1. The observer is bound
            // to this activity's lifecycle.
            listData.observe(this, Observer { onListChanged.invoke(it) })
        }
    }

    override fun initData() {
        super.initData()
        adapter = MoveToAdapter(this) { BrowserMoveFunction(this, 1).invoke(it) }

        // Two columns; MoveToSpanSizeLookup decides how many columns each item spans.
        val gridLayoutManager = GridLayoutManager(this, 2)

        gridLayoutManager.spanSizeLookup = MoveToSpanSizeLookup(this)

        val margin = ResourceUtil.getDimensionPixelSize(R.dimen.base_scale_5dp)
        mViewBinding.recyclerView.addItemDecoration(EdgeSpacingDecoration(margin))
        mViewBinding.recyclerView.layoutManager = gridLayoutManager
        mViewBinding.recyclerView.adapter = adapter

        val confirmListener = object : DebounceClickListener() {
            override fun mFilterClick(view: View) {

                showLoadingDialog()
                val items = selectedItems
                // The view model receives the shared selection on every confirm, including
                // comeFrom 3, where loadSelection had submitted an empty list.
                viewModel?.setSelection(items)
                if (comeFrom == 3) {
                    val vm = viewModel
                    if (vm != null) {
                        val localSelectedPath = targetPath
                        // The busy flag is set and the task queued while holding the view model's
                        // monitor, the same lock loadSelection takes around submitMove.
                        synchronized(vm) {
                            AppFlags.INSTANCE.busy = true
                            ThreadUtils.executeOnPool(4, DispatchRunnable(0, vm, localSelectedPath))
                        }
                    }

                    // Sent right after queuing, not when the move completes.
                    LockReporter.sendEvent("download_finish", "finish_video_move_ok")
                } else {
                    viewModel?.startTask(fileType, targetPath)
                }
                // comeFrom 3 also reaches else here, so a confirm from that tab sends two events.
                when (comeFrom) {
                    0 -> {
                        LockReporter.sendEvent("folder_select", "vault_moveto_ok")
                    }

                    1 -> {
                        LockReporter.sendEvent("file_select", "file_moveto_ok")
                    }

                    else -> {
                        LockReporter.sendEvent("detail", "detail_move_target_ok")
                    }

                }

            }
        }

        mViewBinding.textView.setOnClickListener(confirmListener)

        mViewBinding.shapeLayout.setOnClickListener {
            // Touching outside does not dismiss the dialog. The entered name goes to a pooled
            // TaskRunnable only when a view model exists.
            createAlbumDialog =
                CreateAlbumDialog(this) { name ->
                    viewModel?.let { ThreadUtils.executeOnPool(4, TaskRunnable(0, it, name)) }
                }.also { dialog ->
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
        }

        mViewBinding.titleBar.setLeftBack(object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                finish()
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        // Both bus subscriptions are tied to this activity's lifecycle, so they stop delivering
        // once it is destroyed.
        LiveEventBus.get("refresh", String::class.java).observe(this, (StateObserver(this, 1) as Observer<String>))
        LiveEventBus.get("show_progress", ProgressEvent::class.java)
            .observe(this, MoveCompleteObserver(this) as Observer<ProgressEvent>)
    }

    override fun onDestroy() {
        super.onDestroy()
        // During rotation the recreated instance still needs the static selection in initCreate,
        // so it is cleared only on a real finish.
        if (!isChangingConfigurations) {
            sFilePath = null
            selectedItems.clear()
        }
    }

    /**
     * For comeFrom 3 an empty list is submitted. Otherwise a non-empty sFilePath becomes the only
     * source, and failing that each selected bean adds its directory path, so three beans in one
     * directory give three equal entries.
     */
    fun loadSelection() {
        if (comeFrom == 3) {
            viewModel?.let { vm ->
                synchronized(vm) {
                    vm.submitMove(ArrayList<String>())
                }
            }
        } else {
            var list: ArrayList<String>
            if (!sFilePath.isNullOrEmpty()) {
                list = ListUtils.asArrayList(sFilePath!!)
            } else {
                list = ArrayList()
                selectedItems.forEach {
                    list.add(it.directoryBean.path)
                }
            }
            viewModel?.submitMove(list)
        }

        // Resets the adapter's selectedPosition whenever sources are resubmitted; a null adapter
        // skips this.
        adapter?.selectedPosition = -1
    }

    /**
     * Only the two ints travel in the Intent; the bean set and the path go through the companion
     * fields, so both must be written before startActivity.
     */
    object Launcher2 {
        @JvmStatic
        fun start(
            context: Context,
            set: HashSet<ImageBean>,
            str: String?,
            tab: Int,
            fileType: Int,
        ) {
            val intent = Intent(context, MoveToActivity::class.java)
            if (context !is Activity) {
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Clearing first replaces any selection left over from an earlier launch.
            selectedItems.clear()
            selectedItems.addAll(set)
            sFilePath = str
            intent.putExtra("come_from", tab)
            intent.putExtra("p_file_type", fileType)
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Process-wide state shared by Launcher2 and every instance of this activity.
         */
        val selectedItems: HashSet<ImageBean> = HashSet()
        var sFilePath: String? = null

        /**
         * A null bean disables confirm at half opacity, clears the target and shows the
         * create-album entry. A bean enables confirm, takes its directory path as the target and
         * hides the entry.
         */
        fun updateConfirmState(activity: MoveToActivity, imageBean: ImageBean?) {
            if (imageBean == null) {
                activity.mViewBinding.textView.alpha = 0.5F
                activity.mViewBinding.textView.isEnabled = false
                activity.targetPath = null
                activity.mViewBinding.shapeLayout.visibility = View.VISIBLE
            } else {
                activity.mViewBinding.textView.alpha = 1.0F
                activity.mViewBinding.textView.isEnabled = true
                activity.targetPath = imageBean.directoryBean.path
                activity.mViewBinding.shapeLayout.visibility = View.GONE
            }
        }

        fun refreshList(
            activity: MoveToActivity, list: MutableList<ImageBean>?,
        ) {
            // A null or empty list swaps in the empty group without touching the adapter, which
            // keeps its previous rows.
            if (list.isNullOrEmpty()) {
                activity.mViewBinding.group.visibility = View.VISIBLE
                activity.mViewBinding.recyclerView.visibility = View.GONE
            } else {
                activity.mViewBinding.group.visibility = View.GONE
                activity.mViewBinding.recyclerView.visibility = View.VISIBLE
                activity.adapter?.refreshAllData(list)
            }
        }
    }
}
