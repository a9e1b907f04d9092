/*
 * Builds a two-step full-screen guide overlay in code. show() attaches the overlay to a parent
 * and, when a target view is given, dims the screen around a cut-out over that view and adds an
 * arrow, icon, message and button. That button's GuideClickListener then calls showImportSlide()
 * with the anchor and items that show() stores last. showImportSlide() rebuilds the children as a
 * fully dimmed screen with a 2×3 grid of thumbnails, a pointer driven by a looping ValueAnimator
 * through ImportSlideAnimator, a message and a button that invokes onAction. The overlay and the
 * animator share dotViews and isRtl, and the animator is cancelled when the overlay leaves the
 * window.
 */
package guide2

import app.datastore2.AppContextHolder
import drawable.DrawableLoader
import app.locale.LocaleHelper
import app.lock.listeners.HapticUtils
import app.util2.TextStyles
import app.util4.ResourceUtil
import gallery.bean.ImageBean
import storage.MmkvStore as KvStore
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.talvelor.gallery.databinding.GalleryItemGuideImportSubBinding
import listeners.DebounceClickListener
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * There is no (Context, AttributeSet) constructor, so the overlay can only be created in code and
 * not inflated from XML; the lint check for that is suppressed.
 */
@SuppressLint("ViewConstructor")
class GuideOverlay(context: Context, onAction: () -> Unit) : ConstraintLayout(context) {

    /**
     * Full-size dimming layer: in highlightMode 1 it erases targetRect so the highlighted view
     * shows through, and in any other mode it dims everything.
     */
    class Spotlight(context: Context) : View(context) {
        /**
         * Paint(1) sets the anti-alias flag; dimPaint draws the translucent black cover and
         * clearPaint erases pixels.
         */
        private val dimPaint = Paint(1)
        private val clearPaint = Paint(1)
        var highlightMode = 0
        /**
         * Cut-out bounds in this view's coordinates, set by show() and copied into drawRect on
         * each draw.
         */
        val targetRect = RectF()
        private val drawRect = RectF()

        init {
            // Layer type 1 is a software layer; giving the view its own layer lets the CLEAR draw
            // erase only this view's dimming and leave a see-through hole.
            setLayerType(1, null)
            dimPaint.color = Color.parseColor("#D8000000")
            clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // The dim is drawn first, so the CLEAR draw after it can remove it inside the target.
            canvas.drawRect(0.0f, 0.0f, width.toFloat(), height.toFloat(), dimPaint)
            if (highlightMode != 1) {
                return
            }
            drawRect.set(targetRect)
            // Zero corner radii make the hole a plain rectangle.
            canvas.drawRoundRect(drawRect, 0.0f, 0.0f, clearPaint)
        }
    }

    /**
     * Run by the import slide's button, or by the spotlight button when no import anchor was
     * stored.
     */
    val onAction: () -> Unit
    /**
     * Set by show() for the spotlight button to read at click time.
     */
    var importAnchor: View? = null
    var importItems: List<ImageBean?>? = null
    private val spotlight = Spotlight(context)
    /**
     * Selection icons of grid cells 1 to 5, keyed by cell index; showImportSlide() fills them and
     * ImportSlideAnimator toggles them.
     */
    val dotViews = SparseArray<ImageView>(6)
    /**
     * Read once at construction; it flips arrow drawables, margins and the direction of the
     * animator's translations.
     */
    @JvmField val isRtl = LocaleHelper.isRtl()
    /**
     * 0 until a step is shown, then 1 or 2.
     */
    private var mode = 0
    /**
     * Kept so onDetachedFromWindow can cancel the looping animation.
     */
    private var slideAnimator: ValueAnimator? = null
    /** 1 = the spotlight step, 2 = the slide step. */
    val stage: Int get() = mode

    init {
        this.onAction = onAction
    }

    fun show(view: View?, importAnchor: View?, importItems: List<ImageBean?>?, parent: ViewGroup) {
        // With neither a spotlight target nor an import anchor there is nothing to show, so the
        // overlay is not attached.
        if (view == null && importAnchor == null) {
            return
        }
        // Already having a parent means the guide is showing, so a second call is ignored rather
        // than adding the view twice.
        if (getParent() != null) {
            return
        }
        // A clickable full-screen view consumes touches, so taps don't reach the UI underneath.
        setClickable(true)
        parent.addView(this, ViewGroup.LayoutParams(-1, -1))
        // With a spotlight target the first step is built; otherwise it goes straight to the
        // import slide, and if importItems is also null the overlay stays attached with no
        // children.
        if (view != null) {
            KvStore.mmkv?.m("has_show_guide_file_tab", true)
            mode = 1
            val lguide = ViewGroup.LayoutParams(-1, -1)
            addView(spotlight, lguide)
            spotlight.highlightMode = 1
            // The target's visible bounds are used unchanged as overlay coordinates, and
            // speed.bottom is the baseline for every element placed below the cut-out.
            val speed = Rect()
            view.getGlobalVisibleRect(speed)
            spotlight.targetRect[speed.left.toFloat(), speed.top.toFloat(), speed.right.toFloat()] =
                speed.bottom.toFloat()
            spotlight.invalidate()
            val speed1 = View(getContext())
            // The arrow drawable depends on layout direction; showImportSlide() picks the same
            // pair the other way round for its horizontal trail.
            speed1.background =
                if (isRtl) DrawableLoader.getDrawable(AppContextHolder.context!!, 2131362564) else DrawableLoader.getDrawable(
                    AppContextHolder.context!!,
                    2131362561
                )
            val lGuide = ConstraintLayout.LayoutParams(
                HapticUtils.scaledDimension(2131100183, 120.0f, 0.5f).toInt(),
                HapticUtils.scaledDimension(2131100183, 20.0f, 0.5f).toInt()
            )
            // A constraint of 0 means the parent; with both start and end set the arrow is
            // centred, and the start margin offsets that centring.
            lGuide.startToStart = 0
            lGuide.endToEnd = 0
            lGuide.topToTop = 0
            // Places the arrow just below the highlighted view by adding to its bottom edge.
            lGuide.topMargin =
                speed.bottom + HapticUtils.scaledDimension(2131100183, 16.0f, 0.5f)
                    .toInt()
            lGuide.setMarginStart(
                HapticUtils.scaledDimension(
                    2131100183,
                    40.0f,
                    0.5f
                ).toInt()
            )
            addView(speed1, lGuide)
            val fIcon = AppCompatImageView(getContext(), null as AttributeSet?)
            fIcon.setImageResource(2131362104)
            fIcon.id = View.generateViewId()
            val largumentsOuter = ConstraintLayout.LayoutParams(
                HapticUtils.scaledDimension(2131100183, 72.0f, 0.5f).toInt(),
                HapticUtils.scaledDimension(2131100183, 72.0f, 0.5f).toInt()
            )
            largumentsOuter.startToStart = 0
            largumentsOuter.endToEnd = 0
            largumentsOuter.topToTop = 0
            largumentsOuter.topMargin =
                HapticUtils.scaledDimension(2131100183, 20.0f, 0.5f)
                    .toInt() + speed.bottom
            // Only RTL adds an end margin to the icon; in LTR it stays centred.
            if (isRtl) {
                largumentsOuter.setMarginEnd(
                    HapticUtils.scaledDimension(
                        2131100183,
                        108.0f,
                        0.5f
                    ).toInt()
                )
            }
            addView(fIcon, largumentsOuter)
            val fText = TextView(getContext())
            fText.setText(ResourceUtil.getStringRes(2131821863))
            fText.setTextSize(0, ResourceUtil.getDimensionPx(2131100970).toFloat())
            fText.setTypeface(TextStyles.getTypeface(1))
            fText.setTextColor(-1)
            fText.gravity = 17
            fText.includeFontPadding = false
            fText.id = View.generateViewId()
            // Width 0 with start and end constraints stretches the text between its margins; -2
            // gives it wrap-content height.
            val fullTypeBytes = ConstraintLayout.LayoutParams(0, -2)
            fullTypeBytes.startToStart = 0
            fullTypeBytes.endToEnd = 0
            // Chains the message below the icon, which is why the icon got a generated id first.
            fullTypeBytes.topToBottom = fIcon.id
            fullTypeBytes.topMargin =
                HapticUtils.scaledDimension(2131100183, 24.0f, 0.5f)
                    .toInt()
            fullTypeBytes.setMarginStart(
                HapticUtils.scaledDimension(
                    2131100183,
                    24.0f,
                    0.5f
                ).toInt()
            )
            fullTypeBytes.setMarginEnd((ResourceUtil.getDimensionPx(2131100183) * 24.0f + 0.5f).toInt())
            addView(fText, fullTypeBytes)
            val fBtn = TextView(getContext())
            fBtn.setTextColor(-1)
            // Unit 0 means raw pixels; the button text size is the base dimension scaled by 20/10
            // and rounded to a whole pixel.
            fBtn.setTextSize(
                0,
                (ResourceUtil.getDimensionPx(2131100962).toFloat() * 20.0f / 10.0f + 0.5f).toInt()
                    .toFloat()
            )
            fBtn.setTypeface(TextStyles.getTypeface(0))
            fBtn.setText(ResourceUtil.getStringRes(2131821107))
            fBtn.setPadding(
                HapticUtils.scaledDimension(2131100183, 36.0f, 0.5f).toInt(),
                HapticUtils.scaledDimension(2131100183, 12.0f, 0.5f).toInt(),
                HapticUtils.scaledDimension(2131100183, 36.0f, 0.5f).toInt(),
                HapticUtils.scaledDimension(2131100183, 12.0f, 0.5f).toInt()
            )
            fBtn.gravity = 17
            fBtn.includeFontPadding = false
            fBtn.setBackgroundResource(2131362231)
            val gLocal = ConstraintLayout.LayoutParams(-2, -2)
            gLocal.startToStart = 0
            gLocal.endToEnd = 0
            gLocal.topToBottom = fText.id
            gLocal.topMargin =
                HapticUtils.scaledDimension(2131100183, 24.0f, 0.5f)
                    .toInt()
            addView(fBtn, gLocal)
            // The listener reads importAnchor only when tapped, so the two fields set just below
            // are in place before any click.
            fBtn.setOnClickListener(GuideClickListener(this))
            this.importAnchor = importAnchor
            this.importItems = importItems
        } else if (importAnchor != null && importItems != null) {
            showImportSlide(importAnchor, importItems)
        }
    }

    /**
     * Second step, reached from the spotlight button or directly from show(); it may run while the
     * first step is showing, so it starts by emptying the overlay.
     */
    fun showImportSlide(importAnchor: View, importItems: List<ImageBean?>?) {
        KvStore.mmkv?.m("has_show_guide_file_import_slide", true)
        mode = 2
        // Removes every first-step child, the spotlight included; the spotlight is added back in
        // mode 2, where it dims the whole screen with no hole.
        removeAllViews()
        spotlight.highlightMode = 2
        val protoType = spotlight
        val itemFavoriteTag = ViewGroup.LayoutParams(-1, -1)
        val iTargetArguments = itemFavoriteTag
        addView(protoType, iTargetArguments)
        spotlight.invalidate()
        val typeReference = Rect()
        importAnchor.getGlobalVisibleRect(typeReference)
        // Grid geometry comes from the anchor's visible width: 44 base units are subtracted and
        // the rest is split into three cell widths (eq), with cell height (className) at 124/110
        // of that. E.g. width 1080 and a base dimension of 3 give 948, cells 316 wide and about
        // 356 tall.
        val value = typeReference.right - typeReference.left
        val ss = ResourceUtil.getDimensionPx(2131100183)
        val pos = value.toFloat() - 44.0f * ss
        val eq = pos / 3.0f
        val className = 124.0f * eq / 110.0f
        // Six cells in two rows of three: index % 3 is the column and index / 3 the row, so index
        // 4 sits in the middle of the second row.
        for (index in 0..5) {
            val defaultFlags = 16.0f
            val flags = ResourceUtil.getDimensionPx(2131100183)
            // Start margin is a fixed 16-unit inset plus the column index times a step built from
            // the cell width.
            val value3 = defaultFlags * flags + HapticUtils.scaledDimension(
                2131100183,
                6.0f,
                eq
            ) * (index % 3)
            // Top margin starts at the anchor's top edge and grows with the row, by a step built
            // from the cell height.
            val value2 = HapticUtils.scaledDimension(
                2131100183,
                10.0f,
                HapticUtils.scaledDimension(
                    2131100183,
                    8.0f,
                    className
                ) * (index / 3) + typeReference.top.toFloat()
            )
            val view = GalleryItemGuideImportSubBinding.inflate(LayoutInflater.from(getContext()))
            // Cells past the end of importItems, or all of them when it is null, keep the inflated
            // layout with no image loaded; loaded cells show a solid-colour placeholder until
            // Glide delivers the image.
            if (index < (importItems?.size ?: 0)) {
                val guideImportSlideAnchorGlobalX = Glide
                    .with(getContext())
                    .load(importItems?.get(index)?.imageBean?.path)
                    .placeholder(ColorDrawable(ResourceUtil.getColorRes(2131165375))) as RequestBuilder<*>
                guideImportSlideAnchorGlobalX.into(view.imageView)
            }
            val self = view.iconView
            // Cell 0 starts selected and is never stored, so the animator never clears it; the
            // other icons go into dotViews.
            if (index == 0) {
                self.isSelected = true
            } else {
                (dotViews as SparseArray<View>).put(index, self)
            }

            // Each cell is eq by className pixels, placed only by start and top margins against
            // the parent.
            val bufs =
                ConstraintLayout.LayoutParams(eq.toInt(), className.toInt())
            bufs.startToStart = 0
            bufs.topToTop = 0
            bufs.setMarginStart(value3.toInt())
            bufs.topMargin = value2.toInt()
            addView(view.root, bufs)
        }
        // Plain view used as the pointer's trail; ImportSlideAnimator resizes it, swaps its
        // background and moves it on every frame.
        val references = View(getContext())
        val f = ConstraintLayout.LayoutParams(
            HapticUtils.scaledDimension(2131100183, 20.0f, 0.5f).toInt(),
            HapticUtils.scaledDimension(2131100183, 20.0f, 0.5f).toInt()
        )
        f.startToStart = 0
        f.topToTop = 0
        // Starts the trail halfway down the first row, raised by two base units.
        f.topMargin =
            (typeReference.top.toFloat() + className / 2.0f - ResourceUtil.getDimensionPx(2131100183) * 2.0f).toInt()
        f.setMarginStart(HapticUtils.scaledDimension(2131100183, 6.0f, eq / 2.0f).toInt())
        addView(references, f)
        val referencesN = AppCompatImageView(getContext(), null as AttributeSet?)
        referencesN.setImageResource(2131362104)
        val foldersSize = ConstraintLayout.LayoutParams(
            HapticUtils.scaledDimension(2131100183, 72.0f, 0.5f).toInt(),
            HapticUtils.scaledDimension(2131100183, 72.0f, 0.5f).toInt()
        )
        foldersSize.startToStart = 0
        foldersSize.topToTop = 0
        foldersSize.topMargin =
            HapticUtils.scaledDimension(2131100183, 2.0f, typeReference.top.toFloat() + className / 2.0f)
                .toInt()
        // In RTL the start margin is half a cell minus 49 base units and may be negative; in LTR
        // it is derived from half the cell width.
        foldersSize.setMarginStart(
            (if (isRtl) (eq / 2.0f) - ResourceUtil.getDimensionPx(2131100183) * 49.0f else HapticUtils.scaledDimension(
                2131100183,
                9.0f,
                eq / 2.0f
            )).toInt()
        )
        addView(referencesN, foldersSize)
        // Animation extents: horizontal travel is derived from two cell widths and vertical travel
        // from one cell height; the two minimums are the lengths at which the trail stops growing
        // and starts moving.
        val volumeItem = HapticUtils.scaledDimension(2131100183, 12.0f, eq * 2.0f)
        val documentFileTypeBytes = HapticUtils.scaledDimension(2131100183, 8.0f, className)
        val durationMin = HapticUtils.scaledDimension(2131100183, 106.0f, 0.5f).toInt()
        val imageDuration = HapticUtils.scaledDimension(2131100183, 132.0f, 0.5f).toInt()
        val imagePlaytime = if (isRtl) DrawableLoader.getDrawable(
            AppContextHolder.context!!,
            2131362561
        ) else DrawableLoader.getDrawable(
            AppContextHolder.context!!,
            2131362564
        )
        // Background for the trail while the pointer moves down.
        val imagePlayTimeBytes = DrawableLoader.getDrawable(AppContextHolder.context!!, 2131362562)
        val imageBytesUsedAnchorGlobalY = ValueAnimator.ofFloat(
            0.0f,
            1.0f
        )
        // With the split in ImportSlideAnimator, each 1500 ms cycle spends about 832 ms moving
        // sideways and 668 ms moving down.
        imageBytesUsedAnchorGlobalY.setDuration(1500L)
        imageBytesUsedAnchorGlobalY.addUpdateListener(
            ImportSlideAnimator(
                references,
                volumeItem,
                durationMin,
                imagePlaytime,
                documentFileTypeBytes,
                imageDuration,
                imagePlayTimeBytes,
                this,
                referencesN,
                className,
                eq
            )
        )
        // -1 is ValueAnimator.INFINITE, so the cycle repeats until cancelled (when the overlay is
        // taken off the screen).
        imageBytesUsedAnchorGlobalY.repeatCount = -1
        imageBytesUsedAnchorGlobalY.start()
        slideAnimator = imageBytesUsedAnchorGlobalY
        val sortA = TextView(getContext())
        sortA.setText(ResourceUtil.getStringRes(2131821756))
        sortA.setTextSize(0, ResourceUtil.getDimensionPx(2131100970).toFloat())
        sortA.setTextColor(-1)
        sortA.gravity = 17
        sortA.includeFontPadding = false
        sortA.setTypeface(TextStyles.getTypeface(1))
        sortA.id = View.generateViewId()
        val aSize = ConstraintLayout.LayoutParams(0, -2)
        aSize.startToStart = 0
        aSize.endToEnd = 0
        aSize.topToTop = 0
        // Puts the message below both grid rows plus a 60-unit gap, measured from the anchor's top
        // edge.
        aSize.topMargin =
            typeReference.top + (2.0f * className + ResourceUtil.getDimensionPx(2131100183) * 60.0f).toInt()
        aSize.setMarginStart(
            HapticUtils.scaledDimension(
                2131100183,
                24.0f,
                0.5f
            ).toInt()
        )
        aSize.setMarginEnd((ResourceUtil.getDimensionPx(2131100183) * 24.0f + 0.5f).toInt())
        addView(sortA, aSize)
        val aSort = TextView(getContext())
        aSort.setTextColor(-1)
        aSort.setTextSize(
            0,
            (ResourceUtil.getDimensionPx(2131100962).toFloat() * 20.0f / 10.0f + 0.5f).toInt()
                .toFloat()
        )
        aSort.setTypeface(TextStyles.getTypeface(0))
        aSort.setText(ResourceUtil.getStringRes(2131821107))
        aSort.setPadding(
            HapticUtils.scaledDimension(2131100183, 36.0f, 0.5f).toInt(),
            HapticUtils.scaledDimension(2131100183, 12.0f, 0.5f).toInt(),
            HapticUtils.scaledDimension(2131100183, 36.0f, 0.5f).toInt(),
            HapticUtils.scaledDimension(2131100183, 12.0f, 0.5f).toInt()
        )
        aSort.gravity = 17
        aSort.includeFontPadding = false
        aSort.setBackgroundResource(2131362231)
        val referBlockArguments = ConstraintLayout.LayoutParams(-2, -2)
        referBlockArguments.startToStart = 0
        referBlockArguments.endToEnd = 0
        referBlockArguments.topToBottom = sortA.id
        referBlockArguments.topMargin =
            HapticUtils.scaledDimension(2131100183, 24.0f, 0.5f)
                .toInt()
        addView(aSort, referBlockArguments)
        // Unlike the first step's button, this one always ends the guide through onAction.
        aSort.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                onAction.invoke()
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endless animation once the overlay leaves the window, so the listener no
        // longer updates detached views.
        slideAnimator?.cancel()
    }
}
