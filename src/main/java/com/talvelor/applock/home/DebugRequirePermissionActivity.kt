/*
 * Walks the user through a fixed series of permission steps, one at a time, and then shows a final
 * panel built from a second list. initCreate pairs the id arrays into PermissionGuideItem lists,
 * shows the first primary item with its text and animation, and starts the progress bar at 1. A
 * tap on shapeTextView calls completeItem, which removes that item and either shows the next
 * primary item or, once none are left, switches to the panel for the secondary items. When the
 * animation ends without being cancelled, the listener posts a CompleteItemTask bound to this
 * activity one second later.
 */
package com.talvelor.applock.home

import android.animation.Animator
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import click.DebouncedClickListener
import com.talvelor.applock.databinding.LockActivityRequirePermissionBinding
import com.talvelor.applock.home.dialog.DisplayNotEnableDialog
import com.talvelor.bases.component.activitys.BaseActivity
import dimen.DimenHelper
import guide.CompleteItemTask
import guide.DialogArgs
import locale.LanguageUtils
import m2.a_2
import permission.PermissionGuideItem
import res.ResourceUtils
import text.HtmlUtils

class DebugRequirePermissionActivity : BaseActivity<LockActivityRequirePermissionBinding>() {

    /**
     * Parallel with primaryItemTextIds: entry i of each array forms one PermissionGuideItem, so
     * both arrays must keep the same length and order. This order is the order in which the steps
     * are shown.
     */
    private val primaryItemIds = intArrayOf(
        2131820839,
        2131821799,
        2131821574
    )

    private val primaryItemTextIds = intArrayOf(
        2131821181,
        2131821413,
        2131821132
    )

    /**
     * Parallel with secondaryItemTextIds in the same way. completeItem never removes these items;
     * they only decide which shape layouts appear on the final panel.
     */
    private val secondaryItemIds = intArrayOf(
        2131821415,
        2131820681
    )

    private val secondaryItemTextIds = intArrayOf(
        2131821402,
        2131821412
    )

    /**
     * Set once in initCreate before anything is removed, so they stay the step totals for the "/N"
     * label and the progress maximum while primaryItems shrinks.
     */
    private var primaryCount = 0
    private var secondaryCount = 0

    private val primaryItems = ArrayList<PermissionGuideItem>()
    private val secondaryItems = ArrayList<PermissionGuideItem>()

    /**
     * The item whose step is on screen; a tap on shapeTextView completes this one.
     */
    private var currentItem: PermissionGuideItem? = null

    override fun needLockBySelf() = false

    public override fun initCreate(savedInstanceState: Bundle?) {

        // Items are added in array order, so primaryItems[0] is the first step shown.
        for (i in primaryItemIds.indices) {
            primaryItems.add(
                PermissionGuideItem(primaryItemIds[i], primaryItemTextIds[i])
            )
        }

        for (i in secondaryItemIds.indices) {
            secondaryItems.add(
                PermissionGuideItem(secondaryItemIds[i], secondaryItemTextIds[i])
            )
        }

        primaryCount = primaryItems.size
        secondaryCount = secondaryItems.size

        // The listener's cancel flag lets onAnimationEnd tell a stopped animation from one that
        // ran to its end, so only a natural end schedules the delayed task.
        mViewBinding.animationView.a(object : Animator.AnimatorListener {
            /**
             * 标记当前动画是否被取消。
             */
            private var mIsAnimationCancelled = false

            override fun onAnimationStart(animation: android.animation.Animator) {
                // 动画开始时不做处理
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                // 如果动画是被取消的，则重置标志位并返回，不执行后续逻辑
                if (mIsAnimationCancelled) {
                    // Clearing the flag here means the next run of the animation is judged on its
                    // own.
                    mIsAnimationCancelled = false
                    return
                }

                // 动画正常结束，并执行延迟逻辑
                mViewBinding.animationView.postDelayed(
                    CompleteItemTask(this@DebugRequirePermissionActivity),
                    1000
                )
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {
                // 动画被取消时，将标志位设置为 true
                mIsAnimationCancelled = true
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {
                // 动画循环时不做处理
            }
        })

        // 为动画中的文字提供字体。
        val typeface =
            HtmlUtils.getTypeface(3)
        // TypefaceProvider hands the fetched typeface to the animation view for any text the
        // animation draws.
        mViewBinding.animationView.setFontAssetDelegate(TypefaceProvider(typeface))

        // Assumes primaryItems is not empty; with the three ids above it holds three entries.
        currentItem = primaryItems[0]

        mViewBinding.fifthTextView.text =
            ResourceUtils.getString(primaryItems[0].itemId)

        // Only the item with this text id takes a format argument, filled with the string
        // 2131820659. Other texts are shown as they are.
        if (primaryItems[0].textId ==
            2131821132
        ) {

            mViewBinding.firstTextView.text =
                ResourceUtils.getFormattedString(
                    primaryItems[0].textId,
                    ResourceUtils.getString(2131820659)
                )

        } else {

            mViewBinding.firstTextView.text =
                ResourceUtils.getString(primaryItems[0].textId)
        }

        playAnimationFor(primaryItems[0].itemId)

        // Max is count + 1. With three steps the bar starts at 1 of 4 and reaches 3 of 4 on the
        // last primary step, while the label reads "1/3" through "3/3".
        mViewBinding.progressBar.max = primaryCount + 1
        mViewBinding.progressBar.progress = 1

        mViewBinding.secondTextView.text = "1"
        mViewBinding.sixthTextView.text = "/$primaryCount"

        // Shown only on the first step; the first call to completeItem hides it.
        mViewBinding.fourthTextView.visibility = View.VISIBLE

        mViewBinding.thirdTextView.text =
            ResourceUtils.getFormattedString(
                2131821402,
                ResourceUtils.getString(2131820659)
            )
    }

    public override fun initListener() {

        mViewBinding.shapeTextView.setOnClickListener(object : DebouncedClickListener() {

            override fun mFilterClick(v: View) {

                // Clicks that arrive before an item is set are ignored.
                val current = currentItem ?: return

                completeItem(current.itemId)
            }
        })

        mViewBinding.fourthTextView.setOnClickListener(object : DebouncedClickListener() {

            override fun mFilterClick(v: View) {

                DisplayNotEnableDialog(
                    this@DebugRequirePermissionActivity,
                    DialogArgs(0)
                ).show()
            }
        })
    }

    /**
     * Removes at most the first primary item with a matching id. An id that is not in the list
     * removes nothing, but the else branch still shows primaryItems[0] and adds one to the
     * progress.
     */
    fun completeItem(itemId: Int) {

        mViewBinding.fourthTextView.visibility = View.GONE

        val iterator = primaryItems.iterator()

        while (iterator.hasNext()) {

            if (iterator.next().itemId == itemId) {

                iterator.remove()

                break
            }
        }

        if (primaryItems.isEmpty()) {

            // When both lists are empty, the method returns and the screen stays as it is.
            if (secondaryItems.isEmpty()) {
                return
            }

            // The size is given in pixels, taken straight from the dimension resource.
            mViewBinding.fifthTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ResourceUtils.getDimension(2131100967).toFloat()
            )

            // Combines the image resource with the formatted text and a fixed suffix into one
            // styled text.
            mViewBinding.fifthTextView.text =
                HtmlUtils.createImageText(
                    this,
                    2131165286,
                    ResourceUtils.getFormattedString(
                        2131820875,
                        ResourceUtils.getString(
                            2131820659
                        )
                    ) + " \uD83D\uDC47"
                )

            // Progress restarts for the secondary items: with two of them the bar reads 1 of 3 and
            // the label "1/2".
            mViewBinding.progressBar.max = secondaryCount + 1
            mViewBinding.progressBar.progress = 1

            mViewBinding.secondTextView.text = "1"
            mViewBinding.sixthTextView.text = "/$secondaryCount"

            mViewBinding.animationView.d()

            // Hides the step views, leaving only the shape layouts that the loop below turns on.
            mViewBinding.firstTextView.visibility = View.GONE
            mViewBinding.animationView.visibility = View.GONE
            mViewBinding.shapeTextView.visibility = View.GONE

            // Each secondary item's id picks a layout: 2131821415 shows secondaryShapeLayout and
            // 2131820681 shows primaryShapeLayout. Any other id changes nothing.
            for (item in secondaryItems) {

                when (item.itemId) {

                    2131821415 -> {

                        mViewBinding.secondaryShapeLayout.visibility =
                            View.VISIBLE
                    }

                    2131820681 -> {

                        mViewBinding.primaryShapeLayout.visibility =
                            View.VISIBLE
                    }
                }
            }

        } else {

            // The next step is always the head of the list, so the steps run in array order.
            currentItem = primaryItems[0]

            mViewBinding.fifthTextView.text =
                ResourceUtils.getString(currentItem!!.itemId)

            if (currentItem!!.textId ==
                2131821132
            ) {

                mViewBinding.firstTextView.text =
                    ResourceUtils.getFormattedString(
                        currentItem!!.textId,
                        ResourceUtils.getString(2131820659)
                    )

            } else {

                mViewBinding.firstTextView.text =
                    ResourceUtils.getString(currentItem!!.textId)
            }

            playAnimationFor(currentItem!!.itemId)

            // The label is read back from the bar, so the two cannot drift apart.
            mViewBinding.progressBar.progress += 1
            mViewBinding.secondTextView.text =
                mViewBinding.progressBar.progress.toString()
        }
    }

    /**
     * Chooses the animation asset by item id. For ids other than the three cases below, nothing
     * happens after the first call.
     */
    fun playAnimationFor(itemId: Int) {

        mViewBinding.animationView.d()

        when (itemId) {

            2131820839 -> {

                mViewBinding.animationView.setAnimation(
                    "lottie_permission_display.json"
                )

                mViewBinding.animationView.g()
            }

            2131821799 -> {

                mViewBinding.animationView.setAnimation(
                    "lottie_permission_usage.json"
                )

                mViewBinding.animationView.g()
            }

            2131821574 -> {

                // If the layout params are not ConstraintLayout params, the resizing is skipped
                // but the asset is still set and played.
                val layoutParams =
                    mViewBinding.animationView.layoutParams as? ConstraintLayout.LayoutParams

                if (layoutParams != null) {

                    // Width to height of 327:276 for this step. The new params stay on the view
                    // for any animation loaded later.
                    layoutParams.dimensionRatio = "327:276"

                    layoutParams.topMargin =
                        DimenHelper.getDimen(2131100181, 4, 0.5f).toInt()

                    mViewBinding.animationView.layoutParams = layoutParams
                }

                // In right-to-left languages a separate asset file is loaded instead.
                if (LanguageUtils.isRtl()) {

                    mViewBinding.animationView.setAnimation(
                        "lottie_permission_background_rtl.json"
                    )

                } else {

                    mViewBinding.animationView.setAnimation(
                        "lottie_permission_background.json"
                    )
                }

                mViewBinding.animationView.g()
            }
        }
    }

    /**
     * a() returns the stored typeface. The non-null assertion throws a NullPointerException if
     * HtmlUtils.getTypeface gave null.
     */
    private class TypefaceProvider(private val typeface: Typeface?) : a_2() {
        override fun a(): Typeface = typeface!!
    }
}
