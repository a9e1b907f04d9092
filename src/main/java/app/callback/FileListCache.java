/*
 * Caches the absolute paths of the regular files in a given array, as a map from path to 1. It
 * reuses the map until the private directory's modification time or the array length changes.
 * Holder creates one shared instance on first use, and the synchronized getter keeps concurrent
 * callers from rebuilding the map at the same time.
 */
package app.callback;

import app.download4.DownloadTaskHelper;
import app.log.AppLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class FileListCache {

    /**
     * Modification time of the private directory when the map was last built.
     */
    public long lastModified;

    /**
     * Maps each regular file's absolute path to 1; null when nothing is cached.
     */
    public HashMap cachedPaths;

    public synchronized Map<String, Integer> getFilePaths(File[] files) {
        // A null or empty array drops the cache and returns null.
        if (files == null || files.length == 0) {
            if (this.cachedPaths != null) {
                this.cachedPaths.clear();
                this.cachedPaths = null;
            }
            return null;
        }
        File dir = DownloadTaskHelper.getPrivateDir();
        boolean reset = cachedPaths != null && cachedPaths.size() != files.length;
        boolean loggerInitialized = AppLogger.initialized;
        // Rebuild when nothing is cached, the directory changed or the file count differs
        boolean needReload =
                cachedPaths == null
                        || this.lastModified != dir.lastModified()
                        || reset;
        if (needReload) {
            this.cachedPaths = new HashMap(files.length);
            for (File file : files) {
                // Directories and other non-files are left out of the map.
                if (file.isFile()) {
                    this.cachedPaths.put(file.getAbsolutePath(), Integer.valueOf(1));
                }
            }
            // Recorded after the build, so a later call with an unchanged directory and array
            // length reuses the map.
            this.lastModified = dir.lastModified();
        }
        // The cached map itself is returned, so a caller holding it sees it emptied when a later
        // call gets an empty array.
        return this.cachedPaths;
    }

    public static final class Holder {
        /**
         * Created when Holder is first accessed.
         */
        public static final FileListCache INSTANCE = new FileListCache();
    }
}
