package junk.scan

import java.io.File
import java.io.FileFilter

/**
 * Accepts directories and files with common junk-file extensions
 * (`.log`, `.tmp`, `.apk` and `.xlog`).
 */
class JunkFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        val name = pathname.name
        // Directories pass so the caller can descend; matching is case-sensitive, so `.LOG` is
        // excluded.
        return pathname.isDirectory
            || name.endsWith(".log")
            || name.endsWith(".tmp")
            || name.endsWith(".apk")
            || name.endsWith(".xlog")
    }
}
