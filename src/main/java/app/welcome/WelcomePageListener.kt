package app.welcome

import androidx.viewpager2.widget.ViewPager2
import app.analytics2.LockReporter
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityWelcomeBinding
import com.talvelor.applock.startup.welcome.WelcomeActivity

class WelcomePageListener(
    val activity: WelcomeActivity,
) : ViewPager2.e_2() {

    override fun c(position: Int) {
        val binding = activity.binding as LockActivityWelcomeBinding
        binding.firstDivider.isSelected = position == 0
        val secondDivider = activity.binding as LockActivityWelcomeBinding
        secondDivider.secondDivider.isSelected = position == 1
        val thirdDivider = activity.binding as LockActivityWelcomeBinding
        thirdDivider.thirdDivider.isSelected = position == 2
        if (position > activity.currentPage) {
            LockReporter.sendEvent("guide_welcome", "guide_welcome_next")
        }
        val instructionText = if (position == 2) {
            ResourceUtil.getStringRes(R.string.str_welcome_des_3)
        } else {
            ResourceUtil.getStringRes(R.string.str_welcome_btn_next)
        }
        val textView = activity.binding as LockActivityWelcomeBinding
        textView.textView.text = instructionText
        activity.currentPage = position
    }
}
