/*
 * Full-screen, three-step guide overlay for the custom unlock time editor. Each step follows the
 * same sequence. It reads its target view's visible rect and persists the step under
 * "custom_unlock_time_guide_step". It clears all children and re-adds the shared Highlight with
 * that rect. It then restarts valueAnimator, which OverlayAnimatorUpdate turns into
 * Highlight.progress, so the cut-out grows over 550 ms. Finally it lays out the finger animation,
 * a label and a button that fade in with staggered delays, and reports the step. advance picks the
 * step from step; any value other than 0, 1 or 2 invokes onDismiss. The targets must be assigned
 * and laid out before a step runs.
 */
package guide

import kotlin.lazy as LazyValue

import app.listeners.KindedClickDispatcher
import app.lock.listeners.EditActivitySupplier
import app.lock.listeners.HapticUtils
import app.analytics2.LockReporter
import app.util.ProtoFactory
import app.util2.TextStyles
import app.util4.ResourceUtil
import app.util6.ScreenUtils

import clicks.ClickForwarder
import clicks.ClickHandler
import clicks.ClickRelay

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.talvelor.applock.R
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity
import com.talvelor.bases.widge.shape.ShapeConstraintLayout

/**
 * The constructor takes the activity and a dismiss callback instead of the standard View
 * constructors, so the view cannot be inflated from XML; the lint check for that is suppressed.
 */
@SuppressLint("ViewConstructor")
class GuideOverlay(
    activity: CustomUnlockTimeEditActivity,
    val onDismiss: EditActivitySupplier
) : ConstraintLayout(activity) {

    /**
     * One Highlight is reused across all steps. Each step detaches it with removeAllViews and adds
     * it again, so its targetRect, cornerRadius, mode and click listener carry over and must be
     * set again every time.
     */
    val highlight = Highlight(
        activity
    )
    /**
     * Reused across steps like the highlight. Its id is generated once in init, so the label and
     * button constraints that reference it stay valid on every step.
     */
    val fingerAnimation = LottieAnimationView(activity)
    /**
     * Created on first use. It animates 0 to 1 over 550 ms, and each frame is pushed into
     * highlight.progress by OverlayAnimatorUpdate.
     */
    private val valueAnimator: ValueAnimator by LazyValue {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 550
            addUpdateListener(
                OverlayAnimatorUpdate(
                    this@GuideOverlay
                )
            )
        }
    }
    /**
     * Read by advance: 0 runs the first step, 1 calls showStepTwo, 2 calls showStepThree, and any
     * other value dismisses the guide.
     */
    var step = 0
    /**
     * If the target for a step is null, that step returns before removeAllViews, so the overlay
     * keeps whatever it was showing.
     */
    var targetA: ShapeConstraintLayout? = null
    var targetB: ShapeConstraintLayout? = null
    var targetC: AppCompatTextView? = null

    init {
        // Lottie resolves image assets referenced by the JSON against this folder, so it is set
        // before setAnimation.
        fingerAnimation.imageAssetsFolder = "images/"
        fingerAnimation.setAnimation("home_guide_finger.json")
        // A repeat count of -1 makes the finger animation loop until it is removed or stopped.
        fingerAnimation.setRepeatCount(-1)
        fingerAnimation.id = generateViewId()
        // A clickable overlay consumes touches on its background, so taps do not reach the
        // activity beneath it.
        isClickable = true
    }

    companion object {
        // Shows the guide step stored in step, or dismisses the guide after the last one
        @JvmStatic
        fun advance(g: GuideOverlay) {
            when (g.step) {
                0 -> {
                    val target: View = g.targetA ?: return
                    g.step = 0
                    // The persisted value is the step index plus one: this step stores 1,
                    // showStepTwo stores 2 and showStepThree stores 3.
                    ProtoFactory.putInt(1, "custom_unlock_time_guide_step")
                    // Clears the previous step's highlight, finger, label and button; the shared
                    // highlight and finger are added back below.
                    g.removeAllViews()
                    val rect = Rect()
                    // The rect is in window coordinates, while the highlight and the margins below
                    // use the overlay's own coordinates. The cut-out lines up only when the
                    // overlay sits at the window's top-left. If the target is not visible, the
                    // rect stays empty and no hole is drawn.
                    target.getGlobalVisibleRect(rect)
                    val highlight = g.highlight
                    highlight.targetRect.set(
                        rect.left.toFloat(),
                        rect.top.toFloat(),
                        rect.right.toFloat(),
                        rect.bottom.toFloat()
                    )
                    // The radius is truncated to whole pixels by toInt() before it is stored as a
                    // float.
                    highlight.cornerRadius =
                        HapticUtils.scaledDimension(2131100183, 20f, 0.5f).toInt().toFloat()
                    highlight.setOnClickListener(HighlightClickListener(g, 0))
                    g.addView(highlight, ViewGroup.LayoutParams(-1, -1))
                    // Mode 0 reveals the target upward from its bottom edge; the other two steps
                    // use mode 1, which grows from the centre.
                    highlight.mode = 0
                    // Cancelling first makes a still-running animation from an earlier step
                    // restart from 0 instead of continuing.
                    g.valueAnimator.cancel()
                    g.valueAnimator.setFloatValues(0f, 1f)
                    g.valueAnimator.start()
                    val fingerAnimation = g.fingerAnimation
                    fingerAnimation.apply {
                        rotation = 0f
                        playAnimation()
                        // The finger starts invisible and is faded to full alpha over 160 ms after
                        // it is added.
                        alpha = 0f
                    }
                    val fParams =
                        ConstraintLayout.LayoutParams(
                            HapticUtils.scaledDimension(2131100183, 40f, 0.5f).toInt(),
                            HapticUtils.scaledDimension(2131100183, 40f, 0.5f).toInt()
                        ).apply {
                            // A constraint value of 0 is the parent id, so the finger is centred
                            // horizontally and placed 24 scaled units below the target's bottom
                            // edge.
                            topToTop = 0
                            startToStart = 0
                            endToEnd = 0
                            topMargin = rect.bottom + HapticUtils.scaledDimension(2131100183, 24f, 0.5f).toInt()
                        }
                    g.addView(fingerAnimation, fParams)
                    fingerAnimation.animate().alpha(1f).setDuration(160)
                        .setInterpolator(DecelerateInterpolator()).start()

                    // A width of -1 (MATCH_PARENT) with start and end margins lets the text wrap
                    // and stay centred under the finger.
                    val labelView = g.createLabelView(ResourceUtil.getStringRes(2131821117))
                    val labelParams = ConstraintLayout.LayoutParams(-1, -2).apply {
                        topToBottom = fingerAnimation.id
                        startToStart = 0
                        endToEnd = 0
                        topMargin = HapticUtils.scaledDimension(2131100183, 16f, 0.5f).toInt()
                        marginStart = HapticUtils.scaledDimension(2131100183, 24f, 0.5f).toInt()
                        // Unlike the other margins, this one is the raw dimension times 24,
                        // rounded by adding 0.5 and truncating.
                        marginEnd = (ResourceUtil.getDimensionPx(2131100183) * 24 + 0.5f).toInt()
                    }
                    g.addView(labelView, labelParams)
                    // The fade-ins are staggered: the finger starts at once, the label after 80 ms
                    // and the button after 160 ms. Both text views start at alpha 0 from their
                    // factory methods.
                    labelView.animate().alpha(1f).setDuration(300)
                        .setInterpolator(DecelerateInterpolator()).setStartDelay(80).start()
                    val nextView = g.createHintView(ResourceUtil.getStringRes(R.string.next)).apply {
                        setOnClickListener(KindedClickDispatcher(g, 1))
                    }
                    val nParams = ConstraintLayout.LayoutParams(-2, -2).apply {
                        topToBottom = labelView.id
                        startToStart = 0
                        endToEnd = 0
                        topMargin = HapticUtils.scaledDimension(2131100183, 24f, 0.5f).toInt()
                    }
                    g.addView(nextView, nParams)
                    nextView.animate().alpha(1f).setDuration(300)
                        .setInterpolator(DecelerateInterpolator())
                        .setStartDelay(160).start()
                    // The reported number is 1-based, matching the persisted value for this step.
                    LockReporter.reportUnlockGuideShow(1)
                }
                1 -> g.showStepTwo()
                2 -> g.showStepThree()
                else -> g.onDismiss.invoke()
            }
        }
    }

    /**
     * Builds the pill-shaped button used on every step. Text size is the dimension times 20 / 10,
     * rounded: a 7.5 px dimension gives 15.5, truncated to 15 px. It starts at alpha 0, so callers
     * must fade it in, and a fresh id lets other views constrain against it.
     */
    fun createHintView(text: String): TextView {
        return TextView(context).apply {
            id = generateViewId()
            setTextColor(ResourceUtil.getColorRes(2131165299))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (ResourceUtil.getDimensionPx(2131100962) * 20 / 10 + 0.5f).toInt()
                    .toFloat()
            )
            setTypeface(TextStyles.getTypeface(0))
            setText(text)
            setPadding(
                HapticUtils.scaledDimension(2131100183, 36f, 0.5f).toInt(),
                HapticUtils.scaledDimension(2131100183, 12f, 0.5f).toInt(),
                HapticUtils.scaledDimension(2131100183, 36f, 0.5f).toInt(),
                HapticUtils.scaledDimension(2131100183, 12f, 0.5f).toInt()
            )
            gravity = Gravity.CENTER
            includeFontPadding = false
            alpha = 0f
            setBackgroundResource(R.drawable.guide_bg)
        }
    }

    /**
     * Same text size and typeface as the hint view, but white (-1), with no background or padding,
     * and also starting at alpha 0.
     */
    fun createLabelView(text: String): TextView {
        return TextView(context).apply {
            id = generateViewId()
            setTextColor(-1)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (ResourceUtil.getDimensionPx(2131100962) * 20 / 10 + 0.5f).toInt()
                    .toFloat()
            )
            setTypeface(TextStyles.getTypeface(0))
            setText(text)
            gravity = Gravity.CENTER
            includeFontPadding = false
            alpha = 0f
        }
    }

    /**
     * Second step, targeting targetB, with a 16-unit corner radius and the centre-growing mode 1.
     * Otherwise it follows the same layout sequence as the first step.
     */
    fun showStepTwo() {
        val target = targetB ?: return
        step = 1
        ProtoFactory.putInt(2, "custom_unlock_time_guide_step")
        removeAllViews()
        val rect = Rect()
        target.getGlobalVisibleRect(rect)
        highlight.targetRect.set(
            rect.left.toFloat(),
            rect.top.toFloat(),
            rect.right.toFloat(),
            rect.bottom.toFloat()
        )
        highlight.cornerRadius =
            HapticUtils.scaledDimension(2131100183, 16f, 0.5f).toInt().toFloat()
        // The highlight and the Next button get the same ClickHandler, so tapping either one has
        // the same effect.
        highlight.setOnClickListener(ClickHandler(this, 1))
        addView(highlight, ViewGroup.LayoutParams(-1, -1))
        highlight.mode = 1
        valueAnimator.cancel()
        valueAnimator.setFloatValues(0f, 1f)
        valueAnimator.start()
        fingerAnimation.apply {
            rotation = 0f
            playAnimation()
            alpha = 0f
        }
        val fParams =
            ConstraintLayout.LayoutParams(
                HapticUtils.scaledDimension(2131100183, 40f, 0.5f).toInt(),
                HapticUtils.scaledDimension(2131100183, 40f, 0.5f).toInt()
            ).apply {
                topToTop = 0
                startToStart = 0
                endToEnd = 0
                topMargin = rect.bottom + HapticUtils.scaledDimension(2131100183, 24f, 0.5f).toInt()
            }
        addView(fingerAnimation, fParams)
        fingerAnimation.animate().alpha(1f).setDuration(160)
            .setInterpolator(DecelerateInterpolator()).start()

        val labelView = createLabelView(ResourceUtil.getStringRes(R.string.custom_unlock_time_guide_might_temp))
        val labelParams = ConstraintLayout.LayoutParams(-1, -2).apply {
            topToBottom = fingerAnimation.id
            startToStart = 0
            endToEnd = 0
            topMargin = HapticUtils.scaledDimension(2131100183, 16f, 0.5f).toInt()
            marginStart = HapticUtils.scaledDimension(2131100183, 24f, 0.5f).toInt()
            marginEnd = (ResourceUtil.getDimensionPx(2131100183) * 24 + 0.5f).toInt()
        }
        addView(labelView, labelParams)
        labelView.animate().alpha(1f).setDuration(300)
            .setInterpolator(DecelerateInterpolator()).setStartDelay(80).start()
        val nextView = createHintView(ResourceUtil.getStringRes(R.string.next)).apply {
            setOnClickListener(ClickHandler(this@GuideOverlay, 1))
        }
        val nParams = ConstraintLayout.LayoutParams(-2, -2).apply {
            topToBottom = labelView.id
            startToStart = 0
            endToEnd = 0
            topMargin = HapticUtils.scaledDimension(2131100183, 24f, 0.5f).toInt()
        }
        addView(nextView, nParams)
        nextView.animate().alpha(1f).setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .setStartDelay(160).start()
        LockReporter.reportUnlockGuideShow(2)
    }

    /**
     * Third step, targeting targetC. Because the target sits low on the screen, the finger is
     * flipped and placed above it. The button and tip are then stacked upward from the finger
     * using bottom-to-top constraints.
     */
    fun showStepThree() {
        val target = targetC ?: return
        step = 2
        ProtoFactory.putInt(3, "custom_unlock_time_guide_step")
        removeAllViews()
        val rect = Rect()
        target.getGlobalVisibleRect(rect)
        highlight.targetRect.set(
            rect.left.toFloat(),
            rect.top.toFloat(),
            rect.right.toFloat(),
            rect.bottom.toFloat()
        )
        highlight.cornerRadius =
            HapticUtils.scaledDimension(2131100183, 32f, 0.5f).toInt().toFloat()
        highlight.setOnClickListener(ClickForwarder(this, 1))
        addView(highlight, ViewGroup.LayoutParams(-1, -1))
        highlight.mode = 1
        valueAnimator.cancel()
        valueAnimator.setFloatValues(0f, 1f)
        valueAnimator.start()
        fingerAnimation.apply {
            // Rotating 180° makes the finger point down at a target below it.
            rotation = 180f
            playAnimation()
            alpha = 0f
        }

        val fParams =
            ConstraintLayout.LayoutParams(
                HapticUtils.scaledDimension(2131100183, 40f, 0.5f).toInt(),
                HapticUtils.scaledDimension(2131100183, 40f, 0.5f).toInt()
            ).apply {
                // With top and bottom both tied to the parent and a vertical bias of 1, the finger
                // is pinned to the bottom. The bottom margin lifts it above the target. For
                // example, with a real height of 2400, a rect.top of 2100 and a scaled offset of
                // 60, the margin is 360, so the finger's bottom sits 60 px above the target. This
                // assumes the overlay spans the full real screen height.
                topToTop = 0
                startToStart = 0
                endToEnd = 0
                bottomToBottom = 0
                verticalBias = 1f
                bottomMargin = ScreenUtils.getScreenRealHeight(context) - rect.top + HapticUtils.scaledDimension(
                    2131100183,
                    24f,
                    0.5f
                ).toInt()
            }
        addView(fingerAnimation, fParams)

        fingerAnimation.animate().alpha(1f).setDuration(160)
            .setInterpolator(DecelerateInterpolator()).start()

        // The button is placed above the finger, and the tip label above the button, so the layout
        // is built from the bottom up.
        val nextButton = createHintView(ResourceUtil.getStringRes(2131821107)).apply {
            setOnClickListener(ClickRelay(this@GuideOverlay, 1))
        }

        val nextParams = ConstraintLayout.LayoutParams(-2, -2).apply {
            bottomToTop = fingerAnimation.id
            startToStart = 0
            endToEnd = 0
            bottomMargin = HapticUtils.scaledDimension(2131100183, 24f, 0.5f).toInt()
        }
        addView(nextButton, nextParams)
        nextButton.animate().alpha(1f).setDuration(300)
            .setInterpolator(DecelerateInterpolator()).setStartDelay(160).start()

        val tipView = createLabelView(ResourceUtil.getStringRes(R.string.custom_unlock_time_guide_more))
        val tipParams = ConstraintLayout.LayoutParams(-1, -2).apply {
            bottomToTop = nextButton.id
            startToStart = 0
            endToEnd = 0
            bottomMargin = HapticUtils.scaledDimension(2131100183, 24f, 0.5f).toInt()
            marginStart = HapticUtils.scaledDimension(2131100183, 24f, 0.5f).toInt()
            marginEnd = (ResourceUtil.getDimensionPx(2131100183) * 24 + 0.5f).toInt()
        }
        addView(tipView, tipParams)
        tipView.animate().alpha(1f).setDuration(300)
            .setInterpolator(DecelerateInterpolator()).setStartDelay(80).start()

        LockReporter.reportUnlockGuideShow(3)
    }


    /**
     * Paints a dark scrim over the whole overlay, then erases a rounded rectangle over the target.
     * The erased area scales with progress, from nothing at 0 to the full targetRect at 1.
     */
    class Highlight(activity: CustomUnlockTimeEditActivity) : View(activity) {
        /**
         * Animated from 0 to 1 by OverlayAnimatorUpdate; at 0 the drawn rect has no area, so only
         * the scrim shows.
         */
        var progress = 0f
        var mode = 0
        var cornerRadius = 0f
        /**
         * Flag 1 is Paint.ANTI_ALIAS_FLAG; the colour is a translucent black.
         */
        val scrimPaint = Paint(1).apply {
            color = Color.parseColor("#D8000000")
        }
        /**
         * CLEAR sets the pixels it covers to fully transparent, which turns the round rect into a
         * hole in the scrim.
         */
        val clearPaint = Paint(1).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        val targetRect = RectF()
        val drawRect = RectF()

        init {
            // A software layer gives the view its own buffer, so CLEAR erases only the scrim
            // pixels and shows the content beneath instead of affecting the window.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), scrimPaint)
            // Mode 1 grows from the centre. For a 200×100 target at progress 0.5, dx is 50 and dy
            // is 25, giving a centred 100×50 rect.
            if (mode == 1) {
                val centerX = targetRect.left + (targetRect.right - targetRect.left) / 2f
                val centerY = targetRect.top + (targetRect.bottom - targetRect.top) / 2f
                val dx = (targetRect.right - targetRect.left) / 2f * progress
                val dy = (targetRect.bottom - targetRect.top) / 2f * progress
                drawRect.set(centerX - dx, centerY - dy, centerX + dx, centerY + dy)
            } else {
                // Any other mode keeps the bottom edge fixed and raises the top. For a height of
                // 100 at progress 0.25, the rect spans the bottom 25 px.
                val bottom = targetRect.bottom
                val height = bottom - targetRect.top
                val scaledHeight = height * progress
                drawRect.set(targetRect.left, bottom - scaledHeight, targetRect.right, bottom)

            }
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, clearPaint)
        }
    }
}
