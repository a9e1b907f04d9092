/*
 * Writes each batch passed to accept back to the junk table through updateAll, opening the
 * database with storage as its Context.
 */
package app.clean.similar

import android.content.Context
import app.batch.GenericListConsumer
import app.similar.entity.SimilarItem
import com.talvelor.clean.global.database.db.CleanDatabase

/**
 * Mode 0 keeps a Context for database updates. Mode 1 keeps a HashMap used by toString.
 */
class ItemRegistry(private val mode: Int, private var storage: Any) : GenericListConsumer {

    /**
     * Mode 1 with an empty map, so toString prints that map; create() returns this form.
     */
    constructor() : this(1, HashMap<String, Any>())

    constructor(context: Context) : this(0, context)

    override fun <T> accept(list: List<T>) {
        // The list is cast unchecked to SimilarItem rows before the update.
        CleanDatabase.getInstance(storage as Context).getJunkDao().updateAll(list as List<SimilarItem>)
    }

    companion object {
        fun create(): ItemRegistry {
            return ItemRegistry()
        }
    }

    override fun toString(): String {
        return when (mode) {
            1 -> storage.toString()
            else -> super.toString()
        }
    }
}
