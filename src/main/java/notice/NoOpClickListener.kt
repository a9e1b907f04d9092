package notice

import android.view.View

/**
 * Set on the notice toast's close area so that a tap there stays on the toast and does not reach
 * the views beneath it; the toast goes away on its timeout.
 */
class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        v?.isPressed = false
    }
}
