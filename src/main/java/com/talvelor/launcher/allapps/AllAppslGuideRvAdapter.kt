/*
 * Shows a list of strings as centered text rows in a RecyclerView. onCreateViewHolder builds each
 * row in code as a bare TextView, with no layout inflation, and onBindViewHolder writes the string
 * at that position into it. refreshData replaces the whole backing list and redraws every row.
 */
package com.talvelor.launcher.allapps

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvelor.launcher.R
import app.util6.DensityUtils
import app.color.FontHelper

class AllAppslGuideRvAdapter : RecyclerView.Adapter<AllAppslGuideRvAdapter.AllAppsGuideViewHolder>() {
    val mAllAppsGuideList = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllAppsGuideViewHolder {
        val textView = TextView(parent.context)
        textView.textSize = 10f
        textView.setTextColor(Color.parseColor("#B2FFFFFF"))
        textView.typeface = FontHelper.getFont(R.font.f1_e, parent.context)
        textView.gravity = Gravity.CENTER
        // Rows fill the parent's width and are fixed at 20dp tall, converted to pixels by
        // DensityUtils.
        textView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(20f))
        return AllAppsGuideViewHolder(textView)
    }

    override fun onBindViewHolder(holder: AllAppsGuideViewHolder, position: Int) {
        // The safe cast returns without binding if the item view is not a TextView.
        val textView = holder.itemView as? TextView ?: return
        textView.text = mAllAppsGuideList[position]
    }

    override fun getItemCount(): Int = mAllAppsGuideList.size

    fun refreshData(data: List<String>) {
        // The same list is cleared and refilled. notifyDataSetChanged then redraws all rows
        // instead of animating per-item changes.
        mAllAppsGuideList.clear()
        mAllAppsGuideList.addAll(data)
        notifyDataSetChanged()
    }

    inner class AllAppsGuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
