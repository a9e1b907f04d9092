/*
 * Binds each WelcomePage in the pager by setting its image, title and description. It also sets
 * the image height so the image fits above the space reserved for the ad and the button. The
 * screen-shape flag is computed once when the adapter is built and reused on every bind. The
 * reserved space also depends on whether AdManager reports a new user.
 */
package com.talvelor.applock.startup.welcome.adapter

import ads2.AdManager
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil
import app.util6.ScreenUtils
import onboarding.WelcomePage
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemWelcomePageBinding
import com.talvelor.applock.startup.welcome.WelcomeActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter

class WelcomeVpAdapter(context: WelcomeActivity) : BaseViewBindRecycleAdapter<WelcomePage, LockItemWelcomePageBinding>(context) {

    /**
     * Width over real height is compared with about 0.692. For example, 1080/1920 = 0.5625 gives
     * false and 1080/1440 = 0.75 gives true.
     */
    val isTallScreen = (ScreenUtils.getScreenWidth(context).toFloat() / ScreenUtils.getScreenRealHeight(context)) > 0.6923077f

    override fun bindItem(holder: GenericViewHolder<LockItemWelcomePageBinding>, entity: WelcomePage, viewType: Int) {
        entity.let { data ->
            holder.binding?.let { binding ->
                val image = binding.imageView
                image.setImageResource(data.imageRes)

                val activity = AdManager.currentActivity
                
                // Image height: the smaller of the height left on screen and width * 480 / 375
                val layoutParams = image.layoutParams
               
                // New users reserve 110dp for the ad area and other users 20dp, matching the
                // larger ad layout new users get.
                val screenAdHeight = if(AdManager.isNewUser(mContext)) ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp_110) else ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp_20)
                val buttonHeight = if(isTallScreen) ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp_155) else ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp_145)
                
                val availableHeight = screenAdHeight + buttonHeight
                
                // Caps the image at a 375:480 width-to-height ratio; a 1080px-wide screen gives
                // 1080 * 480 / 375 = 1382px.
                val maxScreenHeight = (ScreenUtils.getScreenWidth(mContext) * 480f / 375).toInt()
                
                val newHeight = ScreenUtils.getScreenRealHeight(mContext) - availableHeight
                // Takes the smaller value. Example: a 2340px screen at density 3, for a new user
                // on a short screen, reserves 330 + 435 = 765px, leaving 1575px, which is above
                // 1382, so the height is 1382.
                val targetHeight = if (newHeight <= maxScreenHeight) newHeight else maxScreenHeight

                // Params are null before the view has them, and then the image keeps its default
                // size.
                if (layoutParams != null) {
                    layoutParams.height = targetHeight
                    // Assigning the params again makes the view pick up the new height and request
                    // a layout.
                    image.layoutParams = layoutParams
                }

                binding.descriptionText.text = data.description
                binding.titleText.text = data.title
            }
        }
    }
}
