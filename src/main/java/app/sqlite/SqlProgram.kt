/*
 * Closeable program whose bind calls each set one positional argument by index, as text, integer,
 * blob, double or null.
 */
package app.sqlite

import java.io.Closeable

interface SqlProgram : Closeable {
    fun bindString(index: Int, value: String?)
    fun bindLong(index: Int, value: Long)
    fun bindBlob(index: Int, value: ByteArray?)
    fun bindDouble(index: Int, value: Double)
    fun bindNull(index: Int)
}
