/*
 * One-shot pre-draw hook for an unlock-limits row. On its first pass it unregisters itself; if the
 * subtitle wrapped onto more than one line and the item id equals one of two fixed ids, it sets a
 * hyphenated two-line label and cancels that frame, so the row is measured again with the new
 * text.
 */
package app.dispatch

import android.view.ViewTreeObserver
import app.recycler.GenericViewHolder
import com.talvelor.applock.databinding.LockItemUnlockLimitsBinding
import model.UnlockLimitItem

class KlankLabelPreDrawListener(
    val viewHolder: GenericViewHolder<LockItemUnlockLimitsBinding>,
    val item: UnlockLimitItem
) : ViewTreeObserver.OnPreDrawListener {
    
    override fun onPreDraw(): Boolean {
        // Removed first, so the text change below cannot run this listener again.
        viewHolder.binding.subtitleText.viewTreeObserver.removeOnPreDrawListener(this)
        val lineCount = viewHolder.binding.subtitleText.lineCount
        
        if (lineCount > 1) {
            val newText = when {
                item.id == 2131362808 -> "Stem-\nwaarskuwing"
                item.id == 2131362791 -> "Klank-\nwaarskuwing"
                else -> null
            }
            
            if (newText != null && viewHolder.binding.subtitleText.text != newText) {
                viewHolder.binding.subtitleText.text = newText
                // Returning false skips this frame, so the wrapped text is not drawn before the
                // replacement.
                return false
            }
        }
        
        return true
    }
}
