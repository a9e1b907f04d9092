package app.db

/**
 * A column's SQL type with its constraints, as written into CREATE TABLE; `+` appends one more.
 */
class ColumnType(private val sql: String) {
    operator fun plus(modifier: ColumnType): ColumnType = ColumnType("$sql $modifier")

    override fun toString(): String = sql
}

/** The column types and constraints the app's own tables use. */
object ColumnTypes {
    @JvmField val INTEGER = ColumnType("INTEGER")
    @JvmField val TEXT = ColumnType("TEXT")
    @JvmField val PRIMARY_KEY = ColumnType("PRIMARY KEY")
    @JvmField val NOT_NULL = ColumnType("NOT NULL")
    @JvmField val UNIQUE = ColumnType("UNIQUE")
}
