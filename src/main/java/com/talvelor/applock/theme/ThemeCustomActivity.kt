/*
 * Lets the user style a background picture for a lock screen preview, either with a dark shade
 * whose strength is set in percent or with a blur, and crops it to a visible clip frame. The
 * picture comes in through the static previewBitmap that ThemeCustomLauncher sets just before
 * starting the activity, and is read once in initCreate. One SeekBar serves both modes: the
 * selected state of saveText decides whether its progress goes to shadeAlpha or to blurRadius, and
 * selectShadeOption and selectBlurOption switch between them. After layout, initClipArea sets up
 * the mask and clip bounds, and the load listener applies the saved blur and shade to the loaded
 * bitmap. The companion accessors let outside listener and runnable classes reach the private
 * state.
 */
package com.talvelor.applock.theme

import app.analytics2.LockReporter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBinding
import app.MainApplication
import app.lock.auth.InitClipRunnable
import clip.ClipLayoutListener
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityThemeCustomBinding
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.widge.clipe.ClipViewLayout
import app.lock.listeners.HapticUtils
import listeners.DebounceClickListener
import app.lock2.LockManager
import app.util.ProtoFactory as KvStore
import app.ui.listener2.ThemeBackClickListener
import app.ui.listener2.ThemeCustomClickListener
import app.ui.listener2.ThemeTaskRunnable
import app.intruder.alert.ThemeUtils
import app.lock.ui2.ClickDispatcher
import app.util6.NavBarUtils
import app.util6.ThreadUtils
import app.views.MaskedImageView
import java.util.Locale

class ThemeCustomActivity : BaseActivity<LockActivityThemeCustomBinding>() {
    /**
     * Slider progress from 0 to 100 for the blur mode, not the pixel radius; it is scaled by
     * 25/100 wherever the blur is applied.
     */
    var blurRadius = 0
    /**
     * Bitmap that every blur is computed from; it starts as the launcher's preview and is replaced
     * by the bitmap the clip layout reports as loaded.
     */
    var sourceBitmap: Bitmap? = null
    /**
     * Time of the last blur, used to throttle blurs while the slider is dragged.
     */
    var lastBlurTime: Long = 0
    var appPackageName: String? = null
    var isThirdParty = false
    var guideView: View? = null
    /**
     * Shade strength in percent, 0 to 100, turned into a colour by shadeColor.
     */
    var shadeAlpha = 50
    /**
     * A theme opened for another app's package finishes with the application, while one for this
     * app locks itself.
     */
    override fun finishAllActivityWhenApplicationStop(): Boolean {
        return isThirdParty
    }

    override fun fitImmersiveBySelf(): Boolean {
        return true
    }

    override fun needLockBySelf(): Boolean {
        return !isThirdParty
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        NavBarUtils.fitStatusBar(mViewBinding.titleText)
        val previewBitmap = previewBitmap
        // Without a handed-over preview there is nothing to edit, so the screen closes at once.
        if (previewBitmap == null) {
            finish()
            return
        }
        sourceBitmap = previewBitmap
        appPackageName = intent.getStringExtra("extra_package")
        isThirdParty = intent.getBooleanExtra("is_third", false)
        ThemeUtils.loadAppIcon(
            mViewBinding.iconImage, appPackageName,
            HapticUtils.scaledDimension(R.dimen.dp_60, 12f, 0.5f).toInt()
        )
        mViewBinding.opacitySeekBar.progress = shadeAlpha
        mViewBinding.saveText.isSelected = true
        mViewBinding.clipViewLayout.setAutoResize(true)
        // Posted so that initClipArea runs after clipView has been laid out and has a real size
        // and screen position.
        mViewBinding.clipView.post(InitClipRunnable(this, 1))
        mViewBinding.opacitySeekBar.progress = shadeAlpha
        // Each event is reported at most once per process
        val store = KvStore.mmkv
        if ((store == null || !store.a("has_reported_theme_custom_ga", false)) || LockReporter.themeCustomFlag) {
            val reportedFlags = LockReporter.reportedFlags
            if (reportedFlags["new_custom_edit_show"] != true) {
                LockReporter.sendEvent("theme_custom_new", "new_custom_edit_show")
                reportedFlags["new_custom_edit_show"] = true
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.opacitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The selected saveText marks shade mode; any other state treats the slider as the
                // blur control.
                if (mViewBinding.saveText.isSelected) {
                    shadeAlpha = progress
                    val clipViewLayout = mViewBinding.clipViewLayout
                    val color = shadeColor
                    val imageView = clipViewLayout.imageView
                    if (imageView != null) {
                        imageView.overlayColor = color
                        imageView.invalidate()
                    }
                } else {
                    // While dragging, a blur is skipped if the last one ran under 50 ms ago or no
                    // bitmap is loaded yet, but the end values 0 and 100 always go through, so the
                    // final extreme setting is never dropped.
                    if (progress != 0 && progress != 100 && (System.currentTimeMillis() - lastBlurTime < 50 || sourceBitmap == null)) {
                        return
                    }
                    blurRadius = progress
                    // Progress maps to a radius of progress * 25 / 100, truncated: for example, 50
                    // gives 12 and 100 gives 25.
                    mViewBinding.clipViewLayout.setBlurredImage(sourceBitmap, (progress.toFloat() * 25.0f / 100.0f).toInt())
                    lastBlurTime = System.currentTimeMillis()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        mViewBinding.clipViewLayout.setLoadListener(object : ClipViewLayout.LoadListener {
            override fun onLoaded(result: Bitmap) {
                if (mLoadingDialog != null) {
                    mLoadingDialog!!.dismiss()
                }
                showGuideIfNeeded()
                // The stored slider value is converted the same way as in onProgressChanged, so
                // the newly loaded bitmap gets the blur chosen before it arrived.
                val radius = (blurRadius.toFloat() * 25.0f / 100.0f).toInt()
                sourceBitmap = result
                mViewBinding.clipViewLayout.setBlurredImage(sourceBitmap, radius)
                val clipViewLayout = mViewBinding.clipViewLayout
                val color = shadeColor
                val imageView = clipViewLayout.imageView
                if (imageView != null) {
                    imageView.overlayColor = color
                    imageView.invalidate()
                }
            }
        })
        mViewBinding.saveText.setOnClickListener(ClickDispatcher(this, 1))
        mViewBinding.titleText.setOnClickListener(ThemeCustomClickListener(this, 0))
        mViewBinding.backgroundImage.setOnClickListener(ThemeBackClickListener(this, 0))
        mViewBinding.sampleImage.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                showLoadingDialog()
                // The crop is taken on the main thread before the task is queued, because it reads
                // view drawing caches; the loading dialog stays up until some later code dismisses
                // it.
                ThreadUtils.executeOnPool(4, ThemeTaskRunnable(0, captureClipBitmap(), this@ThemeCustomActivity))
            }
        })
    }

    override fun onBackPressed() {
        // A visible guide takes the first back press and is only hidden. While the loading dialog
        // shows, back presses are ignored.
        if (guideView != null && guideView!!.visibility == View.VISIBLE) {
            LockReporter.reportThemeCustomGuideClose()
            guideView?.visibility = View.GONE
            return
        }
        if (mLoadingDialog?.isShowing == true) {
            return
        }
        // Drops the static reference so the preview bitmap is not held after the screen closes.
        previewBitmap = null
        super.onBackPressed()
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    object ThemeCustomLauncher {
        @JvmStatic
        fun launch(context: Context, bitmap: Bitmap, packageName: String?) {
            val intent = Intent(context, ThemeCustomActivity::class.java)
            intent.putExtra("extra_package", packageName)
            // A null or foreign package counts as third party; only this app's own package name
            // gives false.
            intent.putExtra("is_third", MainApplication.Companion.appContext!!.packageName != packageName)
            // The bitmap goes through a static field rather than the Intent, so it must be set
            // before startActivity and is read in initCreate.
            previewBitmap = bitmap
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            context.startActivity(intent)
        }
    }

    val shadeColor: Int
        get() {
            // Maps percent to an alpha byte scaled to at most 90 percent: 50 gives 50 * 255 * 0.9
            // / 100 = 114.75, rounded to 115, hex "73", so the colour is #73000000. 100 gives
            // 229.5, rounded to 230, hex "E6".
            var hexString = Integer.toHexString(Math.round(shadeAlpha * 255 * 0.9f / 100.0f))
            // Small values give one hex digit, for example 0 gives "0", so a leading zero keeps
            // the alpha at two digits ("#00000000").
            if (hexString.length < 2) {
                hexString = "0$hexString"
            }
            return Color.parseColor("#" + hexString.uppercase(Locale.getDefault()) + "000000")
        }

    /**
     * Crops the image view's drawing cache to the clip frame, starting at clipLeft/clipTop with
     * clipRect's width and height. Any exception or out-of-memory error yields null, and the cache
     * is released afterwards in every case.
     */
    fun captureClipBitmap(): Bitmap? {
        val clipViewLayout = mViewBinding.clipViewLayout
        clipViewLayout.imageView.isDrawingCacheEnabled = true
        clipViewLayout.imageView.buildDrawingCache()
        val clipRect = clipViewLayout.clipView.clipRect
        val bitmap: Bitmap? = try {
            Bitmap.createBitmap(
                clipViewLayout.imageView.drawingCache, clipViewLayout.clipLeft.toInt(), clipViewLayout.clipTop.toInt(),
                clipRect.width(), clipRect.height()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            null
        }
        clipViewLayout.imageView.isDrawingCacheEnabled = false
        clipViewLayout.imageView.destroyDrawingCache()
        return bitmap
    }

    /**
     * Shows the guide overlay only while the activity is alive and the stored flag is unset. The
     * view stub is inflated at most once per activity, and the flag is written only on that first
     * inflation, so later screens skip the guide.
     */
    private fun showGuideIfNeeded() {
        if (isDestroyed || isFinishing) {
            return
        }
        val guideStore = KvStore.mmkv
        if (guideStore != null && guideStore.a("has_show_custom_theme_guide", false)) {
            return
        }
        val store = KvStore.mmkv
        if ((store == null || !store.a("has_reported_theme_custom_ga", false)) || LockReporter.themeCustomFlag) {
            val reportedFlags = LockReporter.reportedFlags
            if (reportedFlags["new_custom_guide_show"] != true) {
                LockReporter.sendEvent("theme_custom_new", "new_custom_guide_show")
                reportedFlags["new_custom_guide_show"] = true
            }
        }
        if (guideView == null) {
            guideView = mViewBinding.viewStub.inflate()
            if (guideView != null) {
                val knowButton = guideView!!.findViewById<View>(R.id.guide_know_button)
                if (knowButton != null) {
                    knowButton.setOnClickListener(ThemeBackClickListener(this, 0))
                }
            }
            KvStore.mmkv?.m("has_show_custom_theme_guide", true)
        }
    }

    companion object {
        @JvmStatic
        fun getShadeColor(themeCustomActivity: ThemeCustomActivity): Int {
            return themeCustomActivity.shadeColor
        }

        @JvmStatic
        fun getLoadingDialog(themeCustomActivity: ThemeCustomActivity): Dialog? {
            return themeCustomActivity.mLoadingDialog
        }

        @JvmStatic
        fun getActivityBinding(themeCustomActivity: ThemeCustomActivity): ViewBinding {
            return themeCustomActivity.mViewBinding
        }

        @JvmStatic
        fun initClipArea(activity: ThemeCustomActivity) {
            // Takes clipView's bounds in screen coordinates; these set both the mask rectangle and
            // the clip layout's top and bottom limits.
            val location = IntArray(2)
            activity.mViewBinding.clipView.getLocationOnScreen(location)
            val i = location[0]
            val rect = Rect(
                i, location[1],
                activity.mViewBinding.clipView.width + i,
                activity.mViewBinding.clipView.height + location[1]
            )
            // A masking view is built from the clip rectangle, a background paint and a CLEAR-mode
            // mask paint. It is placed at index 1 of panelLayout and tied to clipViewLayout on
            // four sides.
            val maskedImageView: MaskedImageView = MaskedImageView(activity, null as AttributeSet?)
            val maskPath = Path()
            maskedImageView.maskPath = maskPath
            maskPath.addRect(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat(), Path.Direction.CW)
            val backgroundPaint = Paint()
            maskedImageView.backgroundPaint = backgroundPaint
            backgroundPaint.color = -1291845632
            val maskPaint = Paint()
            maskedImageView.maskPaint = maskPaint
            maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            maskedImageView.id = View.generateViewId()
            activity.mViewBinding.panelLayout.addView(maskedImageView, 1)
            val constraintSet = ConstraintSet()
            constraintSet.clone(activity.mViewBinding.panelLayout)
            constraintSet.connect(maskedImageView.id, 3, activity.mViewBinding.clipViewLayout.id, 3)
            constraintSet.connect(maskedImageView.id, 6, activity.mViewBinding.clipViewLayout.id, 6)
            constraintSet.connect(maskedImageView.id, 7, activity.mViewBinding.clipViewLayout.id, 7)
            constraintSet.connect(maskedImageView.id, 4, activity.mViewBinding.clipViewLayout.id, 4)
            constraintSet.getConstraint(maskedImageView.id).layout.mWidth = 0
            constraintSet.getConstraint(maskedImageView.id).layout.mHeight = 0
            constraintSet.applyTo(activity.mViewBinding.panelLayout)
            activity.mViewBinding.clipViewLayout.setClipView(activity.mViewBinding.clipView)
            activity.mViewBinding.clipViewLayout.setTopPadding(location[1].toFloat())
            activity.mViewBinding.clipViewLayout.setClipBottomY((activity.mViewBinding.clipView.height + location[1]).toFloat())
            val sourceBitmap = activity.sourceBitmap
            if (sourceBitmap != null) {
                val clipViewLayout = activity.mViewBinding.clipViewLayout
                // The bitmap is handed over only after the image view's next global layout, when
                // its size is known.
                clipViewLayout.imageView.viewTreeObserver.addOnGlobalLayoutListener(ClipLayoutListener(clipViewLayout, sourceBitmap))
            }
            // The lock widget matching the password setting is shown disabled as a preview, so it
            // takes no input.
            if (LockManager.getInstance().isPasswordNone()) {
                activity.mViewBinding.patternView.visibility = View.VISIBLE
                activity.mViewBinding.patternView.isEnabled = false
                return
            }
            activity.mViewBinding.pinCodeView.visibility = View.VISIBLE
            activity.mViewBinding.pinCodeView.isEnabled = false
        }

        @JvmStatic
        fun selectShadeOption(themeCustomActivity: ThemeCustomActivity, view: View) {
            // Does nothing if the option is already selected. Otherwise it setting the progress
            // fires onProgressChanged, which reapplies the stored value under the new mode.
            if (!view.isSelected) {
                view.isSelected = true
                themeCustomActivity.mViewBinding.titleText.isSelected = false
                themeCustomActivity.mViewBinding.opacitySeekBar.progress = themeCustomActivity.shadeAlpha
            }
        }

        @JvmStatic
        fun selectBlurOption(themeCustomActivity: ThemeCustomActivity, view: View) {
            if (!view.isSelected) {
                view.isSelected = true
                themeCustomActivity.mViewBinding.saveText.isSelected = false
                themeCustomActivity.mViewBinding.opacitySeekBar.progress = themeCustomActivity.blurRadius
            }
        }

        @JvmField
        var previewBitmap: Bitmap? = null

        @JvmStatic
        fun showGuideIfNeeded(themeCustomActivity: ThemeCustomActivity) {
            themeCustomActivity.showGuideIfNeeded()
        }

        @JvmStatic
        fun captureClipBitmap(themeCustomActivity: ThemeCustomActivity): Bitmap? {
            return themeCustomActivity.captureClipBitmap()
        }
    }
}
