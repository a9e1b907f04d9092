/*
 * Looks up stored junk rows whose key path is in the given list and appends the matches to the
 * shared results list. The list is cast to strings without a check.
 */
package app.lock.callbacks

import app.batch.GenericListConsumer
import app.similar.entity.SimilarItem
import com.talvelor.clean.global.database.db.CleanDatabase
import com.talvelor.clean.home.CleanHomeActivity
import java.util.ArrayList

class JunkPathAdder(
    private val activity: CleanHomeActivity,
    private val results: ArrayList<SimilarItem>
) : GenericListConsumer {
    override fun <T> accept(cachedList: List<T>) {
        @Suppress("UNCHECKED_CAST")
        val typedItems = cachedList as List<String>
        val existingItems = CleanDatabase.getInstance(activity).getJunkDao().getByKeyPaths(typedItems)
        // With no matches, results is left unchanged.
        if (existingItems.isNotEmpty()) {
            results.addAll(existingItems)
        }
    }
}
