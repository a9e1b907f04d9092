/*
 * A bottom-sheet dialog lets the user pick a duration as hours and minutes on two number pickers,
 * and returns a count of minutes. setupViews fills both pickers with zero-padded labels and seeds
 * them from totalMinutes when it is positive. It then attaches HourChangeListener and
 * MinuteChangeListener, each given this dialog. afterSetup wires the buttons: firstButton only
 * dismisses, and secondButton passes whatever totalMinutes holds at click time to onTimeSelected
 * and then dismisses.
 */
package com.talvelor.applock.customlock.dialog

import android.content.Context
import android.view.View
import app.dialog.listener.HourChangeListener
import app.dialog.listener.MinuteChangeListener
import app.color.FontHelper
import com.talvelor.applock.databinding.LockDialogCustomTimeBinding
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.bases.widge.NumberPickerView
import listeners.DebounceClickListener

/**
 * totalMinutes is public and mutable. It supplies the starting picker values and is also the value
 * reported on confirm.
 */
class CustomTimeDialog(context: Context, var totalMinutes: Int, private val onTimeSelected: (Int) -> Unit) :
    BaseBottomSheetDialog<LockDialogCustomTimeBinding>(context) {

    override fun setupViews() {
        // The maximums give ranges 0..23 for hours and 0..59 for minutes.
        setupPicker(binding.firstPickerView, 23)
        setupPicker(binding.secondPickerView, 59)

        // Split the stored minutes into hours and minutes for the two pickers
        totalMinutes.takeIf { it > 0 }?.let { minutes ->
            val clamped = minutes.coerceAtLeast(0)
            // For 135 minutes this yields [2, 15]. A value of zero or less stops the chain at
            // takeIf, and the pickers keep their defaults.
            intArrayOf(clamped / 60, clamped % 60)
        }?.let { (hours, minutes) ->
                binding.firstPickerView.value = hours
                binding.secondPickerView.value = minutes
            }

        binding.firstPickerView.setOnValueChangedListener(HourChangeListener(this))
        binding.firstPickerView.setContentTextTypeface(FontHelper.getFont(2131230726, mContext))
        binding.secondPickerView.setOnValueChangedListener(MinuteChangeListener(this))
        binding.secondPickerView.setContentTextTypeface(FontHelper.getFont(2131230726, mContext))
    }

    override fun afterSetup() {
        binding.firstButton.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                dismiss()
            }
        })

        binding.secondButton.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                // The callback runs before dismiss, with no further validation of totalMinutes.
                onTimeSelected(totalMinutes)
                dismiss()
            }
        })
    }

    companion object {

        /**
         * The method builds maxValue + 1 labels, one for each value from 0 to maxValue. Indexes
         * below 10 get a leading zero, so 7 shows as "07" while 23 stays "23". The label array is
         * assigned before the range is set.
         */
        fun setupPicker(numberPicker: NumberPickerView, maxValue: Int) {
            val stringItems = Array(maxValue + 1) { "" }
            stringItems.forEachIndexed { index, _ ->
                if (index < 10) {
                    stringItems[index] = "0$index"
                } else {
                    stringItems[index] = index.toString()
                }
            }
            numberPicker.displayedValues = stringItems
            numberPicker.minValue = 0
            numberPicker.maxValue = maxValue
        }
    }
}
