package app.db

/** Turns one row, given as column name to value, into a T. */
interface RowMapper<T> {
    fun map(dataMap: HashMap<String, Any?>): T
}
