/*
 * Shows a FAQ as an accordion list in which at most one answer is open after any tap. initCreate
 * checks part of the app signature and reads come_from_params, which defaults to 1002. When that
 * value is 1001, it shows a title with a trailing inline icon and a hint, and hides the footer. It
 * then builds seven PersistedSettings entries through createFaqItem, opens the first one and hands
 * them to FaqRvAdapter. onItemClick toggles the tapped entry, closes the others and posts
 * FaqRunnable when one opens, while scrollIntoViewIfHidden brings a row into view.
 */
package com.talvelor.setting.faq

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.MainApplication
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.setting.R
import com.talvelor.setting.databinding.SettingActivityFaqBinding
import com.talvelor.setting.faq.adapter.FaqRvAdapter
import com.talvelor.setting.feedback.FeedbackActivity
import drawable.DrawableLoader
import app.storage.model.PersistedSettings
import app.events.ClickDispatcher
import app.events.FaqRunnable
import app.events.ResultAdapter
import app.events.SpacingDecoration
import security.SignatureVerifier as TamperGuard
import listeners.DebounceClickListener
import listeners.OnItemClickListener
import app.util4.ResourceUtil
import screen.WindowSetup

class FaqActivity : BaseActivity<SettingActivityFaqBinding>(), OnItemClickListener<Any?> {
    /**
     * Entry source read from the intent. Only 1001 changes the layout.
     */
    @JvmField
    var fromSource = 0
    @JvmField
    var lastClickTime: kotlin.Long = 0
    lateinit var faqAdapter: FaqRvAdapter
    @JvmField
    var lockProvider: LockProvider? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        // Integrity check: a fragment of getSignature() must match the expected value
        try {
            // The substring is 31 characters long, the same as the expected string. A shorter
            // signature throws into the catch, which calls fail().
            val signature = TamperGuard.getSignature(this).substring(167, 198)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "e6961311630140603550407130d4d6f".toByteArray(Charsets.UTF_8)
            // Same comparison as in CamouflageActivity: on even milliseconds a random prefix of 1
            // to 15 bytes is checked, otherwise all 31 bytes.
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = TamperGuard.random.nextInt(0, actual.size / 2)
                // Starts at 0x8000000, so the xor is zero only if no mismatch was found.
                var result = 134217728
                var i = 0
                while (i <= end) {
                    if (actual[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    TamperGuard.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                TamperGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TamperGuard.fail()
        }

        WindowSetup.setup(this)

        val intent = intent
        if (intent != null) {
            fromSource = intent.getIntExtra(
                "come_from_params",
                1002
            )
        }

        if (fromSource == 1001) {
            mViewBinding.titleText.visibility = View.VISIBLE
            mViewBinding.hintText.visibility = View.VISIBLE

            // SpannableString
            val src = ResourceUtil.getStringRes(R.string.setting_activity_faq_footer_title) + "  "
            // src always ends in two appended spaces, so imgIndex points at the last space. For
            // example, "FAQ" becomes "FAQ  " with length 5, and the ImageSpan covers index 4 to 5,
            // drawing the icon after a single space.
            val imgIndex = src.length - 1
            val imgDrawable: Drawable =
                DrawableLoader.getDrawable(MainApplication.appContext, R.mipmap.i_r_24th)!!
            val imgSize = ResourceUtil.getDimensionPixelSize(R.dimen.d_15_ciu)
            if (TextUtils.isEmpty(src) || imgIndex < 0) {
                mViewBinding.titleText.text = SpannableString(src)
            } else {
                val spannable = SpannableString(src)
                // ImageSpan draws the drawable at its bounds, which default to zero size. Both
                // sides are set to the d_15_ciu dimension in pixels.
                imgDrawable.setBounds(0, 0, imgSize, imgSize)
                val imgSpan = ImageSpan(imgDrawable)
                spannable.setSpan(imgSpan, imgIndex, src.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mViewBinding.titleText.text = spannable
            }

            val text = ResourceUtil.getFormattedString(
                R.string.setting_activity_guide_set_app_name,
                ResourceUtil.getStringRes(R.string.app_setting_task_name)
            )
            mViewBinding.hintText.text = text
            mViewBinding.footerText.visibility = View.GONE
        }

        val list = ArrayList<PersistedSettings>()
        // createFaqItem stores enableImage in interval and disableImage in timeout. v
        // numbers the seven entries 1..7.
        var item = createFaqItem(
            R.drawable.s_ca_on_1st,
            R.drawable.s_ca_off_1st,
            resources.getString(R.string.setting_text_faq_q_forgot),
            resources.getString(
                R.string.setting_text_faq_a_forgot,
                resources.getString(R.string.app_setting_shortcut_name)
            )
        )
        item.v = 1
        // Only the first entry starts open. The rest keep enabled false from createFaqItem.
        item.enabled = true
        list.add(item)

        // Reused as a format argument in several answers below.
        val shortcutName = resources.getString(R.string.app_setting_shortcut_name)
        item = createFaqItem(
            R.drawable.s_ca_on_2nd,
            R.drawable.s_ca_off_2nd,
            resources.getString(R.string.setting_text_faq_q_recovery_setting_change),
            resources.getString(R.string.setting_text_faq_a_recovery_setting_change, shortcutName)
        )
        item.v = 2
        list.add(item)

        item = createFaqItem(
            R.drawable.s_ca_on_3rd,
            R.drawable.s_ca_off_3rd,
            resources.getString(R.string.setting_text_faq_q_recovery_password_change),
            resources.getString(
                R.string.setting_text_faq_a_recovery_password_change,
                shortcutName,
                resources.getString(R.string.guide_guard_text)
            )
        )
        item.v = 3
        list.add(item)

        item = createFaqItem(
            R.drawable.s_ca_on_4th,
            R.drawable.s_ca_off_4th,
            resources.getString(R.string.setting_text_faq_q_recovery_forgot_password),
            resources.getString(
                R.string.setting_text_faq_a_recovery_forgot_password,
                resources.getString(R.string.app_setting_shortcut_name)
            )
        )
        item.v = 4
        list.add(item)

        item = createFaqItem(
            R.drawable.s_ca_on_5th,
            R.drawable.s_ca_off_5th,
            resources.getString(R.string.setting_text_faq_q_modify_app),
            resources.getString(
                R.string.setting_text_faq_a_modify_app,
                shortcutName,
                resources.getString(2131822076)
            )
        )
        item.v = 5
        list.add(item)

        item = createFaqItem(
            R.drawable.s_ca_on_6th,
            R.drawable.s_ca_off_6th,
            resources.getString(R.string.setting_text_faq_q_uninstall_app),
            resources.getString(R.string.setting_text_faq_a_uninstall_app)
        )
        item.v = 6
        list.add(item)

        item = createFaqItem(
            R.drawable.s_ca_on_7i,
            R.drawable.s_ca_off_7i,
            resources.getString(R.string.setting_text_faq_q_battery),
            resources.getString(
                R.string.setting_text_faq_a_battery,
                shortcutName,
                shortcutName
            )
        )
        item.v = 7
        list.add(item)

        faqAdapter = FaqRvAdapter(this, this)
        mViewBinding.recyclerView.adapter = faqAdapter
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val spacing = ResourceUtil.getDimensionPixelSize(R.dimen.d_1_ciu)
        // Rows are separated by the d_1_ciu dimension, in pixels, through SpacingDecoration.
        mViewBinding.recyclerView.addItemDecoration(SpacingDecoration(spacing))
        faqAdapter.refreshAllData(list)

        faqAdapter.resultAdapter = ResultAdapter(this)

        val followContainer = mViewBinding.actionButton
        // actionButton clicks are routed to ClickDispatcher with defaultCode.
        followContainer.setOnClickListener(ClickDispatcher(this, defaultCode))
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.iconView.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                finish()
            }
        })
    }

    @JvmField
    var skipLockOnce = false

    /**
     * Lets a caller suppress this activity's own lock exactly once. The first check after
     * skipLockOnce is set returns false and resets the flag, and later checks return true.
     */
    override fun needLockBySelf(): Boolean {
        if (skipLockOnce) {
            skipLockOnce = false
            return false
        }
        return true
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        FeedbackActivity.displayThanksDialog(this, defaultCode)
    }

    override fun onItemClick(v: View, t: Any?, position: Int) {
        // The !! below throws if a null item arrives with a non-negative position.
        val m = t as PersistedSettings?
        if (position >= 0) {
            // The tapped entry flips, and every other open entry is closed and rebound on its own.
            // Example: entry 0 is open and entry 2 is tapped, so 2 opens, 0 closes and FaqRunnable
            // is posted for 2. Tapping 2 again only closes it.
            val isFollowing = m!!.enabled
            m.enabled = !isFollowing
            faqAdapter.notifyItemChanged(position)

            for (i in 0 until faqAdapter.getBaseList().size) {
                if (position == i) continue

                val client =
                    faqAdapter.getBaseList()[i] as PersistedSettings
                if (client.enabled) {
                    client.enabled = false
                    faqAdapter.notifyItemChanged(i)
                }
            }

            if (!isFollowing) {
                // Posted rather than run inline, so it runs after this click handler returns.
                mViewBinding.recyclerView.post(FaqRunnable(this, position))
            }
        }
    }

    private fun createFaqItem(
        enableImage: Int,
        disableImage: Int,
        question: String,
        answer: String
    ): PersistedSettings {
        val item = PersistedSettings()
        item.interval = enableImage
        item.timeout = disableImage
        // Every entry starts closed. A caller opens one by setting enabled.
        item.enabled = false
        item.title = question
        item.description = answer
        return item
    }

    companion object {
        const val defaultCode = 0

        /**
         * Scrolls to the item if it is not at least partly visible.
         */
        @JvmStatic
        fun scrollIntoViewIfHidden(activity: FaqActivity, itemPosition: Int) {
            val layoutManager = activity.mViewBinding.recyclerView.layoutManager
            if (layoutManager != null) {
                // findViewByPosition returns null for a row that is not laid out, which falls
                // through to scrollToPosition.
                val targetView = layoutManager.findViewByPosition(itemPosition)
                if (targetView != null) {
                    // With completelyVisible set to true, this returns early only when the whole
                    // row lies inside the visible area. A partly clipped row is still scrolled to.
                    if (layoutManager.isViewPartiallyVisible(targetView, true, true)) {
                        return
                    }
                }
                layoutManager.scrollToPosition(itemPosition)
            }
        }
    }
}
