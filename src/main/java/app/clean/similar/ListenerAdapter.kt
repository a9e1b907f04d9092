package app.clean.similar

import android.content.Context
import app.batch.DeleteCallback
import com.talvelor.clean.global.database.db.CleanDatabase

/** Removes the similar-photo rows of each batch of paths; the target is a Context. */
class ListenerAdapter(private val target: Any) : DeleteCallback {

    /**
     * Requires the target to be a Context. Removes the junk rows for the given list.
     */
    override fun accept(list: List<String>) {
            CleanDatabase.getInstance(target as Context).getJunkDao().deleteByPaths(list)
    }
}
