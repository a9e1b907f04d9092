/*
 * Serves two roles through untyped fields, and each role casts them differently. As an insets
 * listener, first must be a BookmarkDialog and second a Window. As a cancel listener, first must
 * be a FingerprintAuth and second a ProviderFactory. Passing the wrong pair for the role used
 * throws ClassCastException.
 */
package app.lock.auth

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.util6.NavBarUtils
import com.talvelor.browser.bookmark.dialog.BookmarkDialog
import com.talvelor.browser.databinding.BrowserDialogBookmarkBinding

class BottomInsetListener(val first: Any?, val second: Any?) : OnApplyWindowInsetsListener,
    CancellationSignal.OnCancelListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val binding = (first as BookmarkDialog).binding as BrowserDialogBookmarkBinding
        val current = binding.rootView.layoutParams
        val bottom = imeInsets.bottom
        // With the keyboard up, for example at an IME bottom of 600px, the root's bottom margin
        // becomes 600 so the dialog sits above it. Reassigning layoutParams makes the margin take
        // effect.
        if (bottom > 0) {
            val param = (current as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = bottom
            }
            param?.let {
                binding.rootView.layoutParams = it
            }

        } else {
            val param = (current as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = 0
            }
            param?.let {
                binding.rootView.layoutParams = it
            }
            NavBarUtils.setNavBarVisible(
                second as Window,
                false
            )
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onCancel() {
        // In this role first is the FingerprintAuth that registered this listener on its
        // CancellationSignal, and second is that call's ProviderFactory.
        if ((first as FingerprintAuth).cancelSignalHolder != null) {
            second as ProviderFactory
        }
    }

}
