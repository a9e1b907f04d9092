/*
 * Binds each TabItem card: a preview image with the chosen aspect ratio and rounded bottom
 * corners, a divider for the selected tab, the tab's icon and title, and two click listeners that
 * carry the row position.
 */
package com.talvelor.browser.home.adapter

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserItemTabListBinding
import com.talvelor.browser.home.view.TabDeleteListener
import itemclick.TabIconClickListener
import itemclick.TabItemClickListener
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil
import app.notification.model.TabItem

class TabListRvAdapter(context: Context?, tabListener: TabDeleteListener?) : BaseViewBindRecycleAdapter<Any?, BrowserItemTabListBinding>(context) {

   val itemListener = tabListener
    val cornerRadius = ResourceUtil.getDimensionPixelSize(2131100212)

    /**
     * A value of 1 selects the 156:168 preview ratio, and any other value selects 176:184.
     */
    var aspectMode = 1

    /// <summary>
    /// Loads data into the view holder.
    /// 将数据加载到视图保持器中。
    /// </summary>
    /// <param name="viewHolder">视图持有者。</param>
    /// <param name="_item">要加载的数据。</param>
    /// <param name="_position">数据在适配器中的位置。</param>
    override fun bindItem(viewHolder: GenericViewHolder<BrowserItemTabListBinding>, _item: Any?, _position: Int) {
        val data = _item as TabItem?
        viewHolder ?: return
        val bind = viewHolder.binding as BrowserItemTabListBinding? ?: return

        val img = bind.tabPreview
        val lp = img.layoutParams
        // The ratio is applied only when the preview's layout params are ConstraintLayout params.
        // Other layout params are left unchanged.
        if (lp is ConstraintLayout.LayoutParams) {
            lp.dimensionRatio = if (aspectMode == 1) "156:168" else "176:184"
        }


        // Only selected == true shows the divider. false or a null item hides it.
        val dividerVisibility = if (data?.selected != true) View.GONE else View.VISIBLE
        bind.tabDivider.visibility = dividerVisibility

        val placeholderRes = R.drawable.view_mark_webpage_webpage// Default placeholder image
        // The placeholder is attached before into(), so it shows while the snapshot loads.
        val request = Glide.with(mContext).load(data?.snapshot).placeholder(placeholderRes)
        request.into(img)
        img.bottomRightRadius = cornerRadius
        img.bottomLeftRadius = cornerRadius
        // The radii are set after the Glide call, and invalidate() redraws the view with the new
        // corners.
        img.invalidate()


        bind.tabThumbnail.setImageBitmap(data?.icon)
        bind.tabTitle.setText(data?.title)




        // Both listeners capture the position at bind time, together with this adapter.
        bind.tabIcon.setOnClickListener(TabIconClickListener(this, _position))
        bind.rootLayout.setOnClickListener(TabItemClickListener(this, _position))
    }


}
