package app.datastore2

import preffile.DrawableLoader

class DataStoreCreator(@JvmField val owner: DataStoreHolder) : () -> Any {

    override fun invoke(): Any {
        val prefsOwner = owner
        // This throws NullPointerException if AppContextHolder.context was never set.
        val context = prefsOwner.contextHolder.context!!
        return DrawableLoader.create(context, prefsOwner.fileName)
    }
}
