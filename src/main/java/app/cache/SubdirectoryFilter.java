/*
 * File filter that keeps directories and rejects every other kind of entry.
 */
package app.cache;

import java.io.File;
import java.io.FileFilter;

// 子目录过滤器
public final class SubdirectoryFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isDirectory();
    }
}
