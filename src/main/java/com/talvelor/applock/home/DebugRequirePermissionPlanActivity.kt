/*
 * Walks the user through permission items in two phases, required items first and optional ones
 * after, shown in a RecyclerView through ApplyPermissionPlanAdapter with a progress bar and an
 * "n/total" counter. initCreate builds both lists from paired title and description resource id
 * arrays and picks the starting phase. onItemClick and markGranted then advance the counter, and
 * they switch phase once no required item is left ungranted. The isPlanD extra chooses between two
 * flows: a tip dialog before the first handling of each required item, or a tip bubble plus a
 * paged guide overlay. Back presses close the tip bubble first, then the guide, before leaving.
 */
package com.talvelor.applock.home

import app.util6.ScreenUtils as DisplayUtils
import dimen.DimenHelper
import resource.ResourceUtils
import bean.PermissionGuideItem
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.databinding.LockActivityRequirePermissionPlanBinding
import com.talvelor.applock.home.adapter.ApplyPermissionPlanAdapter
import com.talvelor.applock.home.adapter.RequirePermissionGuideVpAdapter
import com.talvelor.applock.home.dialog.RequirePermissionTipDialog
import com.talvelor.bases.component.activitys.BaseActivity
import guide.TipDismissListenerFirst
import guide.TipDismissListenerSecond
import guide.TipDismissListenerThird
import guide.GuidePageChangeListener
import guide.SpaceItemDecoration
import html.HtmlUtils
import listener.ItemClickListener
import listener.DebouncedClickListener
import manager.PermissionManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Acts as its own item click listener, so every row tap in the plan list arrives at onItemClick.
 */
class DebugRequirePermissionPlanActivity :
    BaseActivity<LockActivityRequirePermissionPlanBinding>(), ItemClickListener {

    // Titles and descriptions of the required permissions
    private val mainTitleResIds = intArrayOf(
        2131820839, 2131821799,
        2131821574
    )
    /**
     * Read by index alongside mainTitleResIds, so both arrays must keep the same length and order.
     */
    private val mainDescResIds = intArrayOf(
        2131821181, 2131821413,
        2131821132
    )
    // Titles and descriptions of the optional permissions
    private val extraTitleResIds = intArrayOf(
        2131821415, 2131820681
    )
    /**
     * Paired by index with extraTitleResIds; a shorter array here would throw while the optional
     * items are built.
     */
    private val extraDescResIds = intArrayOf(
        2131821402,
        2131821412
    )

    /**
     * Holds the required items shown in the first phase and is also the data source for the guide
     * pager and its dots.
     */
    private var requiredItems = ArrayList<PermissionGuideItem>()
    private var optionalItems = ArrayList<PermissionGuideItem>()

    // Permission ids whose tip dialog has already been shown
    private var tipShownMap = HashMap<Int, Boolean>()

    /**
     * Number of required items at start, used as the denominator of the first-phase counter.
     */
    private var totalCount = 0
    /**
     * Number of optional items, used as the denominator of the second phase and as the cap for its
     * displayed count.
     */
    private var extraCount = 0

    private var planAdapter: ApplyPermissionPlanAdapter? = null
    /**
     * True unless the launching intent passes isPlanD as false; true selects the tip-dialog flow,
     * false the tip bubble and guide overlay.
     */
    private var planDMode = true
    /**
     * Created on first use by setupGuide and kept afterwards, so the pager is built only once.
     */
    private var guideAdapter: RequirePermissionGuideVpAdapter? = null


    override fun initCreate(savedInstanceState: Bundle?) {
        // A missing intent and a missing extra both fall back to true.
        planDMode = intent?.getBooleanExtra("isPlanD", true) ?: true

        mainTitleResIds.forEachIndexed { index, item ->
            val guideItem = PermissionGuideItem().apply {
                // The title resource id doubles as the item's permission id, which markGranted and
                // setItemState later match on.
                permissionId = item
                title = ResourceUtils.getString(item)
                required = true
                isGranted = false
                iconRes = mainDescResIds[index]
                if (this.isOverlayItem()) {
                    val granted = isGranted
                }
            }
            // Only items not marked granted join the required list; isGranted is set to false just
            // above, so all three are added.
            if (!guideItem.isGranted) requiredItems.add(guideItem)
        }
        extraTitleResIds.forEachIndexed { index, item ->
            optionalItems.add(PermissionGuideItem().apply {
                permissionId = item
                title = ResourceUtils.getString(item)
                required = true
                isGranted = false
                iconRes = extraDescResIds[index]
            })
        }

        // Both counts are taken once here; later grants do not change them.
        totalCount = requiredItems.size
        extraCount = optionalItems.size

        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.addItemDecoration(SpaceItemDecoration())
        planAdapter = ApplyPermissionPlanAdapter(this, this)
        mViewBinding.recyclerView.adapter = planAdapter

        // With no required item in the list, the activity goes straight to the optional phase.
        if (requiredItems.isNotEmpty()) {
            mViewBinding.fourthTextView.text = ResourceUtils.getString(2131821379)

            val description =
                ResourceUtils.getFormattedString(2131821460, "99%")

            mViewBinding.firstTextView.text =
                HtmlUtils.styleText(
                    this,
                    2131165286,
                    "$description \uD83D\uDC47"
                )

            // The bar starts one step in: for three required items max is 4 and progress is 1, so
            // the counter reads "1/3" before anything is granted.
            mViewBinding.progressBar.max = totalCount + 1
            mViewBinding.progressBar.progress = 1
            mViewBinding.thirdTextView.text = "1"
            mViewBinding.fifthTextView.text = "/$totalCount"

            planAdapter?.refreshAllData(requiredItems)

            // Outside plan D mode the tip bubble and its two images start visible, and the
            // bubble's width is capped at the screen width minus a dimension from DimenHelper.
            if (!planDMode) {
                mViewBinding.secondImage.visibility = View.VISIBLE
                mViewBinding.tvTip.visibility = View.VISIBLE
                mViewBinding.tvTip.maxWidth =
                    DisplayUtils.getScreenWidth(this) - DimenHelper.getDimension(
                        2131100181,
                        24f, 0.5f
                    ).toInt()
                mViewBinding.thirdImage.visibility = View.VISIBLE
            }
        } else {
            showOptionalPhase()
        }

    }

    override fun initListener() {
        super.initListener()

        // Listeners are attached only outside plan D mode, matching the views made visible in
        // initCreate.
        if (!planDMode) mViewBinding.run {
            // A tap closes an open tip bubble, then shows the guide overlay and sets it up.
            secondImage.setOnClickListener(object : DebouncedClickListener() {
                override fun mFilterClick(view: View?) {
                    if (tvTip.isVisible) {
                        tvTip.visibility = View.GONE
                        thirdImage.visibility = View.GONE
                    }

                    llGuide.visibility = View.VISIBLE
                    setupGuide()
                }
            })

            // A tap anywhere on the root dismisses the tip bubble without opening the guide.
            rootLayout.setOnClickListener {
                if (tvTip.isVisible) {
                    tvTip.visibility = View.GONE
                    thirdImage.visibility = View.GONE
                }
            }
        }
    }

    override fun needLockBySelf(): Boolean {
        return false
    }

    /**
     * Each back press closes only the top layer: the tip bubble first, then the guide overlay, and
     * only after that the default back handling.
     */
    override fun onBackPressed() {
        if (mViewBinding.tvTip.isVisible) {
            mViewBinding.tvTip.visibility = View.GONE
            mViewBinding.thirdImage.visibility = View.GONE
        } else if (mViewBinding.llGuide.isVisible) {
            mViewBinding.llGuide.visibility = View.GONE
        } else
            super.onBackPressed()
    }

    override fun onItemClick(v: View?, data: Any?, pos: Int) {
        // The cast assumes the adapter passes a PermissionGuideItem; any other data type would
        // throw here.
        val item = data as PermissionGuideItem

        // Any row tap also dismisses the tip bubble.
        if (mViewBinding.tvTip.isVisible) {
            mViewBinding.tvTip.visibility = View.GONE
            mViewBinding.thirdImage.visibility = View.GONE
        }

        when {
            // Each of the three required kinds works the same way. In plan D mode the first tap
            // shows a RequirePermissionTipDialog and returns, and tipShownMap makes the next tap
            // skip the dialog and call markGranted. Each dialog gets its own dismiss listener
            // built with this activity.
            item.isAccessibilityItem() -> {
                if (planDMode && tipShownMap[item.permissionId] != true) {
                    tipShownMap[item.permissionId] = true

                    RequirePermissionTipDialog(this, item.permissionId)
                        .apply {
                            setOnDismissListener(TipDismissListenerFirst(this@DebugRequirePermissionPlanActivity))
                            show()
                        }
                    return
                }
                // The id passed here equals this kind's entry in mainTitleResIds, which is the
                // permissionId set in initCreate.
                markGranted(2131821799)
            }

            item.isUsageItem() -> {
                if (planDMode && tipShownMap[item.permissionId] != true) {
                    tipShownMap[item.permissionId] = true

                    RequirePermissionTipDialog(this, item.permissionId)
                        .apply {
                            setOnDismissListener(TipDismissListenerSecond(this@DebugRequirePermissionPlanActivity))
                            show()
                        }
                    return
                }
                markGranted(2131820839)
            }

            item.isOverlayItem() -> {
                if (planDMode && tipShownMap[item.permissionId] != true) {
                    tipShownMap[item.permissionId] = true

                    RequirePermissionTipDialog(this, item.permissionId)
                        .apply {
                            setOnDismissListener(TipDismissListenerThird(this@DebugRequirePermissionPlanActivity))
                            show()
                        }
                    return
                }
                markGranted(2131821574)
            }

            // Optional rows only update their adapter state and the counter; they never call
            // markGranted or post events.
            item.isOptionalFirst() -> {
                planAdapter?.setItemState(
                    2131821415,
                    false,
                    true
                )

                mViewBinding.progressBar.progress += 1
                // The shown count is capped at extraCount. With two optional items, progress goes
                // from 1 to 2 to 3, but the text shows "2" for the last step.
                mViewBinding.thirdTextView.text =
                    "${if (mViewBinding.progressBar.progress > extraCount) extraCount else mViewBinding.progressBar.progress}"
            }

            item.isOptionalSecond() -> {
                planAdapter?.setItemState(
                    2131820681,
                    false,
                    true
                )

                mViewBinding.progressBar.progress += 1
                mViewBinding.thirdTextView.text =
                    "${if (mViewBinding.progressBar.progress > extraCount) extraCount else mViewBinding.progressBar.progress}"
            }
        }
    }

    /**
     * Marks one required item as done in the adapter, then picks the next step from how many
     * required items remain ungranted.
     */
    private fun markGranted(pId: Int) {
        // The intro line is hidden from the first grant on and is not shown again.
        mViewBinding.firstTextView.visibility = View.GONE
        planAdapter?.setItemState(pId, false, true)

        // Recomputed on every call rather than kept in a counter, so the branch follows the items'
        // current isGranted values.
        val remain = requiredItems
            .filter { !it.isGranted }
        when {
            // When none is left, it posts 512 on change_home_state if there is no optional item,
            // and otherwise switches to the optional phase. In both cases it then posts
            // main_permission_success and notifies PermissionManager.
            remain.isEmpty() -> {
                if (optionalItems.isEmpty()) {
                    LiveEventBus.get<Int>("change_home_state")
                        .post(512)
                } else
                    showOptionalPhase()

                LiveEventBus.get<Int>("main_permission_success")
                    .post(0)

                PermissionManager.getInstance().onPermissionsGranted(this)
            }

            // With one item left, the header gets its own text and the counter advances. For three
            // items, progress goes from 2 to 3 and the counter reads "3/3".
            remain.size == 1 -> {
                val desc = 2131821609
                mViewBinding.fourthTextView.text = "${ResourceUtils.getString(desc)} \uD83C\uDF89"

                mViewBinding.progressBar.progress += 1
                mViewBinding.thirdTextView.text = "${mViewBinding.progressBar.progress}"
            }

            else -> {
                // With two or more items left, a different header is shown and the counter moves
                // up by one.
                mViewBinding.fourthTextView.text = ResourceUtils.getString(2131821019)

                mViewBinding.progressBar.progress += 1
                mViewBinding.thirdTextView.text = "${mViewBinding.progressBar.progress}"
            }
        }
    }

    /**
     * Resets the header, bar and counter for the optional list and swaps the adapter data. It runs
     * either from initCreate or after the last required grant.
     */
    private fun showOptionalPhase() {
        // The guide button is hidden because the guide pager only pages through required items.
        mViewBinding.secondImage.visibility = View.GONE

        val description =
            ResourceUtils.getFormattedStringArgs(
                2131820875,
                ResourceUtils.getString(2131820659)
            )

        mViewBinding.fourthTextView.text =
            HtmlUtils.styleText(
                this,
                2131165286,
                "$description \uD83D\uDC47"
            )

        // The optional phase uses the same one-step start: two optional items give max 3, progress
        // 1 and "1/2".
        mViewBinding.progressBar.max = extraCount + 1
        mViewBinding.progressBar.progress = 1
        mViewBinding.thirdTextView.text = "1"
        mViewBinding.fifthTextView.text = "/$extraCount"
        mViewBinding.firstTextView.visibility = View.GONE

        planAdapter?.refreshAllData(optionalItems)
    }

    /**
     * Builds the guide pager, its indicator dots and its button handlers only on the first call;
     * later calls only restart the animation of page 0. Either way, the pager then returns to page
     * 0 without a scroll animation.
     */
    private fun setupGuide() {
        if (guideAdapter == null) {
            guideAdapter = RequirePermissionGuideVpAdapter(this)
            mViewBinding.viewPager.adapter = guideAdapter
            guideAdapter?.refreshAllData(requiredItems)
            mViewBinding.viewPager.offscreenPageLimit = 3

            // One indicator dot per guide page
            requiredItems.forEachIndexed { index, _ ->
                val dotView = ImageView(this)
                dotView.setImageResource(2131362657)
                val layoutParams = LinearLayout.LayoutParams(
                    DimenHelper.getDimension(
                        2131100181,
                        8f,
                        0.5f
                    ).toInt(),
                    DimenHelper.getDimension(
                        2131100181,
                        8f,
                        0.5f
                    ).toInt()
                )
                // The first dot starts selected and has no leading margin; later dots are spaced
                // by the same dimension used for their size.
                if (index == 0) {
                    dotView.isSelected = true
                } else {
                    layoutParams.marginStart = DimenHelper.getDimension(
                        2131100181,
                        8f, 0.5f
                    ).toInt()
                }

                // One dot is appended per required item, so the dot count matches the pager pages.
                mViewBinding.firstLinearLayout.addView(dotView, layoutParams)
            }

            // The button text differs when the guide has only one page.
            mViewBinding.secondTextView.text =
                if (requiredItems.size == 1)
                    ResourceUtils.getString(2131821011)
                else
                    ResourceUtils.getString(2131821477)

            mViewBinding.viewPager.offscreenPageLimit = 3
            // Registered only once, because this whole block runs only on the first call.
            mViewBinding.viewPager.registerOnPageChangeCallback(GuidePageChangeListener(this))

            mViewBinding.firstImage.setOnClickListener {
                mViewBinding.llGuide.visibility = View.GONE
            }

            // On the last page the button closes the guide; on any other page it scrolls smoothly
            // to the next one.
            mViewBinding.secondTextView.setOnClickListener {
                if (mViewBinding.viewPager.currentItem == requiredItems.size - 1)
                    mViewBinding.llGuide.visibility = View.GONE
                else
                    mViewBinding.viewPager.setCurrentItem(mViewBinding.viewPager.currentItem + 1, true)
            }
        } else {
            guideAdapter?.restartAnimation(0)
        }

        mViewBinding.viewPager.setCurrentItem(0, false)

    }

}
