/*
 * Serves two unrelated callbacks, depending on what it was built with. As a future resolver, it
 * stores the completer in the given AtomicReference and returns a label made from the given
 * String. As an insets listener on a RequestFeatureDialog, it lifts the root view above the input
 * method and shrinks the edit text when space is tight. Once the input method is hidden, it resets
 * the margin and updates the given Window.
 */
package app.setting.dialogs

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.util4.ResourceUtil
import app.util6.NavBarUtils
import app.util6.ScreenUtils
import com.talvelor.setting.R
import com.talvelor.setting.global.dialog.RequestFeatureDialog
import java.util.concurrent.atomic.AtomicReference

/**
 * first and second mean different things per call. attachCompleter expects an AtomicReference and
 * a String, while onApplyWindowInsets expects a RequestFeatureDialog and a Window.
 */
class RequestFeatureInsetsListener(
    val first: Any,
    val second: Any,
) : OnApplyWindowInsetsListener, CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        (this.first as AtomicReference<CallbackToFutureAdapter.Completer<Any?>?>).set(completer)
        // The returned string is the future's debug label; for example, second "camera" gives
        // "camera-Surface".
        return (this.second as String) + "-" + "Surface"
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val bottomInset =
            windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        if (bottomInset > 0) {
            // Shrink the input box when the space left above the bottom inset is small
            var screenRealHeight =
                ScreenUtils.getScreenRealHeight((this.first as RequestFeatureDialog).mContext)
            // Space left is the real screen height minus the input method, toolbar, nav bar and
            // textView3; for example, 2400 - 1000 - 150 - 120 - 1100 = 30 px.
            val reduceHeight = screenRealHeight - bottomInset -
                    ResourceUtil.getDimensionPixelSize(R.dimen.toolbar_height) -
                    NavBarUtils.getBarHeight((this.first as RequestFeatureDialog).mContext) -
                    (this.first as RequestFeatureDialog).binding.textView3.height
            // The edit text is resized only when that space is positive yet below txt_44, so a
            // roomy layout keeps its size and a negative height is never applied.
            if (reduceHeight > 0 && reduceHeight < ResourceUtil.getDimensionPixelSize(R.dimen.txt_44)) {
                (this.first as RequestFeatureDialog).binding.editText.layoutParams.height = reduceHeight
                var layoutParams =
                    (this.first as RequestFeatureDialog).binding.editText.layoutParams
                layoutParams.height = reduceHeight
                (this.first as RequestFeatureDialog).binding.editText.layoutParams = layoutParams
            }
            var layoutParams =
                (this.first as RequestFeatureDialog).binding.rootView.layoutParams as? ViewGroup.MarginLayoutParams
            if (layoutParams != null) {
                // The root view's bottom margin equals the input method height, so it sits just
                // above it; roots without MarginLayoutParams are left as they are.
                layoutParams.bottomMargin = bottomInset
                (this.first as RequestFeatureDialog).binding.rootView.layoutParams = layoutParams
            }
        } else {
            var layoutParams =
                (this.first as RequestFeatureDialog).binding.rootView.layoutParams as? ViewGroup.MarginLayoutParams
            if (layoutParams != null) {
                layoutParams.bottomMargin = 0
                (this.first as RequestFeatureDialog).binding.rootView.layoutParams = layoutParams
            }
            NavBarUtils.updateWindow(this.second as Window, false)
        }

        return windowInsets
    }
}
