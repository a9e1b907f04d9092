/*
 * Maps a database row to a pair of its "a" and "b" values as strings, and totals the bytes under a
 * file or directory by recursing through its children. getDirectorySize returns 0 for a missing
 * path and the file's own length for a plain file. For a directory it returns its own length plus
 * the sizes of all children that are not links.
 */
package app.junk

import app.db.RowMapper
import java.io.File

object JunkSizeCalculator : RowMapper<Pair<String, String>> {
    /**
     * A missing key or null value becomes the text "null", because string templates render null
     * that way.
     */
    override fun map(dataMap: HashMap<String, Any?>): Pair<String, String> {
        return Pair("${dataMap["a"]}", "${dataMap["b"]}")
    }

    fun getDirectorySize(file: File): Long {
        var size = 0L
        if (!file.exists()) {
            return size
        }
        if (file.isDirectory) {
            if (file.exists() && file.isDirectory) {
                val listFiles = file.listFiles()
                // When listFiles returns null, the directory counts as one entry of its own length
                // and nothing below it is visited.
                if (listFiles == null) {
                    size += file.length()
                } else {
                    // The directory entry's own length is counted once, before its children are
                    // added.
                    val length = file.length()
                    var size2 = size + length
                    for (file2 in listFiles) {
                        try {
                            if (file2 == null) {
                                throw NullPointerException("File must not be null")
                            }
                            // Each child is rebuilt against its parent's canonical path, so a
                            // linked parent no longer makes the paths differ. Only a link at the
                            // child itself makes its canonical and absolute files differ below.
                            val file2Path = (if (file2.parent != null) {
                                File(file2.parentFile.canonicalFile, file2.name)
                            } else {
                                file2
                            })
                            // symbolic links are skipped
                            size2 = if (file2Path.canonicalFile != file2Path.absoluteFile) continue else size2 + getDirectorySize(
                                file2
                            )
                            // stop once the running total has overflowed
                            if (size2 < 0L) {
                                // A negative total means the Long sum wrapped past Long.MAX_VALUE,
                                // and that wrapped value is returned as is to the caller,
                                // including a recursive one.
                                return size2
                            }
                        } catch (e: Exception) {
                            // A child that fails to resolve or measure is logged and skipped, and
                            // the total keeps what was summed so far.
                            e.printStackTrace()
                        }
                    }
                    size = size2
                }
            }
        } else {
            size += file.length()
        }
        return size
    }

}
