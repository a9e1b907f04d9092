/*
 * Acts as a future resolver, as a delete callback for SimilarActivity and as a listener callback
 * that passes the owner on. attachCompleter stores the completer on the owner, onDelete flags the
 * found rows in the junk database, and invoke hands the owner to the listener.
 */
package app.ui.listener

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.batch.DeleteCallback
import app.similar.entity.SimilarItem
import com.talvelor.clean.global.database.db.CleanDatabase
import com.talvelor.clean.similar.SimilarActivity

class SimilarListHandler(val owner: Any) : A1.o_2.a_2<x1.x_2.c_2>, DeleteCallback,
    CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        // The returned string is only the future's debug label. The owner must be a K_2, whose f
        // then holds the completer.
        return "RequestCompleteFuture".also { (owner as g0.K_2).f = completer }
    }

    /**
     * Every row found for the list is flagged (otherValueInt = 1) and written back. An empty result still
     * reaches updateAll, with an empty list.
     */
    override fun onDelete(list: List<*>) {
        val activity = this.owner as SimilarActivity
        val keysBySitesId = CleanDatabase.getInstance(activity).junkDao().findAll(list)
        if (keysBySitesId.isNotEmpty()) {
            for (i in keysBySitesId.indices) {
                (keysBySitesId[i] as SimilarItem).otherValueInt = 1
            }
        }
        CleanDatabase.getInstance(activity).junkDao().updateAll(keysBySitesId)
    }

    override fun invoke(listener: x1.x_2.c_2) {
        listener.onCues((this.owner as z1.b_2))
    }
}
