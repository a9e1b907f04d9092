package app.dialog.listener

import com.talvelor.applock.customlock.dialog.CustomTimeDialog
import com.talvelor.bases.widge.NumberPickerView

/** The hour picker of the custom time dialog: its value replaces the hours of totalMinutes. */
class HourChangeListener(private val dialog: CustomTimeDialog) : NumberPickerView.OnPickerChangeListener {
    override fun onPickerChanged() {
        dialog.totalMinutes = dialog.binding.firstPickerView.value * 60 + dialog.totalMinutes % 60
    }
}
