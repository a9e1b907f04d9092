/*
 * Pairs SQL text with a step that binds its arguments onto a SqlProgram.
 */
package app.sqlite

interface SqlQuery {
    fun getSql(): String
    fun bindTo(statement: SqlProgram)
}
