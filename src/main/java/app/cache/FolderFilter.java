/*
 * Directory-only file filter: accept returns true just for entries that are directories.
 */
package app.cache;

import java.io.File;
import java.io.FileFilter;

public final class FolderFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        // 只选择子目录
        return file.isDirectory();
    }
}
