/*
 * Keeps only directories whose names do not start with a dot.
 */
package junk.scan

import java.io.File
import java.io.FileFilter

class VisibleDirFilter : FileFilter {
    override fun accept(file: File): Boolean =
        file.isDirectory && !file.name.startsWith(".")
}
