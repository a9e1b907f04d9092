/*
 * Handles each batch of deleted paths in a delete-all run. It removes the batch's rows from the
 * media and junk tables, adds the batch size to a counter shared across batches, and posts
 * progress against the full item count.
 */
package app.clean.similar2

import android.app.Activity
import app.batch.DeleteCallback
import app.media.MediaLibrary
import app.media.ProgressEvent
import com.talvelor.clean.global.database.db.CleanDatabase
import com.talvelor.clean.similar.vm.SimilarViewModel
import kotlin.jvm.internal.Ref

class DeleteAllProgressCallback(
    val activity: Activity,
    val counter: Ref.IntRef,
    val viewModel: SimilarViewModel,
    val items: ArrayList<String>
) : DeleteCallback
{
    override fun accept(paths: List<String>)
    {
        MediaLibrary.getMediaDao().deleteByPaths(paths)
        CleanDatabase.getInstance(activity).junkDao.deleteByPaths(paths)
        // The counter carries over between batches, so with 5 items deleted in batches of 3 and 2,
        // the posted events are (5, 3) and then (5, 5).
        counter.element += paths.size
        viewModel.sizeLiveData.postValue(
            ProgressEvent(
                items.size,
                counter.element
            )
        )
    }
}
