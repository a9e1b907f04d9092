package junk

import android.view.View
import callbacks.CamouflageResultHandler
import com.talvelor.gallery.vault.GallerySubActivity
import gallery.bean.ImageBean

/** The answer to "delete these folders?" on the vault folder screen. */
class JunkAdapter(
    private val activity: GallerySubActivity,
    private val selectList: HashSet<ImageBean>,
) : CamouflageResultHandler {
    override fun onResult(view: View, which: Int, confirmed: Boolean) {
        GallerySubActivity.onFolderDeleteConfirmed(activity, selectList, confirmed)
    }
}
