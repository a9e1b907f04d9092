/*
 * Renders suggestion rows whose items are string resource ids. Each id supplies the row's action
 * text. Four specific ids also choose a symbol, the visible text views, and the time range and day
 * list those views show. The row whose position equals selectedPosition has its icon marked
 * selected. The first id shows only the title; the other three show a value with a fixed time
 * range and a hint built from day-name resources.
 */
package com.talvelor.applock.customlock.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import listeners.OnItemClickListener
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil

import com.talvelor.applock.databinding.LockItemCustomUnlockTimeSuggestBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter

class CustomUnlockTimeSuggestRvAdapter : BaseViewBindRecycleAdapter<Int, LockItemCustomUnlockTimeSuggestBinding> {
    /**
     * Compared with each row's position on bind, so after a change the old and new rows must be
     * rebound for the mark to move.
     */
    var selectedPosition = 0

    constructor() {
        throw NullPointerException()
    }

    constructor(activity: Context?, clickListener: OnItemClickListener<*>?) : super(
        activity,
        clickListener
    )

    override fun bindItem(holder: GenericViewHolder<LockItemCustomUnlockTimeSuggestBinding>, item: Int?, position: Int) {
        // The item is itself a string resource id, used both for the action text and to pick a
        // branch below.
        val action = item as Int

        val binding = holder!!.binding as LockItemCustomUnlockTimeSuggestBinding

        binding?.action?.text = ResourceUtil.getStringRes(action)

        binding?.icon?.isSelected = position == selectedPosition
        val title = binding?.title
        val subtitle: TextView? = binding?.subtitle
        val hint: AppCompatTextView? = binding?.hint
        val value: AppCompatTextView? = binding?.value
        // Each branch sets the visibility of title, value and hint, so a recycled row shows only
        // the views its id needs.
        if (action == 2131820832) {
            subtitle?.text = "⚙\uFE0F"
            title?.visibility = View.VISIBLE
            value?.visibility = View.GONE
            hint?.visibility = View.GONE
        } else if (action == 2131820956) {
            subtitle?.text = "\uD83C\uDFE0"
            title?.visibility = View.GONE
            value?.visibility = View.VISIBLE
            hint?.visibility = View.VISIBLE
            // The same format resource wraps each preset range; only the literal range and the
            // days in the hint differ between branches.
            value?.text = ResourceUtil.getFormattedString(2131821901, "18:00～22:00")
            hint?.text = ResourceUtil.getFormattedString(
                2131821671,
                ResourceUtil.getStringRes(2131821495)
            )
        } else if (action == 2131822152) {
            subtitle?.text = "\uD83D\uDE0E"
            title?.visibility = View.GONE
            value?.visibility = View.VISIBLE
            hint?.visibility = View.VISIBLE
            value?.text = ResourceUtil.getFormattedString(2131821901, "00:00～23:59")
            hint?.text = ResourceUtil.getFormattedString(
                2131821671,
                ResourceUtil.getStringRes(2131821720) + ", " + ResourceUtil.getStringRes(2131821861)
            )
        } else if (action == 2131822166) {
            subtitle?.text = "\uD83D\uDCBC"
            title?.visibility = View.GONE
            value?.visibility = View.VISIBLE
            hint?.visibility = View.VISIBLE
            value?.text = ResourceUtil.getFormattedString(2131821901, "08:00～19:00")
            // Five day names are joined with commas into the single argument passed to the format.
            hint?.text = ResourceUtil.getFormattedString(
                2131821671, ResourceUtil.getStringRes(2131821376) + ", "
                        + ResourceUtil.getStringRes(2131822055) + ", "
                        + ResourceUtil.getStringRes(2131822150) + ", "
                        + ResourceUtil.getStringRes(2131821893) + ", "
                        + ResourceUtil.getStringRes(2131821080)
            )
        }
    }
}
