/*
 * Applies two dot drawables from a map to the pattern view of a preview row. Key "0" becomes
 * selectedDotDrawable and key "1" becomes normalDotDrawable, then invalidate triggers a redraw.
 */
package app.theme2

import android.graphics.drawable.Drawable
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding

class ThemePatternDrawableCallback(
    private val binding: LockItemLockThemeTopBinding,
    private val position: Int
) :
    Function1<Map<String, kotlin.Any?>, Unit> {
    override fun invoke(response: Map<String, Any?>) {
        // The null checks come first so the casts below never receive null. The tag check that
        // follows drops results meant for a rebound row.
        if (response["0"] == null || response["1"] == null) return

        if (binding.avatar.getTag(R.id.ripple_avatar_imageview) != position) return

        val invalid = response["0"] as Drawable
        val normal = response["1"] as Drawable

        binding.patternView.apply {
            selectedDotDrawable = invalid
            normalDotDrawable = normal
            invalidate()
        }
    }
}
