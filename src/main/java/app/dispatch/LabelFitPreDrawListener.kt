package app.dispatch

import android.view.ViewTreeObserver
import app.recycler.GenericViewHolder
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemUnlockLimitsChildBinding
import model.UnlockLimitItem

/**
 * Dutch only: a child row's alert label that wraps gets its line break after the hyphen, as the
 * parent rows do (StemLabelPreDrawListener).
 */
class LabelFitPreDrawListener(
    val viewHolder: GenericViewHolder<*>,
    val item: UnlockLimitItem
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val label = (viewHolder.binding as LockItemUnlockLimitsChildBinding).valueText
        // Removed first so this runs only once, even when the text is replaced below.
        label.viewTreeObserver.removeOnPreDrawListener(this)
        if (label.lineCount > 1) {
            val newText = when (item.parentType) {
                R.drawable.ic_intruder_voice_alert -> "Stem-\nwaarschuwing"
                R.drawable.ic_intruder_sound_alert -> "Geluid-\nwaarschuwing"
                else -> null
            }
            if (newText != null && label.text != newText) {
                label.text = newText
                // Returning false cancels this frame so the new text is laid out before drawing.
                return false
            }
        }
        return true
    }
}
