package app.tasks2

/** Deletes the records named by the given keys. */
fun interface DeleteCallback {
    fun onDelete(list: List<*>?)
}
