/*
 * Keeps directories that are not hidden and are not named android in any letter case.
 */
package junk.scan

import java.io.File
import java.io.FileFilter

class NonHiddenDirFilter : FileFilter {
    override fun accept(file: File): Boolean =
        file.isDirectory
            && file.name.lowercase() != "android"
            && !file.name.startsWith(".")
}
