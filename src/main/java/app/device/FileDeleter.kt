package app.device

import java.io.File

/** Removes junk from the disk. */
object FileDeleter {
    /** Deletes the file, or the folder with everything in it; true when nothing is left. */
    @JvmStatic
    fun deleteFile(file: File): Boolean = file.deleteRecursively()
}
