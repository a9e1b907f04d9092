package app.clean.similar

import android.content.Context
import app.util5.NoOpCacheHelper
import app.batch.GenericListConsumer
import app.similar.entity.SimilarItem
import com.talvelor.clean.global.database.db.CleanDatabase
import org.apache.http.config.Registry

/**
 * Mode 0 keeps a Context for database updates. Mode 1 keeps a HashMap used by register, toRegistry
 * and toString.
 */
class ItemRegistry(private val mode: Int, private var storage: Any) : GenericListConsumer {

    constructor() : this(1, HashMap<String, Any>())

    constructor(context: Context) : this(0, context)

    /**
     * Works only when storage is a Context, that is, the Context constructor.
     */
    override fun <T> accept(list: List<T>) {
        CleanDatabase.getInstance(storage as Context).getJunkDao().updateAll(list as List<SimilarItem>)
    }

    companion object {
        fun create(): ItemRegistry {
            return ItemRegistry()
        }
    }

    fun toRegistry(): Registry<*> {
        return Registry(storage as MutableMap<String?, Any?>)
    }

    /**
     * IDs are lowercased, so IDs that differ only by case overwrite each other. A repeated ID
     * replaces the earlier item.
     */
    fun register(item: Any?, id: String) {
        require(id.isNotEmpty()) { "ID may not be empty" }
        NoOpCacheHelper.notNull(item, "Item")
        (storage as HashMap<String, Any?>).put(id.lowercase(), item)
    }

    override fun toString(): String {
        // Only mode 1 prints the map contents.
        return when (mode) {
            1 -> storage.toString()
            else -> super.toString()
        }
    }
}
