package app.clean.similar2

import app.batch.GenericListConsumer
import app.similar.entity.SimilarItem
import com.talvelor.clean.global.database.db.CleanDatabase
import com.talvelor.clean.similar.SimilarActivity

/**
 * Collects the stored rows of each batch of key paths: first is the activity, second the list
 * that gathers the rows.
 */
class SimilarResultCollector(
    val first: Any,
    val second: Any
) : GenericListConsumer
{

    override fun <T> accept(paths: List<T>)
    {
        val junkDao = CleanDatabase.getInstance(first as SimilarActivity).junkDao
        val junkItems = junkDao.getByKeyPaths(paths)
        // Matching junk entries accumulate in second across calls; an empty result adds nothing.
        if (!junkItems.isEmpty())
        {
            (second as ArrayList<SimilarItem>).addAll(junkItems)
        }
    }
}
