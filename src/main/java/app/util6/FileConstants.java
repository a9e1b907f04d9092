package app.util6;

import java.io.File;

/** File helpers: sizes of files and folders, and deleting a file or a whole folder. */
public final class FileConstants {
    /** The mode that files are opened with (Context.MODE_PRIVATE). */
    public static int mode = 0;

    private FileConstants() {
    }

    /** Deletes a file, or a folder with all that it holds. Null or missing: nothing to do, true. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean delete(File file) {
        return deleteFile(file);
    }

    /** Removes a temporary file once its content has been read; a null file is skipped. */
    public static boolean checkFile(File file) {
        return deleteFile(file);
    }

    /** The size in bytes of a file, or of all the files in a folder; 0 when it does not exist. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += getFileSize(child);
            }
        }
        return total;
    }
}
