/*
 * Runs a full-screen lock view for one app at a time, either inside a host Activity or as an
 * overlay window added through the WindowManager. The constructor builds the overlay parameters
 * and inflates the view. showLockWindow then configures the background, banner plan, logo fade-in,
 * input method and header for the given app, and calls prepareFingerprint and startFingerprint to
 * begin biometric unlock. Unlock results arrive through onUnlockSuccess and onUnlockFailed. Those
 * methods keep failCount and the shared LockCountdownState tick in step, drive intruder capture
 * and the countdown that starts on the sixth failure, and notify the owner. hideLockView,
 * stopUnlock and release tear down the biometric registration, banner, animations, capture and
 * view, and CompensateHandler can relaunch the lock as an Activity instead.
 */
package app.lock.callbacks2

import android.ac.be.core.GestureViewManager
import android.ac.be.view.pincode.PinNumberIndicatorView
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockNewWindowAppBinding
import com.talvelor.applock.databinding.LockWindowLogoViewBinding
import com.talvelor.applock.lockwindow.component.LockLogoClickListener
import com.talvelor.applock.lockwindow.component.LockLogoViewComponent
import com.talvelor.applock.lockwindow.component.RecoveryPasswordViewComponent
import com.talvelor.applock.lockwindow.component.WindowDialogViewComponent
import com.talvelor.applock.lockwindow.fingerprint.LockFingerprintActivity
import com.talvelor.applock.lockwindow.view.BackConstraintLayout
import com.talvelor.applock.lockwindow.windows.LockAppActivity
import com.talvelor.applock.widge.LockPinCodeView
import com.talvelor.bases.component.dialog.PasswordRecoveryDialog
import com.talvelor.bases.component.dialog.RelockSettingsDialog
import com.talvelor.bases.router.provider.SettingProvider
import app.util.ProtoFactory
import app.util2.IconDisguise
import app.util4.ResourceUtil
import app.util6.NavBarUtils
import app.util6.ScreenUtils
import app.util6.ThreadUtils
import app.util5.WindowAttributesUtils
import app.locale.LocaleHelper
import app.log.AppLogger
import app.text.crypto.RemoteConfig
import app.lock2.LockManager
import app.lockwindow.BannerAdManager
import app.lockwindow.ContainerPasswordStateListener
import app.lockwindow.ContainerStateListener
import app.lockwindow.LockCountDownTimer
import app.lockwindow.LockCountdownState
import app.lockwindow.LockViewCallback
import app.lockwindow.LockViewState
import app.lockwindow.LogoAnimationState
import app.lockwindow.LogoMoveEndListener
import app.lockwindow.LogoResetRunnable
import app.lockwindow.PatternInflateListener
import app.lockwindow.PincodeInflateListener
import app.lockwindow.SixPincodeInflateListener
import app.lockwindow.UnlockCallback
import app.intruder.IntruderCapture
import app.intruder.ShutdownTask
import app.intruder.alert.AlertPlayer
import app.intruder.alert.FingerprintHelper
import app.intruder.alert.HistoryHelper
import app.intruder.alert.AnimationUtils2
import app.intruder.alert.ThemeUtils
import app.icon.loader.AppIconModel
import app.icon.loader.IconUtils
import drawable.DrawableLoader
import app.db.entity.AppInfo
import app.analytics2.LockReporter
import app.adconfig.AdConfig
import app.m3u8.AppRouter
import app.core.App
import app.MainApplication
import country.CountryHelper
import app.report.ErrorReporter
import app.glide.ResourceTarget
import android.view.ContextThemeWrapper as ThemeContextWrapper
import java.io.File
import gesture.GestureMode
import listeners.LockViewListener
import app.rom.RomUtils
import fingerprint.FingerprintLockManager
import fingerprint2.FingerprintAuthenticator
import ads2.AdManager
import ads2.PurchaseHelper
import analytics.AnalyticsLogger

/**
 * The x argument becomes offsetX, which later calls treat as the orientation; value 1 suppresses
 * landscape background rotation in rotateImage. windowType picks the inflation theme, banner
 * setup, logo handling and which FingerprintLockManager instance holds this window: 3 uses the
 * main instance, 4 the secondary one, and any other value the tertiary one.
 */
class LockWindow(context: ContextWrapper, x: Int, windowType: Int) : OverlayWindow(), LockViewListener,
    BackConstraintLayout.BackActionListener, UnlockCallback, LockCountdownState.CountdownListener {

    /**
     * Main-looper handler used for three things: the message 11 fallback, the startFingerprint
     * call posted by prepareFingerprint, and the delayed LogoResetRunnable. hideLockView drops
     * only message 11, while release clears every pending message and callback.
     */
    @JvmField val handler: CompensateHandler
    /**
     * When true, CompensateHandler ignores message 11. showLockWindow sets it from whether the
     * root view already holds window focus.
     */
    @JvmField var compensateDisabled = false

    /**
     * Keeps a strong reference to its window. The constructor passes the main looper, so
     * startActivity and hideLockView below run on the UI thread.
     */
    class CompensateHandler(val window: LockWindow, looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 11 relaunches the lock as LockAppActivity in a new task with no animation,
            // then hides this window. It is skipped while compensateDisabled is set, which
            // showLockWindow clears on every show but an in-place one that keeps its focus. Both
            // context and appInfo must be non-null.
            if (msg.what == 11 && !window.compensateDisabled) {
                window.context?.let { ctx ->
                    window.appInfo?.let { appInfo ->
                        val intent = Intent(ctx, LockAppActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        intent.putExtra("intent_app_info", appInfo)
                        ctx.startActivity(intent)
                        // Raised here together with the relaunch. showLockWindow sets it back to
                        // false each time it shows the window as an overlay (fromActivity false).
                        LockFingerprintActivity.isAdFullScreen = true
                        window.hideLockView()
                        AppLogger.log("LockAppWindow.compensateLock: " + window.appInfo!!.packageName)
                    }
                }
            }
        }
    }

    /**
     * Null before inflation and after release; showLockWindow inflates again when it finds it
     * null. loadBackground, prepareFingerprint, onFinish and onTick return early while it is null.
     */
    @JvmField var binding: LockNewWindowAppBinding? = null
    @JvmField var recoveryComponent: RecoveryPasswordViewComponent? = null
    @JvmField var dialogComponent: WindowDialogViewComponent? = null
    @JvmField var relockDialog: RelockSettingsDialog? = null
    @JvmField var recoveryDialog: PasswordRecoveryDialog? = null
    /**
     * Banner manager for the current show. Types 2 and 3 get a new instance, type 1 gets the
     * shared getInstance() one, and other types leave the field as it was. hideLockView and
     * release destroy it and set it to null.
     */
    @JvmField var unlockAnimator: BannerAdManager? = null
    @JvmField var appInfo: AppInfo? = null
    @JvmField var timestamp: Long = 0
    /**
     * Failed attempts counted by this window. showLockWindow seeds it from
     * LockCountdownState.lastTick, so failures from an earlier window still count. onUnlockFailed
     * increments both counters, and onUnlockSuccess sets both to zero.
     */
    @JvmField var failCount: Int = 0
    /**
     * True only when the fingerprint setting is on and FingerprintHelper.canUseFingerprint accepts
     * the device state. showLockWindow recomputes it only when faceEnabled flips.
     */
    @JvmField var fingerprintEnabled: Boolean = false
    /**
     * Holds the LockManager.fingerprintEnabled setting seen at the previous show, and is passed to
     * updateLayoutMode on orientation changes.
     */
    @JvmField var faceEnabled = false
    /**
     * prepareFingerprint clears this flag. While it is true, startFingerprint(false) does nothing
     * and startFingerprint(true) shows a not-right tip instead of starting.
     */
    @JvmField var fingerPending = false
    /**
     * Created from FingerprintHelper when the setting turns on and passed to canUseFingerprint;
     * release sets it to null.
     */
    @JvmField var fingerprintHelper: FingerprintAuthenticator? = null
    @JvmField var logoComponent: LockLogoViewComponent? = null
    @JvmField var logoAnimator: LogoAnimationState? = null
    /**
     * Optional callback target, cast to LockViewCallback for showUnlockView, unlockSuccess and
     * unlockFail; release clears it.
     */
    @JvmField var owner: ContextWrapper? = null
    /**
     * Created by onUnlockFailed once failures reach intruderChance with intruder capture enabled.
     * stopIntruderCapture shuts it down on the main thread and sets the field to null.
     */
    @JvmField var intruderCamera: IntruderCapture? = null
    /**
     * True when the constructor received an Activity. In that case biometric start and stop
     * requests go out as LiveEventBus events instead of starting LockFingerprintActivity, and
     * show() is not called.
     */
    @JvmField var fromActivity = false
    @JvmField var photoInProgress = false
    /**
     * Set by onUnlockFailed once a capture has been requested. While it is set, stopUnlock and
     * onUnlockSuccess raise stopPending instead of calling stopIntruderCapture at once.
     */
    @JvmField var photoPending = false
    /**
     * Deferred stop request, raised in place of stopIntruderCapture while photoPending is true.
     * stopIntruderCapture clears it together with photoInProgress and photoPending.
     */
    @JvmField var stopPending = false
    @JvmField var hideRequested = false
    @JvmField val windowType: Int

    init {
        // layer holds a rotation parked until the background drawable exists, and -1 means none is
        // parked. attached starts false and becomes true only for an Activity host.
        layer = -1
        attached = false
        // The stored context carries the default locale, and it is used for the WindowManager and
        // for inflation. The Activity check below still tests the original constructor argument.
        this.context = LocaleHelper.applyDefaultLocale(context)
        offsetX = x
        fingerPending = false
        fromActivity = false
        photoInProgress = false
        photoPending = false
        stopPending = false
        hideRequested = false
        handler = CompensateHandler(this, Looper.getMainLooper())
        compensateDisabled = false
        this.windowType = windowType
        // An Activity host builds no overlay parameters and counts the view as already attached,
        // so hideLockView returns early for it.
        if (context is Activity) {
            activity = context
            fromActivity = true
            attached = true
        } else if (this.context != null) {
            windowManager = this.context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // TYPE_PHONE cannot be used by apps from Android O on, so TYPE_APPLICATION_OVERLAY is
            // chosen there.
            val layoutType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            // Both sizes are -1 (MATCH_PARENT), so the window covers the whole screen. The flags
            // let the window lay out into the full screen beyond system bar limits and report
            // touches outside it.
            layoutParams = WindowManager.LayoutParams(
                -1,
                -1,
                layoutType,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                -3
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowAttributesUtils.applyCutoutMode(layoutParams)
            }
            // With zero for windowAnimations the window gets no system enter or exit animation
            // resource.
            layoutParams.windowAnimations = 0
        }
        // Inflating here means binding already exists before the first showLockWindow call.
        inflateLockView()
    }

    /**
     * Builds the binding and wires the container to a new LockViewState. Type 1 first inflates
     * through a LockPopupStyle theme wrapper and falls back to the plain context if that throws.
     * Any call replaces the previous binding and view.
     */
    fun inflateLockView() {
        val currentContext = context
        if (windowType == 1) {
            binding = try {
                LockNewWindowAppBinding.inflate(
                    LayoutInflater.from(ThemeContextWrapper(currentContext, R.style.LockPopupStyle)),
                    null,
                    false
                )
            } catch (e: Exception) {
                LockNewWindowAppBinding.inflate(LayoutInflater.from(currentContext), null, false)
            }
        } else {
            binding = LockNewWindowAppBinding.inflate(LayoutInflater.from(currentContext), null, false)
        }
        val rootLayout = binding!!.rootLayout
        // Extra flags are ORed into the root view's existing system UI visibility instead of
        // replacing it.
        rootLayout.systemUiVisibility = rootLayout.systemUiVisibility or 0x1702
        NavBarUtils.fitNavBar(binding!!.containerComponent)
        NavBarUtils.fitNavBar(binding!!.sixthStub)
        NavBarUtils.fitNavBar(binding!!.secondStub)
        val currentBinding = binding!!
        val container = currentBinding.containerComponent
        container.binding = currentBinding
        // The helper starts at mode -1 and is then set to LockManager's stored password type. The
        // container keeps both the helper and the binding so later calls can reach the input
        // stubs.
        val gestureHelper = LockViewState()
        gestureHelper.mode = -1
        gestureHelper.windowBinding = currentBinding
        container.gestureHelper = gestureHelper
        gestureHelper.mode = LockManager.Holder.instance.passwordType
        container.lockType = windowType
        // At inflation only types 3 and 4 hide the fifth header icon. clickTag stores the same
        // flag as the icon's visibility, and showLockWindow recomputes both for each app.
        val hideFifthIcon = windowType == 4 || windowType == 3
        val headerBinding = currentBinding.headerBinding
        headerBinding.fifthIcon.visibility = if (hideFifthIcon) View.GONE else View.VISIBLE
        headerBinding.fifthIcon.setTag(R.id.clickTag, hideFifthIcon.not())
        view = binding!!.rootLayout
        // The background loads without recoloring the container theme; only loadBackground(true)
        // also calls updateThemeColors.
        loadBackground(false)
    }

    /**
     * Picks the background from the theme's fileType. Type 2 parses appName as a color. Type 3
     * uses a drawable resource named by configFileName when isSelected is true, and otherwise a
     * file in the private theme_lock dir. Type 1 also loads from that dir, type 4 loads
     * getConfigFile, and any other value uses the built-in blur image. Glide results arrive later,
     * and each callback reapplies a rotation parked in layer.
     */
    fun loadBackground(updateTheme: Boolean) {
        val bindingRef = binding ?: return
        val currentTheme = LockManager.Holder.instance.getCurrentTheme()
        when (currentTheme.fileType) {
            2 -> {
                try {
                    // Example: appName "#202020" gives a solid dark fill. A string that parseColor
                    // rejects throws, and the catch falls back to the blur image.
                    bindingRef.imageFilter.setImageDrawable(ColorDrawable(Color.parseColor(currentTheme.appName)))
                } catch (e: Exception) {
                    bindingRef.imageFilter.setImageResource(R.drawable.ln_img_background_blur)
                }
            }
            3 -> {
                if (currentTheme.isSelected) {
                    val resources = context.resources
                    // getIdentifier looks the name up among this package's drawables and returns 0
                    // when it finds no match.
                    val resourceId = resources.getIdentifier(
                        currentTheme.configFileName,
                        "drawable",
                        context.packageName
                    )
                    bindingRef.imageFilter.setImageResource(resourceId)
                } else {
                    val imageFile = File(context.getDir("theme_lock", Context.MODE_PRIVATE), currentTheme.configFileName)
                    Glide.with(context)
                        .load(imageFile)
                        .into(object : ResourceTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable) {
                                // A Glide callback can arrive after release has set binding to
                                // null, and then it does nothing. Otherwise it sets the image and
                                // applies any rotation parked while the drawable was missing.
                                val ref = binding ?: return
                                ref.imageFilter.setImageDrawable(resource)
                                if (layer != -1) {
                                    rotateImage(layer)
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}

                            // A missing or unreadable file gets the same blur image used for
                            // unknown fileTypes, and a parked rotation is still applied to it.
                            override fun onLoadFailed(drawable: Drawable?) {
                                val ref = binding ?: return
                                ref.imageFilter.setImageResource(R.drawable.ln_img_background_blur)
                                if (layer != -1) {
                                    rotateImage(layer)
                                }
                            }
                        })
                }
            }
            else -> {
                if (currentTheme.fileType == 1 || currentTheme.fileType == 3) {
                    val imageFile = File(
                        context.getDir("theme_lock", Context.MODE_PRIVATE),
                        currentTheme.configFileName
                    )
                    Glide.with(context)
                        .load(imageFile)
                        .into(object : ResourceTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable) {
                                val ref = binding ?: return
                                ref.imageFilter.setImageDrawable(resource)
                                if (layer != -1) {
                                    rotateImage(layer)
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}

                            override fun onLoadFailed(drawable: Drawable?) {
                                val ref = binding ?: return
                                ref.imageFilter.setImageResource(R.drawable.ln_img_background_blur)
                                if (layer != -1) {
                                    rotateImage(layer)
                                }
                            }
                        })
                } else if (currentTheme.fileType == 4) {
                    // Type 4 loads whatever getConfigFile returns for the context, and its
                    // callbacks handle binding, fallback and parked rotation the same way as the
                    // file branches.
                    val pendingTarget = Glide.with(context).load(currentTheme.getConfigFile(context))
                    pendingTarget.into(object : ResourceTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable) {
                            val ref = binding ?: return
                            ref.imageFilter.setImageDrawable(resource)
                            if (layer != -1) {
                                rotateImage(layer)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onLoadFailed(drawable: Drawable?) {
                            val ref = binding ?: return
                            ref.imageFilter.setImageResource(R.drawable.ln_img_background_blur)
                            if (layer != -1) {
                                rotateImage(layer)
                            }
                        }
                    })
                } else {
                    bindingRef.imageFilter.setImageResource(R.drawable.ln_img_background_blur)
                }
            }
        }
        // binding is read again here because the branches above can return before any Glide result
        // arrives; only the color update waits on this flag.
        if (updateTheme) {
            binding!!.containerComponent.updateThemeColors(false)
        }
    }

    /**
     * Stores the new orientation in offsetX and rotates the background only while the window is
     * showing. It then relays out each part that is attached to the window: the container, the
     * inline dialog, the recovery panel and the logo close view. Detached parts pick up the
     * orientation at their next setup.
     */
    fun onOrientationChanged(newOrientation: Int, rotation: Int) {
        offsetX = newOrientation
        if (isShowing) {
            rotateImage(rotation)
        }
        val bindingRef = binding
        if (bindingRef != null && bindingRef.containerComponent.isAttachedToWindow) {
            val container = binding!!.containerComponent
            container.updateLayoutMode(newOrientation, container.getAdPlan(), faceEnabled)
        }
        val dialog = dialogComponent
        // In orientation 1 the children become match-parent (-1); in any other orientation they
        // take fullWidth. The orientation check skips the loop when nothing changed.
        if (dialog != null && dialog.isAttachedToWindow && dialog.orientation != newOrientation) {
            dialog.orientation = newOrientation
            val childCount = dialog.childCount
            val width = if (dialog.orientation == 1) -1 else dialog.fullWidth
            for (index in 0 until childCount) {
                dialog.getChildAt(index).layoutParams.width = width
            }
        }
        val recoveryView = recoveryComponent
        if (recoveryView != null && recoveryView.isAttachedToWindow && recoveryView.orientation != newOrientation) {
            recoveryView.orientation = newOrientation
            val childCount = recoveryView.childCount
            val width = if (recoveryView.orientation == 1) -1 else recoveryView.fullWidth
            for (index in 0 until childCount) {
                recoveryView.getChildAt(index).layoutParams.width = width
            }
            // The recovery panel gets its own layout pass after its children are resized.
            recoveryView.applyOrientationLayout()
        }
        val logoView = logoComponent
        if (logoView != null && logoView.isAttachedToWindow) {
            logoView.updateCloseWidth(offsetX)
        }
    }

    /**
     * Rotates the background opposite to the display rotation and zooms it so it still covers the
     * screen. offsetY caches the last applied rotation, so repeating the same rotation does
     * nothing, and a rotation of -1 is never applied.
     */
    fun rotateImage(rotation: Int) {
        var targetRotation = rotation
        // Landscape rotations are ignored while the window is in portrait mode
        if (offsetX == 1 && (targetRotation == Surface.ROTATION_90 || targetRotation == Surface.ROTATION_270)) {
            targetRotation = Surface.ROTATION_0
        }
        // The early return for a missing drawable leaves offsetY untouched, so the parked rotation
        // still counts as new when the Glide callback passes it back in.
        if (targetRotation != -1 && offsetY != targetRotation) {
            try {
                layer = -1
                val backgroundView = binding!!.imageFilter
                if (backgroundView.drawable == null) {
                    // Applied once the background drawable has been loaded
                    layer = targetRotation
                    return
                }
                // ROTATION_90 turns the image by 270 degrees and ROTATION_270 by 90, which cancels
                // the display turn. Every other value resets it to upright at zoom 1.
                when (targetRotation) {
                    Surface.ROTATION_90 -> {
                        backgroundView.setImageRotate(270f)
                        backgroundView.setImageZoom(computeImageZoom())
                    }
                    Surface.ROTATION_270 -> {
                        backgroundView.setImageRotate(90f)
                        backgroundView.setImageZoom(computeImageZoom())
                    }
                    else -> {
                        backgroundView.setImageRotate(0f)
                        backgroundView.setImageZoom(1f)
                    }
                }
            } catch (e: Exception) {
            }
            // The catch is empty, so offsetY records the rotation even when applying it threw, and
            // the same value is not retried.
            offsetY = targetRotation
        }
    }

    /**
     * Compares two cover scales: one for the upright image and one for the image turned by 90
     * degrees with width and height swapped. It returns the smaller scale divided by the larger
     * one, so the result is at most 1 for positive sizes. Example: a 1080x1920 image on a
     * 1080x2340 screen gives upright 2340/1920 = 1.21875 and turned 2340/1080 ≈ 2.1667, so the
     * zoom is 0.5625.
     */
    fun computeImageZoom(): Float {
        val backgroundView = binding!!.imageFilter
        if (backgroundView.drawable == null) {
            return 1f
        }
        val drawableWidth = backgroundView.drawable!!.intrinsicWidth.toFloat()
        val drawableHeight = backgroundView.drawable!!.intrinsicHeight.toFloat()
        val screenWidth = ScreenUtils.getScreenRealWidth(context).toFloat()
        val screenHeight = ScreenUtils.getScreenRealHeight(context).toFloat()

        // Cross-multiplying avoids dividing: the test picks the larger of
        // screenWidth/drawableWidth and screenHeight/drawableHeight, which is the scale that fills
        // the screen.
        val horizontalFitScale = if (drawableWidth * screenHeight < drawableHeight * screenWidth) {
            screenWidth / drawableWidth
        } else {
            screenHeight / drawableHeight
        }
        // Same test with the drawable's sides swapped, which is the cover scale once the image is
        // turned.
        val verticalFitScale = if (drawableWidth * screenWidth < drawableHeight * screenHeight) {
            screenHeight / drawableWidth
        } else {
            screenWidth / drawableHeight
        }
        return if (horizontalFitScale < verticalFitScale) {
            horizontalFitScale / verticalFitScale
        } else {
            verticalFitScale / horizontalFitScale
        }
    }

    /**
     * Shows the lock for one app. It stops old capture, ensures the binding, then sets the banner
     * plan, logo, biometric state, input view and header, and calls show() for overlays. A null
     * appInfo, or a binding that cannot be built, returns right after capture is stopped. The last
     * part either starts the logo fade-in or goes straight to prepareFingerprint.
     */
    fun showLockWindow(wrapper: ContextWrapper, appInfo: AppInfo?, newOrientation: Int, rotation: Int) {
        // Capture left over from a previous app is shut down before the new app is locked.
        stopIntruderCapture()
        if (binding == null) {
            inflateLockView()
        }
        if (binding == null || appInfo == null) {
            return
        }
        // A window shown again in place while it still has focus gets no new focus change, so it
        // needs no fallback either.
        compensateDisabled = view?.hasWindowFocus() == true
        AppLogger.log("LockWindow.showLockWindow: appInfo " + appInfo.packageName + " ,screen " + newOrientation)
        ThreadUtils.executeBackground(DispatchTask2(this, appInfo, wrapper, 0))
        offsetX = newOrientation
        rotateImage(rotation)
        // Because lastTick carries over, failures made in an earlier window still count toward the
        // forgot-password link and the six-failure countdown.
        failCount = LockCountdownState.Holder.INSTANCE.lastTick
        this.appInfo = appInfo
        // Cleared here; prepareFingerprint sets it again only when fingerprint is usable and no
        // countdown is running.
        LockFingerprintActivity.isAvailableParams = false
        // Picks the banner placement used for third-party unlocks
        var adFlag = -1
        // Types 3 and 4 keep plan -1. On the first eligible show the has_show_normal_third_unlcok2
        // flag is only written, and the plan stays -1. Later shows reach a country plan only for
        // users who are neither new nor premium, on a screen whose shorter side is at least 720
        // px, with all three ad switches on.
        if (windowType != 4 && windowType != 3) {
            val mmkv = ProtoFactory.mmkv
            if (mmkv != null && mmkv.a("has_show_normal_third_unlcok2", false)) {
                val countryCode = CountryHelper.getCountryCode(MainApplication.appContext)
                if (!AdManager.isNewUser(MainApplication.appContext)) {
                    if (!PurchaseHelper.isPremiumUser()) {
                        val appScreenWidth = ScreenUtils.getAppScreenRealWidth()
                        // A missing WindowManager gives a height of -1, so the 720 px check fails
                        // and no plan is chosen.
                        val systemService = App.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                        val realHeight: Int
                        if (systemService == null) {
                            realHeight = -1
                        } else {
                            val point = Point()
                            systemService.defaultDisplay.getRealSize(point)
                            realHeight = point.y
                        }
                        if (Math.min(appScreenWidth, realHeight) >= 720 && AdConfig.isAdAllEnabled() && AdConfig.isNewThirdLockAdEnabled() && AdConfig.isThirdLockAllowedDevice()) {
                            adFlag = if (TextUtils.equals("US", countryCode)) {
                                2
                            } else if (TextUtils.equals("IN", countryCode)) {
                                4
                            } else {
                                -1
                            }
                        }
                    }
                }
                val packageName = appInfo.packageName
                val lockManager = LockManager.Holder.instance
                // The country step gives 2 for US or 4 for IN, and this step refines it by
                // package. Example: a US package listed in adPlanUsApps becomes 3 and an unlisted
                // one becomes 4. An IN package becomes 6 for communication or tool apps, 7 for
                // social or player apps, 8 for photo apps, and 9 otherwise, checked in that order.
                adFlag = if (adFlag == 2) {
                    if (lockManager.adPlanUsApps.contains(packageName)) 3 else 4
                } else if (adFlag == 4) {
                    if (lockManager.communicationApps.contains(packageName) || lockManager.toolApps.contains(packageName)) {
                        6
                    } else if (lockManager.thirdSocialApps.contains(packageName) || lockManager.thirdPlayerApps.contains(packageName)) {
                        7
                    } else if (lockManager.photoApps.contains(packageName)) {
                        8
                    } else {
                        9
                    }
                } else {
                    -1
                }
            } else {
                val writeMmkv = ProtoFactory.mmkv
                if (writeMmkv != null) {
                    writeMmkv.m("has_show_normal_third_unlcok2", true)
                }
                adFlag = -1
            }
        }
        when {
            // Type 3 gets a new manager that loads at once with loadBanner(true), and type 2 a new
            // one loaded with false. Type 1 reuses the shared instance and only sets its target
            // and plan, with no load here. Type 4 sets up no banner.
            windowType == 3 -> {
                val bannerManager = BannerAdManager()
                unlockAnimator = bannerManager
                bannerManager.container = binding!!.bottomFrame
                bannerManager.adSpaceView = binding!!.dividerView
                bannerManager.landscapeSkipped = false
                bannerManager.activity = activity
                bannerManager.loadBanner(true)
            }
            windowType == 1 -> {
                val bannerManager = BannerAdManager.getInstance()
                unlockAnimator = bannerManager
                // Plans 4 and 6 put a looping Lottie animation, mirrored for RTL locales, into the
                // header's third stub and make that stub the banner container. Other plans use the
                // bottom frame with dividerView as the ad space.
                if (adFlag != 4 && adFlag != 6) {
                    bannerManager.container = binding!!.bottomFrame
                    bannerManager.adSpaceView = binding!!.dividerView
                } else {
                    binding!!.headerBinding.thirdStub.removeAllViews()
                    val animationView = LottieAnimationView(binding!!.rootLayout.context)
                    if (LocaleHelper.isRtl()) {
                        animationView.setAnimation("lottie_third_big_banner_rtl.json")
                    } else {
                        animationView.setAnimation("lottie_third_big_banner.json")
                    }
                    animationView.repeatCount = -1
                    binding!!.headerBinding.thirdStub.addView(animationView, ViewGroup.LayoutParams(-1, -1))
                    animationView.playAnimation()
                    unlockAnimator!!.container = binding!!.headerBinding.thirdStub
                }
                unlockAnimator!!.adPlan = adFlag
            }
            windowType == 2 -> {
                val bannerManager = BannerAdManager()
                unlockAnimator = bannerManager
                if (adFlag != 4 && adFlag != 6) {
                    bannerManager.container = binding!!.bottomFrame
                    bannerManager.adSpaceView = binding!!.dividerView
                } else {
                    binding!!.headerBinding.thirdStub.removeAllViews()
                    val animationView = LottieAnimationView(binding!!.rootLayout.context)
                    if (LocaleHelper.isRtl()) {
                        animationView.setAnimation("lottie_third_big_banner_rtl.json")
                    } else {
                        animationView.setAnimation("lottie_third_big_banner.json")
                    }
                    animationView.repeatCount = -1
                    binding!!.headerBinding.thirdStub.addView(animationView, ViewGroup.LayoutParams(-1, -1))
                    animationView.playAnimation()
                    unlockAnimator!!.container = binding!!.headerBinding.thirdStub
                }
                val currentManager = unlockAnimator!!
                currentManager.landscapeSkipped = false
                currentManager.activity = activity
                currentManager.adPlan = adFlag
                currentManager.loadBanner(false)
            }
        }

        val currentContext = context
        var disableLogo: Boolean
        val skipLogo: Boolean
        // Types 3 and 4 skip the logo through skipLogo. For other types the logo is off when
        // ThemeUtils.isSpreadtrum() is true, when LockManager disables the third lock logo, or for
        // the two com.applock.prevent packages.
        if (windowType != 3 && windowType != 4) {
            if (!ThemeUtils.isSpreadtrum()) {
                disableLogo = LockManager.Holder.instance.disableThirdLockIconLogo || TextUtils.equals("com.applock.prevent.recent", appInfo.packageName) || TextUtils.equals("com.applock.prevent.uninstall", appInfo.packageName)
            } else {
                disableLogo = true
            }

            // The remaining case checks a comma-separated list of SDK levels, read from debug
            // storage or from remote config with default "27". The logo is off exactly when the
            // running SDK_INT appears in the list. Example: "27, 28" splits and trims to [27, 28],
            // so API 28 gets no logo while API 30 keeps it.
            if (!disableLogo) {
                val isDebug = DrawableLoader.isDebug()
                var disableVersions = "27"
                val logoAnimConfig = if (isDebug) {
                    ProtoFactory.getString("debug_disable_animator")
                } else {
                    RemoteConfig.getString("disable_lock_anim", "27")
                }
                // An empty config value leaves the "27" default in place.
                if (!TextUtils.isEmpty(logoAnimConfig)) {
                    disableVersions = logoAnimConfig
                }
                val versionList = ArrayList<String>()
                try {
                    if (!TextUtils.isEmpty(disableVersions)) {
                        if (disableVersions.contains(",")) {
                            val parts = disableVersions.split(",")
                            for (index in parts.indices) {
                                if (!TextUtils.isEmpty(parts[index].trim { it <= ' ' })) {
                                    versionList.add(parts[index].trim { it <= ' ' })
                                }
                            }
                        } else {
                            versionList.add(disableVersions)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                disableLogo = versionList.contains(Build.VERSION.SDK_INT.toString())
            }

            // The logo stub is inflated at most once per binding, and later shows reuse
            // logoComponent.
            if (!disableLogo && logoComponent == null) {
                val inflated = binding!!.secondStub.inflate()
                if (inflated is LockLogoViewComponent) {
                    logoComponent = inflated
                    val orientation = offsetX
                    val tipStub = binding!!.seventhStub
                    val logoListener = LogoListener(this)
                    inflated.closeStub = tipStub
                    inflated.orientation = orientation
                    inflated.listener = logoListener
                    inflated.binding = LockWindowLogoViewBinding.bind(inflated)
                    // The subtitle's max width is the smaller of the shorter side and half the
                    // longer side, minus dp_4. Example: 1080x2400 gives min(1080, 1200) = 1080
                    // less dp_4, and 2400x1080 gives the same value.
                    val appScreenWidth = ScreenUtils.getAppScreenRealWidth()
                    val systemService = App.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                    val realHeight: Int
                    if (systemService == null) {
                        realHeight = -1
                    } else {
                        val point = Point()
                        systemService.defaultDisplay.getRealSize(point)
                        realHeight = point.y
                    }
                    val maxWidth = if (appScreenWidth > realHeight) {
                        Math.min(realHeight, appScreenWidth / 2) - ResourceUtil.getDimensionPixelSize(R.dimen.dp_4)
                    } else {
                        Math.min(appScreenWidth, realHeight / 2) - ResourceUtil.getDimensionPixelSize(R.dimen.dp_4)
                    }
                    inflated.binding.subtitleView.maxWidth = maxWidth
                    // A verified theme switches both the subtitle color and the badge icon.
                    val isThemeVerified = LockManager.Holder.instance.getCurrentTheme().isVerified
                    inflated.binding.subtitleView.setTextColor(
                        ResourceUtil.getColorRes(if (isThemeVerified) R.color.ln_verified else R.color.custom_logo_title_color)
                    )
                    inflated.binding.logoBadgeImageView.setImageResource(
                        if (isThemeVerified) R.drawable.ln_icon_logo_verified else R.drawable.ic_logo_verified
                    )
                    val logoBinding = inflated.binding
                    if (logoBinding != null) {
                        logoBinding.logoBadgeImageView.setOnClickListener(LockLogoClickListener(inflated))
                    }
                }
            }
            skipLogo = false
        } else {
            skipLogo = true
            disableLogo = false
        }

        // The root view reports back presses and view lifecycle to this window, and the container
        // reports unlock results through UnlockCallback.
        binding!!.rootLayout.setBackActionListener(this)
        binding!!.rootLayout.setViewLifecycle(this)
        binding!!.containerComponent.setUnLockSuccessCallback(this)
        val lockManager = LockManager.Holder.instance
        val fingerprintSetting = lockManager.fingerprintEnabled
        // Fingerprint availability is recomputed only when the stored setting differs from the
        // last show. Otherwise fingerprintEnabled keeps its earlier value.
        if (faceEnabled != fingerprintSetting) {
            faceEnabled = fingerprintSetting
            if (fingerprintSetting) {
                fingerprintHelper = FingerprintHelper.createFingerprintState(currentContext)
                fingerprintEnabled = FingerprintHelper.canUseFingerprint(currentContext, fingerprintHelper)
            } else {
                fingerprintEnabled = false
            }
        }
        // The root's layout direction is changed only when it differs from the current locale, in
        // either direction.
        val isRtl = LocaleHelper.isRtl()
        val currentLayoutDirection = binding!!.rootLayout.layoutDirection
        when {
            isRtl -> {
                if (currentLayoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    binding!!.rootLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                }
            }
            currentLayoutDirection == View.LAYOUT_DIRECTION_RTL -> {
                binding!!.rootLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
            }
        }
        val container = binding!!.containerComponent
        val orientation = offsetX
        val fingerprintOn = fingerprintEnabled
        val lastFailCount = failCount
        // Input and header setup runs only when the container has both its binding and its gesture
        // helper. typeChanged records a switch of password type, and updateThemeColors receives it
        // below.
        if (container.binding != null) {
            val viewState = container.gestureHelper
            if (viewState != null) {
                val passwordType = lockManager.passwordType
                val typeChanged = passwordType != container.lockStyle
                container.lockStyle = passwordType
                viewState.mode = passwordType
                viewState.fingerprintEnabled = fingerprintOn
                // Exactly one input view stays visible: mode 0 shows the pattern, mode 1 the PIN
                // pad, and any other value the six-digit pad. A view that does not exist yet is
                // inflated through its stub, whose inflate listener fills the matching binding.
                if (viewState.isReady()) {
                    viewState.normalSize = ResourceUtil.getDimensionPixelSize(2131100198)
                    viewState.largeSize = ResourceUtil.getDimensionPixelSize(2131100334)
                    val mode = viewState.mode
                    val isPattern = mode == 0
                    if (mode == 0) {
                        val patternBinding = viewState.patternBinding
                        if (patternBinding == null) {
                            viewState.windowBinding.patternStub.setOnInflateListener(PatternInflateListener(viewState))
                            viewState.windowBinding.patternStub.inflate()
                        } else {
                            patternBinding.rootView.visibility = View.VISIBLE
                        }
                        val pincodeBinding = viewState.pincodeBinding
                        if (pincodeBinding != null) {
                            pincodeBinding.rootView.visibility = View.GONE
                        }
                        val sixPincodeBinding = viewState.sixPincodeBinding
                        if (sixPincodeBinding != null) {
                            sixPincodeBinding.rootView.visibility = View.GONE
                        }
                    } else if (mode == 1) {
                        val pincodeBinding = viewState.pincodeBinding
                        if (pincodeBinding == null) {
                            viewState.windowBinding.pincodeStub.setOnInflateListener(PincodeInflateListener(viewState))
                            viewState.windowBinding.pincodeStub.inflate()
                        } else {
                            pincodeBinding.rootView.visibility = View.VISIBLE
                        }
                        val patternBinding = viewState.patternBinding
                        if (patternBinding != null) {
                            patternBinding.rootView.visibility = View.GONE
                        }
                        val sixPincodeBinding = viewState.sixPincodeBinding
                        if (sixPincodeBinding != null) {
                            sixPincodeBinding.rootView.visibility = View.GONE
                        }
                    } else {
                        val sixPincodeBinding = viewState.sixPincodeBinding
                        if (sixPincodeBinding == null) {
                            viewState.windowBinding.sixPincodeStub.setOnInflateListener(SixPincodeInflateListener(viewState))
                            viewState.windowBinding.sixPincodeStub.inflate()
                        } else {
                            sixPincodeBinding.rootView.visibility = View.VISIBLE
                        }
                        val patternBinding = viewState.patternBinding
                        if (patternBinding != null) {
                            patternBinding.rootView.visibility = View.GONE
                        }
                        val pincodeBinding = viewState.pincodeBinding
                        if (pincodeBinding != null) {
                            pincodeBinding.rootView.visibility = View.GONE
                        }
                    }
                    val currentMode = viewState.mode
                    // inputReady checks that the inflate listener actually filled the binding.
                    // Without it, no GestureViewManager is built for this show.
                    val inputReady = if (currentMode == 0) {
                        viewState.patternBinding != null
                    } else if (currentMode == 2) {
                        viewState.sixPincodeBinding != null
                    } else {
                        viewState.pincodeBinding != null
                    }
                    if (inputReady) {
                        // The pattern path binds the pattern view (slot 4) and the tip text (slot
                        // 1) and sets a ContainerStateListener timer. The PIN paths bind the
                        // indicator for the mode (slot 16) and the pad (slot 8) and set a
                        // ContainerPasswordStateListener. Both timers get 2000 ms.
                        val builder = GestureViewManager.Builder()
                        val config = builder.state
                        config.hidePath = lockManager.hideUnlockPath
                        config.mode = GestureMode.UNLOCK
                        if (isPattern) {
                            builder.setView(4, viewState.patternBinding.patternView)
                            builder.setView(1, viewState.windowBinding.headerBinding.tipTextView)
                            val stateListener = ContainerStateListener()
                            stateListener.lockContainer = container
                            stateListener.timeoutMillis = 2000
                            builder.setTimer(stateListener)
                        } else {
                            val indicator: PinNumberIndicatorView
                            val pinCodeView: LockPinCodeView
                            if (viewState.mode == 2) {
                                indicator = viewState.windowBinding.headerBinding.sixPinIndicator
                                pinCodeView = viewState.sixPincodeBinding.sixPinCodeView
                            } else {
                                indicator = viewState.windowBinding.headerBinding.fourPinIndicator
                                pinCodeView = viewState.pincodeBinding.pinCodeView
                            }
                            builder.setView(16, indicator)
                            builder.setView(8, pinCodeView)
                            val passwordListener = ContainerPasswordStateListener()
                            passwordListener.lockContainer = container
                            passwordListener.timeoutMillis = 2000
                            builder.setTimer(passwordListener)
                        }
                        viewState.gestureViewManager = builder.build()
                        if (viewState.isReady()) {
                            // Picks one of four tip strings from pattern versus PIN and
                            // fingerprint on versus off. The same resource is set as the text and
                            // passed to setNormalText.
                            val tipRes = if (isPattern) {
                                if (viewState.fingerprintEnabled) 2131822091 else 2131820920
                            } else if (viewState.fingerprintEnabled) {
                                2131822092
                            } else {
                                2131820954
                            }
                            viewState.tipTextRes = tipRes
                            viewState.windowBinding.headerBinding.tipTextView.setText(tipRes)
                            viewState.windowBinding.headerBinding.tipTextView.setNormalText(tipRes)
                        }
                        // The helper is set as the gesture callback before configureViews applies
                        // the builder setup to the bound views.
                        val manager = viewState.gestureViewManager
                        manager.state.gestureCallback = viewState
                        manager.configureViews()
                    }
                }
                val lockType = container.lockType
                if (lockType == 1 || lockType == 2) {
                    // Lock types 1 and 2 name the app in the header, so the input's own title starts hidden.
                    container.gestureHelper.getTitleView()?.visibility = View.GONE
                }
                // The header icon reloads when the app changes. For the same app, launcherChanged
                // is read and cleared, and a false value keeps the current icon. Exceptions from
                // icon loading are printed and do not stop the setup.
                try {
                    var refreshIcon = true
                    val lastApp = container.currentApp
                    if (lastApp != null && lastApp.packageName.equals(appInfo.packageName)) {
                        val iconChanged = lockManager.launcherChanged
                        lockManager.launcherChanged = false
                        if (!iconChanged) {
                            refreshIcon = false
                        }
                    }
                    if (refreshIcon) {
                        container.currentApp = appInfo
                        // This package shows the IconDisguise icon, and the two
                        // com.applock.prevent packages get fixed images. In launcher mode, other
                        // packages use the icon string stored in fakeIcons when it is non-empty;
                        // every remaining case loads the real app icon.
                        if (TextUtils.equals("applock.lockapps.fingerprint.password.applocker", appInfo.packageName)) {
                            val appIconView = container.binding.headerBinding.appIconView
                            appIconView.setImageResource(IconDisguise.getIconResId())
                        } else if (TextUtils.equals("com.applock.prevent.uninstall", container.currentApp.packageName)) {
                            container.binding.headerBinding.appIconView.setImageResource(2131362082)
                        } else if (TextUtils.equals("com.applock.prevent.recent", container.currentApp.packageName)) {
                            container.binding.headerBinding.appIconView.setImageResource(2131362083)
                        } else {
                            val iconMap = if (lockManager.launcherMode) lockManager.fakeIcons else null
                            val iconPair = iconMap?.get(container.currentApp.packageName) as Pair<*, *>?
                            if (iconPair != null && !TextUtils.isEmpty(iconPair.second as CharSequence?)) {
                                IconUtils.showIcon(
                                    container.binding.headerBinding.appIconView,
                                    iconPair.second as String,
                                    ResourceUtil.getDimensionPixelSize(2131100222)
                                )
                            } else {
                                AppIconModel.load(container.context, appInfo.packageName, container.binding.headerBinding.appIconView)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val header = container.binding.headerBinding
                // The indicators follow lockStyle, which was just set to passwordType. Style 1
                // shows the four-pin indicator, style 2 the six-pin one, and pattern mode (0)
                // hides both.
                header.fourPinIndicator.visibility = if (container.lockStyle == 1) View.VISIBLE else View.GONE
                header.sixPinIndicator.visibility = if (container.lockStyle == 2) View.VISIBLE else View.GONE
                val relockView = header.relockView
                val clickListener = container.clickListener
                relockView.setOnClickListener(clickListener)
                header.menuView.setOnClickListener(clickListener)
                header.fifthIcon.setOnClickListener(clickListener)
                // For the fingerprint view, clickTag stores the same flag as its visibility, and
                // the shared click listener is attached only when it is shown.
                header.fingerprintView.visibility = if (fingerprintOn) View.VISIBLE else View.GONE
                header.fingerprintView.setTag(R.id.clickTag, fingerprintOn)
                if (fingerprintOn) {
                    header.fingerprintView.setOnClickListener(clickListener)
                }
                if (fingerprintOn) {
                    header.fingerprintTipText.setText(2131821058)
                }
                // Recomputed for each app: beyond types 3 and 4, the two com.applock.prevent
                // packages also hide the fifth icon.
                val hideFifthIcon = TextUtils.equals("com.applock.prevent.recent", appInfo.packageName) ||
                    TextUtils.equals("com.applock.prevent.uninstall", appInfo.packageName) ||
                    container.lockType == 4 || container.lockType == 3
                header.fifthIcon.visibility = if (hideFifthIcon) View.GONE else View.VISIBLE
                header.fifthIcon.setTag(R.id.clickTag, !hideFifthIcon)
                val unlockTipView = container.tipView
                if (unlockTipView != null) {
                    unlockTipView.visibility = View.INVISIBLE
                }
                // The input's tip timer starts hidden, with no auto-hide pending.
                val tipTimers = container.gestureHelper.gestureViewManager?.state?.indicatorListeners
                if (tipTimers != null) {
                    for (i in 0 until tipTimers.size()) tipTimers.valueAt(i).reset()
                }
                // Layout uses the ad plan chosen above. The forgot-password link appears once
                // failCount reaches show_forgot_password_error_times, which defaults to 3.
                container.updateLayoutMode(orientation, adFlag, fingerprintOn)
                container.updateThemeColors(typeChanged)
                container.updateForgetPasswordView(lastFailCount >= ProtoFactory.getInt("show_forgot_password_error_times", 3))
                // A running countdown (remainingSeconds above zero) registers this window for
                // onTick and onFinish and puts the container into its counting state.
                val countdownState = LockCountdownState.Holder.INSTANCE
                val notCounting: Boolean
                if (countdownState.remainingSeconds <= 0) {
                    notCounting = true
                } else {
                    countdownState.listeners.add(this)
                    notCounting = false
                }
                container.updateCountDownState(notCounting)
                // Fingerprint display is reported only outside type 3, with fingerprint on and no
                // countdown running. When the fingerprint view is not visible, the event name
                // includes the ROM name and SDK level.
                if (3 != container.lockType && fingerprintOn && notCounting) {
                    if (header.fingerprintView.visibility == View.VISIBLE) {
                        LockReporter.sendEvent("third_unlock", "unlock_finger_show")
                    } else {
                        LockReporter.sendEvent(
                            "third_unlock",
                            "support_finger_notshow_" + RomUtils.getInstance().getRomName() + "_" + Build.VERSION.SDK_INT
                        )
                    }
                }
                // The relock button needs the value "1", from a debug flag or from remote config
                // with default "0". It stays hidden for the two com.applock.prevent packages.
                val relockConfig = if (DrawableLoader.isDebug()) {
                    val mmkv = ProtoFactory.mmkv
                    if (mmkv != null && mmkv.a("debug_relock_visible_in_lock", false)) "1" else "0"
                } else {
                    RemoteConfig.getString("relock_visible_in_lock", "0")
                }
                val showRelock = (if (!TextUtils.isEmpty(relockConfig)) relockConfig else "0").equals("1") &&
                    !TextUtils.equals("com.applock.prevent.recent", appInfo.packageName) &&
                    !TextUtils.equals("com.applock.prevent.uninstall", appInfo.packageName)
                header.relockView.visibility = if (showRelock) View.VISIBLE else View.GONE
                header.relockView.setTag(R.id.clickTag, showRelock)
            }
        }
        // The inline dialog and recovery panels from an earlier show are emptied and hidden,
        // together with the logo's close view and the tip.
        dialogComponent?.let { dialog ->
            dialog.removeAllViews()
            dialog.visibility = View.GONE
        }
        recoveryComponent?.let { recovery ->
            recovery.removeAllViews()
            recovery.visibility = View.GONE
        }
        logoComponent?.closeView?.visibility = View.GONE
        binding!!.containerComponent.setTipVisible(false)
        // Only overlay windows reset isAdFullScreen and call show(). When getWaitWindowFocusTime
        // is positive, a LayoutChangeListener is added to the root first.
        if (!fromActivity) {
            LockFingerprintActivity.isAdFullScreen = false
            if (AdConfig.getWaitWindowFocusTime() > 0L) {
                binding!!.rootLayout.addOnLayoutChangeListener(LayoutChangeListener(this))
            }
            try {
                // A failing show() is reported to ErrorReporter instead of thrown, so the owner
                // callback and biometric setup below still run.
                show()
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
        val owner = owner
        if (owner != null) {
            (owner as LockViewCallback).showUnlockView()
        }
        // The early exits each call prepareFingerprint directly. The animated path instead passes
        // this window to LogoMoveEndListener and does not call prepareFingerprint here.
        if (skipLogo) {
            prepareFingerprint()
            return
        }
        if (disableLogo) {
            prepareFingerprint()
            logoComponent?.visibility = View.GONE
            return
        }
        val logoView = logoComponent
        if (logoView == null) {
            prepareFingerprint()
            return
        }
        // A single LogoAnimationState lives across shows, so its moveDuration can shrink from one
        // show to the next.
        if (logoAnimator == null) {
            logoAnimator = LogoAnimationState()
        }
        logoView.visibility = View.VISIBLE
        val animState = logoAnimator!!
        val windowBinding = binding!!
        val viewBinding = logoComponent!!.getViewBinding()
        val fingerprintShown = fingerprintEnabled
        // Before the fade-in, the container, forgot-password guide, fingerprint view (when shown),
        // logo image and title are set fully transparent. The small logo, subtitle and badge are
        // hidden.
        if (viewBinding != null) {
            val animators = animState.animators
            if (animators == null) {
                animState.animators = ArrayList<Any>()
            } else {
                animators.clear()
            }
            animState.lockBinding = windowBinding
            animState.logoBinding = viewBinding
            windowBinding.containerComponent.alpha = 0f
            val lockContainer = windowBinding.containerComponent
            if (lockContainer.getForgetPasswordGuideView() != null) {
                lockContainer.getForgetPasswordGuideView().alpha = 0f
            }
            if (fingerprintShown) {
                windowBinding.headerBinding.fingerprintView.alpha = 0f
            }
            val logoImageView = viewBinding.logoImageView
            logoImageView.alpha = 0f
            logoImageView.setImageResource(IconDisguise.getIconResId())
            val title = currentContext.getString(2131820681)
            val titleView = viewBinding.titleView
            titleView.text = title
            titleView.alpha = 0f
            val iconRes = IconDisguise.getIconResId()
            val smallLogoView = viewBinding.logoAltImageView
            smallLogoView.setImageResource(iconRes)
            smallLogoView.visibility = View.GONE
            viewBinding.subtitleView.visibility = View.GONE
            viewBinding.logoBadgeImageView.visibility = View.GONE
            // Three timings come from debug storage or remote config, with defaults of 750, 350
            // and 100 ms. A non-numeric remote value makes toLong throw, and the empty catch keeps
            // the default.
            var firstTime = 750L
            try {
                if (DrawableLoader.isDebug()) {
                    val mmkv = ProtoFactory.mmkv
                    if (mmkv != null) {
                        firstTime = mmkv.d(750L, "debug_logo_alpha_first_time")
                    }
                } else {
                    val value = RemoteConfig.getString("logo_alpha_in_first_time", 750L.toString())
                    if (!TextUtils.isEmpty(value)) {
                        firstTime = value.toLong()
                    }
                }
            } catch (e: Exception) {
            }
            var minTime = 0L
            try {
                minTime = 350L
                if (DrawableLoader.isDebug()) {
                    val mmkv = ProtoFactory.mmkv
                    if (mmkv != null) {
                        minTime = mmkv.d(350L, "debug_logo_alpha_min_time")
                    }
                } else {
                    val value = RemoteConfig.getString("logo_alpha_in_min_time", 350L.toString())
                    if (!TextUtils.isEmpty(value)) {
                        minTime = value.toLong()
                    }
                }
            } catch (e: Exception) {
            }
            var intervalTime = 0L
            try {
                intervalTime = 100L
                if (DrawableLoader.isDebug()) {
                    val mmkv = ProtoFactory.mmkv
                    if (mmkv != null) {
                        intervalTime = mmkv.d(100L, "debug_logo_alpha_down_interval_time")
                    }
                } else {
                    val value = RemoteConfig.getString("logo_alpha_down_interval_time", 100L.toString())
                    if (!TextUtils.isEmpty(value)) {
                        intervalTime = value.toLong()
                    }
                }
            } catch (e: Exception) {
            }
            // Each repeated show shortens the logo fade-in, down to the minimum time
            val lastDuration = animState.moveDuration
            // Example with the defaults: the first show uses 750 ms, then 650, 550, 450 and 350,
            // and 350 from then on. A step that would go below the minimum is clamped to it.
            if (lastDuration == 0L) {
                animState.moveDuration = firstTime
            } else if (lastDuration <= minTime) {
                animState.moveDuration = minTime
            } else {
                animState.moveDuration = lastDuration - intervalTime
                if (animState.moveDuration <= minTime) {
                    animState.moveDuration = minTime
                }
            }
            // setDuration on the set overrides the 200 ms given to each fade, so both fade over
            // moveDuration.
            val set = AnimatorSet()
            set.playTogether(
                AnimationUtils2.createFadeAnimator(logoImageView, false, 200L),
                AnimationUtils2.createFadeAnimator(titleView, false, 200L)
            )
            set.duration = animState.moveDuration
            set.addListener(LogoMoveEndListener(animState, currentContext, fingerprintShown, this))
            // The set is stored in animators so hideLockView can cancel it while it is still
            // running.
            animState.animators.add(set)
            set.start()
            // LogoResetRunnable runs 50 ms after the fade should end, on the same handler that
            // release clears.
            handler.postDelayed(LogoResetRunnable(set, viewBinding, fingerprintShown, windowBinding), animState.moveDuration + 50L)
        }
    }

    /**
     * Registers this window with the FingerprintLockManager instance for its type when fingerprint
     * or face unlock is on. It sets isAvailableParams and posts startFingerprint(false) unless a
     * countdown is running. Type 1 first starts the lock activity with false.
     */
    fun prepareFingerprint() {
        if (binding == null) {
            return
        }
        val currentContext = context
        if (windowType == 1) {
            FingerprintLockManager.startLockActivity(currentContext, false)
        }
        if (fingerprintEnabled) {
            fingerPending = false
            when (windowType) {
                3 -> FingerprintLockManager.getMainInstance().lockWindow = this
                4 -> FingerprintLockManager.getSecondaryInstance().lockWindow = this
                else -> FingerprintLockManager.getTertiaryInstance().lockWindow = this
            }
        } else if (LockManager.isFaceIdEnabled(currentContext)) {
            when (windowType) {
                3 -> FingerprintLockManager.getMainInstance().lockWindow = this
                4 -> FingerprintLockManager.getSecondaryInstance().lockWindow = this
                else -> FingerprintLockManager.getTertiaryInstance().lockWindow = this
            }
        }
        if (fingerprintEnabled) {
            binding!!.containerComponent.updateIconTint(1)
        }
        // isAvailableParams is true only for usable fingerprint outside a countdown; face unlock
        // alone leaves it false.
        if (fingerprintEnabled && !LockCountdownState.Holder.INSTANCE.isCounting()) {
            LockFingerprintActivity.isAvailableParams = true
        } else {
            LockFingerprintActivity.isAvailableParams = false
        }
        if ((fingerprintEnabled || LockManager.isFaceIdEnabled(currentContext)) && !LockCountdownState.Holder.INSTANCE.isCounting()) {
            // The post defers the start to a later turn of the main loop, after the current show
            // work returns.
            handler.post { startFingerprint(false) }
        }
    }

    /**
     * Nothing starts during a countdown. With forceStart false and face unlock on, capture is
     * stopped and face verification is requested instead of fingerprint. Otherwise fingerprint
     * starts through LiveEventBus for Activity hosts or through the lock activity for overlays.
     */
    fun startFingerprint(forceStart: Boolean) {
        val countdownState = LockCountdownState.Holder.INSTANCE
        if (countdownState.isCounting()) {
            return
        }
        val currentContext = context
        if (!forceStart && LockManager.isFaceIdEnabled(currentContext)) {
            stopIntruderCapture()
            if (fromActivity) {
                LiveEventBus.get<Boolean>("eventStartFaceId").post(true)
            } else {
                FingerprintLockManager.startLockActivity(currentContext, fingerprintEnabled)
            }
            return
        }
        if (!fingerprintEnabled) {
            return
        }
        // Example: forceStart false with fingerPending false starts listening, and forceStart true
        // with fingerPending false also shows the tip and sets isFirst. forceStart true with
        // fingerPending true only shows the error tip, and forceStart false with fingerPending
        // true does nothing.
        if (forceStart || !fingerPending) {
            if (forceStart && fingerPending) {
                binding!!.containerComponent.showTipMessage(R.string.fingerprint_not_right_desc, R.drawable.ln_drawable_lock_fingerprint_hint_error, false)
                return
            }
            if (forceStart) {
                binding!!.containerComponent.setTipVisible(true)
                LockFingerprintActivity.isFirst = true
            }
            if (fromActivity) {
                LiveEventBus.get<Boolean>("eventStartFinger").post(forceStart)
            } else {
                LockFingerprintActivity.isAvailableParams = true
                FingerprintLockManager.startLockActivity(currentContext, fingerprintEnabled)
            }
        }
    }

    /**
     * Activity hosts get eventCancelFinger. Overlay windows post value 2 on finishActivityEvent,
     * the same bus on which hideLockView posts value 1.
     */
    fun stopFingerprintListening() {
        if (fromActivity) {
            LiveEventBus.get<String>("eventCancelFinger").post("")
        } else {
            LiveEventBus.get<Int>("finishActivityEvent").post(2)
        }
    }

    /**
     * An inline panel of the window (relock options or password recovery) was closed: fingerprint
     * listening, which opening it stopped, starts again.
     */
    fun setDialogShown(shown: Boolean) {
        if (!shown) {
            startFingerprint(false)
        }
    }

    /**
     * Queues a photo from the existing camera into the intruder history dir. With no camera
     * nothing happens, and any exception is ignored.
     */
    fun sendIntruderPhoto() {
        try {
            val historyDir = HistoryHelper.getIntruderDir(context)
            val camera = intruderCamera
            if (camera != null) {
                camera.queuePhoto(historyDir)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * All three capture flags are cleared first, so a later stopUnlock stops at once instead of
     * deferring. The shutdown is queued on the main thread, and the reference is dropped right
     * after it is queued.
     */
    fun stopIntruderCapture() {
        stopPending = false
        photoInProgress = false
        photoPending = false
        try {
            val camera = intruderCamera
            if (camera != null) {
                ThreadUtils.runOnMainThread(ShutdownTask(camera))
            }
            intruderCamera = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from hideLockView. When intruder capture is not set up and failCount reached
     * intruder_ask_limit (default 3, also 3 without an app context), it may store an ask record.
     * That needs the last ask to be over a day old and fewer than 2 asks so far. Example: 3
     * failures, an ask two days ago and askIntruderCount 1 store "package:name:millis" in memory
     * and under ask_intruder_detail.
     */
    fun saveIntruderRecord() {
        if (appInfo != null) {
            val currentApp = appInfo ?: return
            val lastCount = failCount
            val lockManager = LockManager.Holder.instance
            if (!lockManager.intruderSet) {
                val appContext = MainApplication.appContext
                val configuredLimit = if (appContext != null) {
                    RemoteConfig.getInt(appContext, null, "intruder_ask_limit", 3)
                } else {
                    3
                }
                if (lastCount >= configuredLimit) {
                    val askTime = lockManager.askIntruderTime
                    // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
                    if (System.currentTimeMillis() - askTime > 24L * 60L * 60L * 1000L && lockManager.askIntruderCount < 2) {
                        val detail = currentApp.packageName + ":" + currentApp.appName + ":" + System.currentTimeMillis()
                        lockManager.askIntruderDetail = detail
                        ProtoFactory.putString("ask_intruder_detail", detail)
                        lockManager.setIntruderUnchecked(true)
                        lockManager.firstRun = false
                    }
                }
            }
        }
    }

    /**
     * param names the unlock method: 0 finger, 1 face, 2 pin, and any other value pattern.
     * Unlocking this app's own package, or unlocking with no appInfo, reports self_unlock events.
     * Other packages report third_unlock and, except for the two com.applock.prevent packages, a
     * northstar analytics bundle.
     */
    fun onUnlockSuccess(param: Int) {
        if (appInfo == null || TextUtils.equals(appInfo!!.packageName, context.packageName)) {
            LockReporter.sendEvent("self_unlock", "self_unlock_ok")
            val pathName = when (param) {
                0 -> "finger"
                1 -> "face"
                2 -> "pin"
                else -> "pattern"
            }
            LockReporter.sendEvent("self_unlock", "self_unlock_ok1_$pathName")
        } else {
            LockReporter.sendEvent("third_unlock", "unlock_ok")
            val pathName = when (param) {
                0 -> "finger"
                1 -> "face"
                2 -> "pin"
                else -> "pattern"
            }
            LockReporter.sendEvent("third_unlock", "unlock_ok1_$pathName")
            if (!TextUtils.equals(appInfo!!.packageName, "com.applock.prevent.recent") && !TextUtils.equals(appInfo!!.packageName, "com.applock.prevent.uninstall")) {
                val packageName = appInfo!!.packageName
                try {
                    val bundle = Bundle()
                    bundle.putString("sub_status", "free")
                    bundle.putString("country_id", CountryHelper.getCountryCode(MainApplication.appContext))
                    bundle.putString("package_name", packageName)
                    val method = when (param) {
                        0 -> "fingerprint"
                        1 -> "face"
                        2 -> "pin"
                        else -> "pattern"
                    }
                    bundle.putString("unlock_method", method)
                    AnalyticsLogger.logEvent(MainApplication.appContext, "northstar", bundle, true)
                } catch (e: Exception) {
                }
            }
        }
        // Only windows without an Activity trigger askTiming1 on the setting provider, when one is
        // available.
        if (activity == null) {
            val settingProvider: SettingProvider? = AppRouter.settingProvider
            settingProvider?.askTiming1()
        }
        val owner = owner
        if (owner != null) {
            (owner as LockViewCallback).unlockSuccess(appInfo)
        }
        // Both failure counters go back to zero, so the next window starts without carried-over
        // failures.
        LockCountdownState.Holder.INSTANCE.lastTick = 0
        failCount = 0
        if (appInfo != null) {
            AppLogger.log("LockWindow.unLockSuccess: appInfo " + appInfo!!.packageName + " ,type " + param)
        }
        // While a photo is pending, the camera stop is deferred through stopPending instead of
        // done now.
        if (photoPending) {
            stopPending = true
        } else {
            stopIntruderCapture()
        }
        // Stopping the alert runs as a task on pool 2 instead of on the calling thread.
        ThreadUtils.executeOnPool(2, PostUnlockTask())
    }

    class PostUnlockTask : Runnable {
        override fun run() {
            AlertPlayer.getInstance().stopAlert()
        }
    }

    /**
     * Counts the failure in failCount and in the shared lastTick. At intruderChance it either
     * queues email and alert tasks (intruder capture off) or starts or continues camera capture
     * (intruder capture on). Afterwards it may show the forgot-password link and a saved tip, and
     * on the sixth shared failure or later it starts the countdown.
     */
    fun onUnlockFailed() {
        val count = ++failCount
        val countdownState = LockCountdownState.Holder.INSTANCE
        countdownState.lastTick++
        val lockManager = LockManager.Holder.instance
        if (count >= lockManager.intruderChance) {
            LockReporter.sendEvent("attempts_fail", "unlock_fail_limit")
            if (!lockManager.intruderEnabled) {
                val emailMmkv = ProtoFactory.mmkv
                // The email task runs only when enable_intruder_send_email is stored true and an
                // app is set.
                if (emailMmkv != null && emailMmkv.a("enable_intruder_send_email", false)) {
                    val currentApp = appInfo
                    if (currentApp != null) {
                        val packageName = currentApp.packageName
                        val appName = currentApp.appName
                        ThreadUtils.executeOnPool(2, ProcessTask(packageName, appName))
                    }
                }
                val voiceMmkv = ProtoFactory.mmkv
                // The alert task runs when either the voice or the sound alert flag is on. Both
                // off, or no storage at all, skips it.
                val voiceAlertOff = voiceMmkv == null || !voiceMmkv.a("enable_intruder_voice_alert", false)
                var alertOff = false
                if (voiceAlertOff) {
                    val soundMmkv = ProtoFactory.mmkv
                    alertOff = soundMmkv == null || !soundMmkv.a("enable_intruder_sound_alert", false)
                }
                if (!alertOff) {
                    ThreadUtils.executeOnPool(2, FlushTask())
                }
            } else {
                // takePictureFirst is true when a capture was just started. When the camera is
                // already capturing, a photo is queued at once through sendIntruderPhoto.
                val takePictureFirst: Boolean
                val camera = intruderCamera
                if (camera == null) {
                    val newCamera = IntruderCapture(context, StateHolder(this))
                    intruderCamera = newCamera
                    photoInProgress = true
                    newCamera.startCapture()
                    takePictureFirst = true
                } else if (camera.capturing) {
                    takePictureFirst = false
                } else {
                    photoInProgress = true
                    camera.startCapture()
                    takePictureFirst = true
                }
                photoPending = true
                if (!takePictureFirst) {
                    sendIntruderPhoto()
                }
                LockReporter.sendEvent("attempts_fail", "intruder_photo_taken")
            }
        }
        if (failCount >= ProtoFactory.getInt("show_forgot_password_error_times", 3)) {
            binding!!.containerComponent.updateForgetPasswordView(true)
        }
        val container = binding!!.containerComponent
        val pendingTip = container.savedIndex
        // savedIndex -1 means no tip is waiting. A waiting tip is shown once and then cleared.
        if (pendingTip != -1) {
            container.showTipMessage(pendingTip, 2131362123, true)
            container.savedIndex = -1
        }
        val lastTick = countdownState.lastTick
        // From the sixth shared failure on, each further failure stops biometric listening,
        // cancels face verification, shows the counting state and restarts the countdown,
        // cancelling any timer that is already running. Example: five failures in one window and
        // one in the next reach 6, because lastTick carries over.
        if (lastTick >= 6) {
            stopFingerprintListening()
            LiveEventBus.get<Boolean>("cancel_face_id_verify").post(true)
            binding!!.containerComponent.updateCountDownState(false)
            val oldTimer = countdownState.timer
            if (oldTimer != null) {
                oldTimer.cancel()
            }
            countdownState.listeners.add(this)
            val timer = LockCountDownTimer(countdownState)
            countdownState.timer = timer
            timer.start()
        }
        val owner = owner
        if (owner != null) {
            (owner as LockViewCallback).unlockFail()
        }
    }

    /**
     * Detaches from the fingerprint manager and destroys the banner first; an Activity-hosted
     * window that is still attached stops there. Otherwise it cancels running logo animators,
     * finishes the biometric activity, stops capture and listening, saves an intruder ask record,
     * hides the guide, and schedules the view's removal.
     */
    fun hideLockView() {
        try {
            // Dropping message 11 keeps a queued fallback from relaunching the lock after the
            // window has been hidden.
            handler.removeMessages(11)
            when (windowType) {
                3 -> FingerprintLockManager.getMainInstance().lockWindow = null
                4 -> FingerprintLockManager.getSecondaryInstance().lockWindow = null
                else -> FingerprintLockManager.getTertiaryInstance().lockWindow = null
            }
            if (unlockAnimator != null) {
                unlockAnimator!!.destroy()
                unlockAnimator = null
            }
            if (fromActivity && attached) {
                return
            }
            val animState = logoAnimator
            if (animState != null) {
                val animators = animState.animators
                if (animators != null && animators.size > 0) {
                    for (animator in animState.animators) {
                        if (animator is android.animation.Animator && animator.isRunning) {
                            animator.cancel()
                        }
                    }
                }
            }
            // Value 1 on finishActivityEvent is posted before stopUnlock, which for overlays posts
            // value 2 on the same bus.
            LiveEventBus.get<Int>("finishActivityEvent").post(1)
            stopUnlock()
            saveIntruderRecord()
            binding?.containerComponent?.let { container ->
                val guide = container.forgetPasswordGuide
                if (guide != null && guide.visibility == View.VISIBLE) {
                    container.forgetPasswordGuide.visibility = View.GONE
                }
            }
            // The view is hidden and made unfocusable, then DispatchTask removes it 100 ms later
            // unless the window is shown again by then.
            attached = false
            val rootView = view
            if (rootView != null) {
                rootView.visibility = View.GONE
                view.isFocusable = false
                view.isFocusableInTouchMode = false
                ThreadUtils.runOnMainThreadDelayed(DispatchTask(this, 0), 100L)
            }
            AppLogger.log("LockWindow.hideLockView")
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Defers the camera stop while a photo is pending, and stops biometric listening in either
     * case.
     */
    fun stopUnlock() {
        if (photoPending) {
            stopPending = true
        } else {
            stopIntruderCapture()
        }
        stopFingerprintListening()
    }

    /**
     * Resets the FingerprintLockManager instance for this type, stops listening, destroys the
     * banner, drops every handler message and callback, and clears helper, owner and binding.
     * Exceptions are printed instead of thrown.
     */
    fun release() {
        try {
            when (windowType) {
                3 -> FingerprintLockManager.getMainInstance().reset()
                4 -> FingerprintLockManager.getSecondaryInstance().reset()
                else -> FingerprintLockManager.getTertiaryInstance().reset()
            }
            stopFingerprintListening()
            if (unlockAnimator != null) {
                unlockAnimator!!.destroy()
                unlockAnimator = null
            }
            // Clearing the handler cancels a pending message 11, the posted startFingerprint and a
            // waiting LogoResetRunnable.
            handler.removeCallbacksAndMessages(null)
            fingerprintHelper = null
            owner = null
            // A hidden view whose queued removal has not run yet goes now: the next show inflates
            // a new view, and the queued removal leaves a window shown again alone.
            if (!attached && view?.parent != null) windowManager?.removeViewImmediate(view)
            binding = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Countdown end: the container leaves its counting state, and fingerprint or face unlock
     * starts again if it is enabled.
     */
    override fun onFinish() {
        val currentBinding = binding ?: return
        currentBinding.containerComponent.updateCountDownState(true)
        startFingerprint(false)
    }

    /**
     * The label shows 30 minus the seconds value; for example, seconds 12 shows 18. The text is
     * reset only when that number changes, while progress is set and the view is redrawn on every
     * tick.
     */
    override fun onTick(progress: Float, seconds: Int) {
        val currentBinding = binding ?: return
        val container = currentBinding.containerComponent
        val currentSeconds = 30 - seconds
        container.getCountDownView()?.let { timer ->
            timer.progress = progress
            if (timer.seconds != currentSeconds) {
                timer.text = currentSeconds.toString()
            }
            timer.seconds = currentSeconds
            timer.invalidate()
        }
    }
}
