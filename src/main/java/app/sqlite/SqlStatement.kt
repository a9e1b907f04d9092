/*
 * Extends SqlProgram with two run calls, one returning a Long and one an Int.
 */
package app.sqlite

interface SqlStatement : SqlProgram {
    fun executeInsert(): Long
    fun executeUpdateDelete(): Int
}
