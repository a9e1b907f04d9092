/*
 * Runs a three-page onboarding pager that also shows a native ad, and when the user finishes the
 * last page it marks them as no longer new and opens password setup. initCreate builds the
 * adapter, registers a page-change callback, submits the pages, posts a runnable and reports show
 * events. Each tap on the text view either moves the pager forward or, when currentPage is 2, ends
 * the flow. Ad callbacks draw the ad into frameLayout with a layout chosen by new-user status. An
 * ad click hides the image, action button and overlay and sets adClicked, so every later onResume
 * shows them again until the overlay is touched.
 */
package com.talvelor.applock.startup.welcome

import ads2.AdListener2
import ads2.AdManager
import app.ads2.BaseAdManager
import app.ads2.NativeBannerAdController
import app.adconfig.AdConfig
import app.analytics2.LockReporter
import app.core.WelcomeRunnable
import app.locale.LocaleHelper
import app.util.ProtoFactory
import app.util4.ResourceUtil
import app.welcome.WelcomePageListener
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityWelcomeBinding
import com.talvelor.applock.startup.welcome.adapter.WelcomeVpAdapter
import com.talvelor.bases.component.activitys.BaseActivity
import coroutine.Preconditions2
import onboarding.WelcomePage
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

class WelcomeActivity : BaseActivity<LockActivityWelcomeBinding>(), AdListener2 {

    @JvmField
    var pageAdapter: WelcomeVpAdapter? = null
    @JvmField
    var currentPage = INITIAL_PAGE
    @JvmField
    var adClicked = false

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun fitImmersiveBySelf(): Boolean = true

    override fun initCreate(savedInstanceState: Bundle?) {
        // Setup adapter
        mViewBinding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The adapter takes this activity as its context and uses it to measure the screen for
        // image sizing.
        pageAdapter = WelcomeVpAdapter(this)
        mViewBinding.viewPager.adapter = pageAdapter

        // Register listener
        mViewBinding.viewPager.registerOnPageChangeCallback(WelcomePageListener(this))

        // Submit data
        pageAdapter?.refreshAllData(
            listOf(
                WelcomePage(
                    ResourceUtil.getStringRes(R.string.select_language_list_title),
                    ResourceUtil.getStringRes(R.string.welcome_language_subtitle),
                    if (LocaleHelper.isRtl()) R.drawable.lock_welcome_lang_image_rtl else R.drawable.lock_welcome_lang_image
                ),
                WelcomePage(
                    ResourceUtil.getStringRes(R.string.action_title_1),
                    ResourceUtil.getStringRes(R.string.screen_item_subtitle_1),
                    R.drawable.lock_welcome_guide_image1
                ),
                WelcomePage(
                    ResourceUtil.getStringRes(R.string.widget_success),
                    ResourceUtil.getStringRes(R.string.permission_restricted_description),
                    R.drawable.lock_welcome_guide_image2
                )
            )
        )
        
        // Posting to the root view runs the runnable from the main thread's queue after initCreate
        // returns, not inline.
        mViewBinding.root.post(WelcomeRunnable(this, 1))
        LockReporter.sendEvent("guide_welcome", "guide_welcome_show")
        LockReporter.sendEvent("ab_guide", "ab_guide_welcome_show")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        super.initListener()
        // The same handler serves every page; which branch runs depends on currentPage at the time
        // of the tap.
        mViewBinding.textView.setOnClickListener { advanceOrSetup() }
        // Hide the overlay views as soon as the overlay is touched
        mViewBinding.overlayView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                mViewBinding.imageView.isVisible = false
                mViewBinding.actionButton.isVisible = false
                mViewBinding.overlayView.isVisible = false
            }
            // Returning false leaves the event unconsumed by the listener, so the overlay's own
            // touch handling still runs and the touch can reach views beneath it.
            false
        }
    }

    override fun needLockBySelf(): Boolean = false

    override fun onAdDisable() {}

    override fun onAdLoadSuccess(adController: BaseAdManager?) {
        // Only native banner controllers are rendered; any other controller type is ignored.
        if (adController is NativeBannerAdController) {
            val native = adController
            val colorId = ResourceUtil.getColorRes(R.color.lock_fc_02)

            // New users get the light-mode layout plus a configured background; other users get
            // the banner layout and frameLayout keeps its current background.
            if (AdManager.isNewUser(this)) {
                native.showAdWithLayout(this, mViewBinding.frameLayout, R.layout.lock_native_ad_view_for_light_mode)
                try {
                    // Color.parseColor throws on a malformed or missing colour string, and the
                    // catch then falls back to a fixed resource colour.
                    val bgColor = Color.parseColor(AdConfig.getLightAdBgColor())
                    mViewBinding.frameLayout.setBackgroundColor(bgColor)
                } catch (e: Exception) {
                    mViewBinding.frameLayout.setBackgroundColor(ResourceUtil.getColorRes(R.color.lock_color_0dff))
                }
            } else {
                native.showAdWithLayout(this, mViewBinding.frameLayout, R.layout.lock_native_banner1_view_new)
            }
        }
    }

    override fun onAdShow(adController: BaseAdManager?) {
        LockReporter.reportNativeBannerShow(10)
    }

    override fun onAdClick(adController: BaseAdManager?) {
        LockReporter.reportNativeBannerClick(10)
        mViewBinding.imageView.isVisible = false

        mViewBinding.actionButton.isVisible = false
        mViewBinding.overlayView.isVisible = false
        // onResume reads this flag to show the hidden views again when the user comes back.
        adClicked = true
    }

    override fun onAdImpression(adController: BaseAdManager?) {}

    override fun onAdClose(adController: BaseAdManager?) {}

    override fun onAdLoadFail() {}

    private fun advanceOrSetup() {
        mViewBinding.imageView.isVisible = false
        mViewBinding.actionButton.isVisible = false

        // Page 2 is the third and last page, so tapping here ends the onboarding instead of
        // advancing.
        if (currentPage == 2) {
            // Completed all pages
            LockReporter.sendEvent("guide_welcome", "guide_welcome_start")
            // If the store is null, the new-user flag is not written and the flow still goes on to
            // navigate.
            val kv = ProtoFactory.store
            kv?.encode("is_new_user", false)
            val routeMeta = Preconditions2.build("native://LockSetPasswordActivity")
            val extras = routeMeta.extras
            // These extras go with the route to the password-setup screen.
            extras.putInt("lockPasswordParams", 0)
            extras.putBoolean("p_from_lang", true)
            routeMeta.navigate(thisActivity())
            LockReporter.sendEvent("ab_guide", "ab_setpattern_show")
            // The shared second banner is released and then cleared, so later code sees no stale
            // controller.
            AdManager.secondBannerController?.release()
            AdManager.secondBannerController = null
            // Finishing removes the welcome screen, so pressing back from password setup does not
            // return to it.
            finish()
        } else {
            // Go to next page
            mViewBinding.viewPager.setCurrentItem(mViewBinding.viewPager.getCurrentItem() + 1, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only views hidden by an ad click are restored; a hide caused by the text-view tap alone
        // is not undone here.
        if (adClicked) {
            mViewBinding.imageView.isVisible = true

            mViewBinding.actionButton.isVisible = true
            mViewBinding.overlayView.isVisible = true
        }
    }
}
