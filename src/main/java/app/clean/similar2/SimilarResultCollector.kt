package app.clean.similar2

import app.batch.CollectCallback
import app.clean.model.CleanItems
import app.clean.model.CleanItemsPair
import app.provider.Provider
import app.tasks3.Supplier
import com.talvelor.clean.global.database.db.CleanDatabase
import com.talvelor.clean.similar.SimilarActivity

/**
 * The roles of first and second depend on the call. onCollected treats them as the activity and a
 * path list; get treats both as Providers.
 */
class SimilarResultCollector(
    val first: Any,
    val second: Any
) : CollectCallback, Supplier
{

    override fun onCollected(paths: List<String>)
    {
        val junkDao = CleanDatabase.getInstance(first as SimilarActivity).junkDao
        val junkItems = junkDao.getByKeyPaths(paths)
        // Matching junk entries accumulate in second across calls; an empty result adds nothing.
        if (!junkItems.isEmpty())
        {
            (second as ArrayList<String>).addAll(junkItems)
        }
    }

    override fun get(): Any
    {
        val items = (first as Provider<*>).get() as CleanItems
        val otherItems = (second as Provider<*>).get() as CleanItems
        return CleanItemsPair(items, otherItems)
    }
}
