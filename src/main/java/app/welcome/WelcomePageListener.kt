/*
 * Keeps the welcome pager's indicators and button text in step with the selected page. Exactly the
 * divider for positions 0 to 2 is selected, and the text becomes the final description on page 2.
 */
package app.welcome

import androidx.viewpager2.widget.ViewPager2
import app.analytics2.LockReporter
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityWelcomeBinding
import com.talvelor.applock.startup.welcome.WelcomeActivity

class WelcomePageListener(
    val activity: WelcomeActivity,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val binding = activity.mViewBinding
        binding.firstDivider.isSelected = position == 0
        val secondDivider = activity.mViewBinding
        secondDivider.secondDivider.isSelected = position == 1
        val thirdDivider = activity.mViewBinding
        thirdDivider.thirdDivider.isSelected = position == 2
        // Only forward moves are reported: going from 0 to 1 sends the event, while 1 to 0 does
        // not.
        if (position > activity.currentPage) {
            LockReporter.sendEvent("guide_welcome", "guide_welcome_next")
        }
        val instructionText = if (position == 2) {
            ResourceUtil.getStringRes(R.string.str_welcome_des_3)
        } else {
            ResourceUtil.getStringRes(R.string.str_welcome_btn_next)
        }
        val textView = activity.mViewBinding
        textView.textView.text = instructionText
        // The position is stored last, because the comparison above needs the previous page.
        activity.currentPage = position
    }
}
