package app.download5

import android.app.Activity
import android.content.Intent
import android.view.View
import app.download2.VideoTaskInfo
import com.talvelor.browser.download.adapter.DownloadProgressRvAdapter

/**
 * The page icon of a running download: hands the page the video came from back to the browser
 * (open type 34, a new tab) and closes the downloads screen.
 */
class DownloadProgressWebClick(
    private val videoTaskInfo: VideoTaskInfo,
    private val adapter: DownloadProgressRvAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = DownloadProgressRvAdapter.getAdapterContext(adapter) as? Activity ?: return
        val intent = Intent()
        intent.putExtra("p_open_type", 34)
        intent.putExtra("p_open_url", videoTaskInfo.defaultReferUrl)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
