/*
 * Debug preview of the clean screen's states. The params_type extra picks a branch that shows the
 * loading overlay, the empty view or a result list. A shared block then shows either size figures
 * or the scanning text. setupList fills CleanHomeRvAdapter with three sample items for some types;
 * for the others it hides the list and shifts margins. Tapping the scan image, the empty view
 * background or the loading image finishes the activity.
 */
package com.talvelor.clean.global

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.formatSize
import app.util4.ResourceUtil
import app.util6.NavBarUtils
import clean.callback.SelectCallback
import app.listeners.UniformSpacingDecoration
import summary.CleanSummaryItem
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.clean.R
import com.talvelor.clean.databinding.CleanDebugActivityBinding
import com.talvelor.clean.home.adapter.CleanHomeRvAdapter
import listeners.DebounceClickListener

class DebugCleanActivity : BaseActivity<CleanDebugActivityBinding>() {

    /**
     * Set in initCreate; setupList reads it to decide whether to add sample items.
     */
    private var paramsType = 0
    private var adapter: CleanHomeRvAdapter? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        // A missing intent or extra gives type 6, the list preview with sample items and no size
        // figures.
        paramsType = intent?.getIntExtra("params_type", 6) ?: 6
        // Posting defers the animation start until the queued message runs, after initCreate
        // returns.
        mViewBinding.lottieView.post { playAnimation(this@DebugCleanActivity) }

        // Only types 3 and 5 keep this nonzero value; every other branch zeroes it, which later
        // selects the scanning text.
        var sizeBytes = 10000L
        var itemCount = 0

        // Each type previews another state of the clean screen
        when (paramsType) {
            1 -> {
                NavBarUtils.fitImmersiveView(mViewBinding.includeLoadingView.imageView)
                mViewBinding.includeLoadingView.root.visibility = View.VISIBLE
                mViewBinding.includeLoadingView.quaternaryText.text = ResourceUtil.getStringRes(R.string.super_clean_gallery_lock_fbte)
                mViewBinding.includeLoadingView.primaryText.text = ResourceUtil.getStringRes(R.string.clear_6)
                mViewBinding.includeLoadingView.tertiaryText.text =  "${ResourceUtil.getStringRes(R.string.retest)}😊"
                mViewBinding.includeLoadingView.secondaryText.text = "36"

                mViewBinding.includeLoadingView.animationView.playAnimation()
                sizeBytes = 0L
            }
            // Same as type 1 except for the primary text string.
            2 -> {
                NavBarUtils.fitImmersiveView(mViewBinding.includeLoadingView.imageView)
                mViewBinding.includeLoadingView.root.visibility = View.VISIBLE
                mViewBinding.includeLoadingView.quaternaryText.text = ResourceUtil.getStringRes(R.string.super_clean_gallery_lock_fbte)
                mViewBinding.includeLoadingView.primaryText.text = ResourceUtil.getStringRes(R.string.optimizing_xexp)
                mViewBinding.includeLoadingView.tertiaryText.text = "${ResourceUtil.getStringRes(R.string.retest)}😊"
                mViewBinding.includeLoadingView.secondaryText.text = "36"

                mViewBinding.includeLoadingView.animationView.playAnimation()
                sizeBytes = 0L
            }
            3 -> {
                NavBarUtils.fitImmersiveRoot(mViewBinding.rootView)
                mViewBinding.textBytesSize.text = ResourceUtil.getStringRes(R.string.app_content_3263)
                setupList()
                // itemCount ends up in textBytes: type 3 shows 1 beside three sample rows, and
                // type 5 shows 66 with an empty list.
                itemCount = 1
            }
            4 -> {
                NavBarUtils.fitImmersiveView(mViewBinding.emptyView.imageBg)
                mViewBinding.emptyView.rootView.visibility = View.VISIBLE
                mViewBinding.emptyView.textTipNoData.text = ResourceUtil.getStringRes(R.string.super_clean_gallery_lock_fbte)
                sizeBytes = 0L
            }
            5 -> {
                NavBarUtils.fitImmersiveRoot(mViewBinding.rootView)
                setupList()
                itemCount = 66
            }
            6 -> {
                NavBarUtils.fitImmersiveRoot(mViewBinding.rootView)
                setupList()
                sizeBytes = 0L
            }
            7 -> {
                NavBarUtils.fitImmersiveRoot(mViewBinding.rootView)
                setupList()
                sizeBytes = 0L
            }
            else -> {
                sizeBytes = 0L
            }
        }

        // Example: type 5 keeps 10000 bytes and itemCount 66. formatSize splits the size into the
        // value and unit views, and textBytes reads 66.
        if (sizeBytes > 0) {
            val sizeInfo = formatSize(sizeBytes)
            mViewBinding.textFileCount.text = sizeInfo.value
            mViewBinding.textJunkSize.text = sizeInfo.unit
            mViewBinding.textFileCount.visibility = View.VISIBLE
            mViewBinding.textJunkSize.visibility = View.VISIBLE
            mViewBinding.textFileCountSize.visibility = View.VISIBLE
            mViewBinding.textBytes.text = itemCount.toString()
            mViewBinding.textBytes.visibility = View.VISIBLE
            mViewBinding.textBytesSize.visibility = View.VISIBLE
        } else {
            mViewBinding.textScanning.visibility = View.VISIBLE
            mViewBinding.tv.visibility = View.VISIBLE
        }

        // Set for every type, after the branch has run.
        mViewBinding.textJunkName.text = "${ResourceUtil.getStringRes(R.string.app_content_3212)}🎉"
    }

    override fun initListener() {
        val listener = object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                finish()
            }
        }
        mViewBinding.imageScan.setOnClickListener(listener)
        mViewBinding.emptyView.imageBg.setOnClickListener(listener)
        mViewBinding.includeLoadingView.imageView.setOnClickListener(listener)
    }

    /**
     * Each call adds another UniformSpacingDecoration, so this must run at most once per activity.
     */
    private fun setupList() {
        val spacing = ResourceUtil.getDimensionPixelSize(R.dimen.dp_16)
        mViewBinding.recyclerView.addItemDecoration(
            UniformSpacingDecoration(spacing)
        )
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CleanHomeRvAdapter(this, false, SelectCallback(this))
        mViewBinding.recyclerView.adapter = adapter

        val items = mutableListOf<CleanSummaryItem>()
        // Only types 3 and 6 get three sample rows of 10000 bytes each; types 5 and 7 reach the
        // empty branch.
        if (paramsType == 3 || paramsType == 6) {
            items.add(CleanSummaryItem(R.drawable.ic_file_image, R.string.privacy_76, 10000L))
            items.add(CleanSummaryItem(R.drawable.icon_files_video, R.string.file_rubbish_9, 10000L))
            items.add(CleanSummaryItem(R.drawable.ic_file_audio, R.string.definition_15, 10000L))
        }
        if (items.isNotEmpty()) {
            adapter?.refreshAllData(items)
        } else {
            mViewBinding.recyclerView.visibility = View.GONE
            // With the list hidden, fixed top margins are applied: 48 dp on the lottie view, 32 dp
            // on the junk name, and 72 dp on either the file count or the scanning text. Each
            // margin is applied only if the view's params are of the checked type.
            var lp = mViewBinding.lottieView.getLayoutParams()
            if (lp is ViewGroup.MarginLayoutParams) {
                val lptop = ResourceUtil.getDimensionPixelSize(R.dimen.dp_48)
                lp.topMargin = lptop
                // setLayoutParams is needed so the changed margin triggers a new layout.
                mViewBinding.lottieView.setLayoutParams(lp)
            }

            lp = mViewBinding.textJunkName.getLayoutParams()
            if (lp is ConstraintLayout.LayoutParams) {
                val lptop = ResourceUtil.getDimensionPixelSize(R.dimen.dp_32)
                lp.topMargin = lptop
                mViewBinding.textJunkName.setLayoutParams(lp)
            }

            // setupList runs before initCreate's size block, so this check sees textFileCount's
            // initial layout visibility rather than the value that block sets.
            if (mViewBinding.textFileCount.visibility == View.VISIBLE) {
                lp = mViewBinding.textFileCount.getLayoutParams()
                if (lp is ConstraintLayout.LayoutParams) {
                    val lptop = ResourceUtil.getDimensionPixelSize(R.dimen.dp_72)
                    lp.topMargin = lptop
                    mViewBinding.textFileCount.setLayoutParams(lp)
                }
            } else {
                lp = mViewBinding.textScanning.getLayoutParams()
                if (lp is ConstraintLayout.LayoutParams) {
                    val lptop = ResourceUtil.getDimensionPixelSize(R.dimen.dp_72)
                    lp.topMargin = lptop
                    mViewBinding.textScanning.setLayoutParams(lp)
                }
            }
        }
    }

    companion object {
        /**
         * Invoked through post from initCreate, with the activity instance passed in.
         */
        fun playAnimation(activity: DebugCleanActivity) {
            activity.mViewBinding.lottieView.playAnimation()
        }
    }

    /**
     * Each type branch except the default calls NavBarUtils on the view it shows.
     */
    override fun fitImmersiveBySelf(): Boolean {
        return true
    }
}
