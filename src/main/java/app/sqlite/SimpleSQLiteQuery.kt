package app.sqlite

/**
 * Fixed SQL text; getSql returns it as given and bindTo binds nothing.
 */
class SimpleSQLiteQuery(val query: String) : SqlQuery {
    override fun getSql(): String {
        return query
    }

    override fun bindTo(statement: SqlProgram) {
        // A plain query has no arguments to bind.
    }

    class PlaceholderHolder
}
