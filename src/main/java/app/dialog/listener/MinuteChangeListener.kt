package app.dialog.listener

import com.talvelor.applock.customlock.dialog.CustomTimeDialog
import com.talvelor.bases.widge.NumberPickerView

/** The minute picker of the custom time dialog: its value replaces the minutes of totalMinutes. */
class MinuteChangeListener(private val dialog: CustomTimeDialog) : NumberPickerView.OnPickerChangeListener {
    override fun onPickerChanged() {
        dialog.totalMinutes = dialog.totalMinutes / 60 * 60 + dialog.binding.secondPickerView.value
    }
}
