package app.cue

import com.talvelor.browser.home.dialog.DownloadDialog

/**
 * Posted after the download sheet's width changed (kind 5): once laid out, the video list takes
 * the content's height, as the full-width layout does.
 */
class PostRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 5) {
            val binding = (target as DownloadDialog).binding
            val params = binding.downloadState.layoutParams
            params.height = binding.contentLayout.height
            binding.downloadState.layoutParams = params
        }
    }
}
