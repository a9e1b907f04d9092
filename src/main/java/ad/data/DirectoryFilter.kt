/*
 * A FileFilter passed to listFiles, so that resolvePath caches only subdirectories.
 */
package ad.data

import java.io.File
import java.io.FileFilter

internal class DirectoryFilter : FileFilter {
    public override fun accept(file: File): Boolean {
        return file.isDirectory()
    }
}
