/*
 * Looks up the junk-table rows for each batch of key paths and appends them to a caller-owned
 * list, so the results of all batches gather in one list.
 */
package app.clean.similar

import android.content.Context
import app.batch.GenericListConsumer
import app.similar.entity.SimilarItem
import com.talvelor.clean.global.database.db.CleanDatabase

class SimilarPathCollector(private val context: Context, private val list: ArrayList<SimilarItem>) :
    GenericListConsumer {

    override fun <T> accept(pathList: List<T>) {
        val junkDao = CleanDatabase.getInstance(context).getJunkDao()
        val similarItemList = junkDao.getByKeyPaths(pathList as List<String>)

        if (similarItemList.isNotEmpty()) {
            list.addAll(similarItemList)
        }
    }
}
