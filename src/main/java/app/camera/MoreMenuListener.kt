package app.camera

import android.view.View
import app.download2.VideoTaskInfo
import com.talvelor.browser.download.adapter.DownloadFinishedRvAdapter
import listeners.OnItemClickListener
import ui.popup.ListPopupItem

/** An entry of a finished download's menu; its position is the menu key. */
class MoreMenuListener(
    private val adapter: DownloadFinishedRvAdapter,
    private val videoTaskInfo: VideoTaskInfo
) : OnItemClickListener<ListPopupItem> {

    override fun onItemClick(view: View?, item: ListPopupItem?, position: Int) {
        DownloadFinishedRvAdapter.handleMoreMenuItem(adapter, videoTaskInfo, position)
    }
}
