/*
 * Deletes each batch of paths from the media and junk tables, then posts a ProgressEvent built
 * from the total file count and the running deleted count.
 */
package app.clean.similar

import app.MainApplication
import app.batch.DeleteCallback
import app.media.MediaLibrary
import app.media.ProgressEvent
import com.talvelor.clean.global.database.db.CleanDatabase
import com.talvelor.clean.other.vm.OtherFileDealViewModel
import kotlin.jvm.internal.Ref

class DeleteProgressCallback(
    private val counter: Ref.IntRef,
    private val viewModel: OtherFileDealViewModel,
    private val allFiles: ArrayList<*>
) : DeleteCallback {

    override fun accept(list: List<String>) {
        MediaLibrary.getMediaDao().deleteByPaths(list)
        CleanDatabase.getInstance(MainApplication.appContext).getJunkDao().deleteByPaths(list)

        // The IntRef is shared across batches, so batches of 4 and then 3 paths out of 10 post
        // counts 4 and then 7.
        counter.element += list.size

        ProgressEvent(allFiles.size, counter.element).run {
            viewModel.stateLiveData.postValue(this)
        }
    }
}
