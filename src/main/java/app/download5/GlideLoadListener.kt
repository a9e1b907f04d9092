package app.download5

import Z3.q_2
import android.graphics.drawable.Drawable
import android.view.View
import app.recycler.GenericViewHolder
import com.talvelor.browser.databinding.BrowserItemDownloadFinishedBinding
import p4.g_2

/** Hides a finished row's placeholder icon once its cover has loaded; a failed load keeps it. */
class GlideLoadListener(private val holder: GenericViewHolder<BrowserItemDownloadFinishedBinding>) : g_2<Drawable> {
    override fun a(resource: Drawable?, model: Any?): Boolean {
        holder.binding.imgAddReadList.visibility = View.GONE
        return false
    }

    override fun d(error: q_2?): Boolean {
        return false
    }
}
