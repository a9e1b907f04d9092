/*
 * Handles each batch of paths deleted from a single group. It drops their rows from the media and
 * junk tables, advances a shared counter and posts progress against the total.
 */
package app.clean.similar2

import android.app.Activity
import app.batch.DeleteCallback
import app.media.MediaLibrary
import app.media.ProgressEvent
import com.talvelor.clean.global.database.db.CleanDatabase
import com.talvelor.clean.similar.vm.SimilarViewModel
import kotlin.jvm.internal.Ref

class DeleteProgressCallback(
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
        // The increment runs before the post, so each event carries the running count. For 4 paths
        // in two batches of 2, the events are (4, 2) and (4, 4).
        counter.element += paths.size
        viewModel.sizeLiveData.postValue(
            ProgressEvent(
                items.size,
                counter.element
            )
        )
    }

}
