/*
 * Receives a map of drawables and applies it as the emoji button backgrounds. It does so only
 * while the avatar's tag still equals position, so a recycled row ignores stale results.
 */
package app.theme2

import android.graphics.drawable.Drawable
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding

class EmojiBackgroundCallback(
    private val binding: LockItemLockThemeTopBinding,
    private val position: Int
) :
    Function1<Map<String, kotlin.Any?>, Unit> {
    override fun invoke(response: Map<String, Any?>) {
        if (binding.avatar.getTag(R.id.ripple_avatar_imageview) != position) return
        // The cast does not check whether each value is a Drawable.
        @Suppress("UNCHECKED_CAST")
        binding.view.setEmojiBtnBackground(response as Map<String, Drawable>)
    }
}
