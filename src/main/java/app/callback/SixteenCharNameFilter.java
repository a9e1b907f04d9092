/*
 * Accepts files whose whole name, extension included, is exactly 16 characters; getFolders counts
 * stored files with it.
 */
package app.callback;

import java.io.File;
import java.io.FileFilter;

public final class SixteenCharNameFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.getName().length() == 16;
    }
}
