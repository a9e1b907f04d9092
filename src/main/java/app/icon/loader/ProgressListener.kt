/*
 * Callback that receives image download progress as an integer percentage.
 */
package app.icon.loader

interface ProgressListener { // 图片下载进度监听
    fun onProgress(progress: Int)
}
