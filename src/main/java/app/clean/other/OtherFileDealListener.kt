package app.clean.other

import android.view.View
import app.clean.similar.DeleteProgressCallback
import app.media.MediaLibrary
import app.util6.ThreadUtils
import callbacks.CamouflageResultHandler
import com.talvelor.clean.other.OtherFileDealActivity
import kotlin.jvm.internal.Ref

/**
 * The delete dialog's answer: on confirm the removal view comes up and the selected files are
 * deleted on the pool; each deleted batch posts its progress to stateLiveData, which the screen
 * animates and which leads to the result page.
 */
class OtherFileDealListener(private val activity: OtherFileDealActivity) : CamouflageResultHandler {
    override fun onResult(view: View?, which: Int, confirmed: Boolean) {
        if (!confirmed) return
        val paths = activity.adapter.baseList.filter { it.position == 1 && it.isSelect }
            .mapTo(ArrayList()) { it.imageBean.path }
        if (paths.isEmpty()) return
        val loading = activity.mViewBinding.cleanLoadingBinding
        loading.root.visibility = View.VISIBLE
        loading.animationView.playAnimation()
        val viewModel = activity.mViewModel
        ThreadUtils.executeOnPool(4) {
            MediaLibrary.deleteFilesWithProgress(paths)
            MediaLibrary.processPathBatches(paths, DeleteProgressCallback(Ref.IntRef(), viewModel, paths))
        }
    }
}
