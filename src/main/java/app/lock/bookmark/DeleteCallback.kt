package app.lock.bookmark

/** Takes the paths whose records are to be deleted. */
fun interface DeleteCallback {
    fun onDelete(paths: List<String>)
}
