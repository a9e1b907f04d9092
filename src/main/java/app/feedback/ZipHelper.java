/*
 * Writes a zip archive from a list of path strings, recursing into directories so each file
 * becomes an entry named by its path below the listed item. zipFiles opens one ZipOutputStream and
 * hands each path to addToZip, which appends entries to that stream. The remaining static methods
 * are standalone collection helpers with no shared state.
 */
package app.feedback;

import app.toast.ToastUtils;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipHelper {
    public static final ZipHelper INSTANCE = new ZipHelper();

    public static Object firstOrDefault(Sequence<Object> source, String defaultValue) {
        Iterator<Object> iterator = source.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    /**
     * A List has its last index read directly, and an empty one throws NoSuchElementException; any
     * other iterable is walked to its end, and an empty one throws the same exception from the
     * first next().
     */
    public static Object lastElement(Iterable iter) {
        if (iter instanceof List) {
            List list = (List) iter;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator iterator = iter.iterator();
        Object next;
        do {
            next = iterator.next();
        } while (iterator.hasNext());
        return next;
    }

    /**
     * Scans indexes from the end down to retainEnd + 1, dropping those shouldRemove accepts, then
     * removes retainEnd - 1 down to retainStart unconditionally, keeping index retainEnd. Going
     * downward keeps unvisited indexes valid after each removal. Example: six elements,
     * retainStart 1, retainEnd 3: indexes 5 and 4 are tested, then 2 and 1 are removed.
     */
    public static void removeMatching(List elements, Function1<Object, Boolean> shouldRemove,
                                      int retainStart, int retainEnd) {
        int i = elements.size() - 1;
        while (i > retainEnd) {
            if (shouldRemove.invoke(elements.get(i))) {
                elements.remove(i);
            }
            i--;
        }
        for (i = retainEnd - 1; i >= retainStart; i--) {
            elements.remove(i);
        }
    }

    /**
     * Entry names are parentPath plus a separator plus the file name: "logs" and "a.txt" give
     * "logs" + File.separator + "a.txt", while an empty or blank parent gives just "a.txt".
     */
    public static boolean addToZip(ZipOutputStream zipOutputStream, File file, String parentPath) throws IOException {
        StringBuilder builder = new StringBuilder().append(parentPath);
        // Only a non-blank parent path is followed by a separator
        String separator = "";
        if (parentPath != null) {
            for (int i = 0; i < parentPath.length(); i++) {
                if (!Character.isWhitespace(parentPath.charAt(i))) {
                    separator = File.separator;
                    break;
                }
            }
        }
        builder.append(separator);
        builder.append(file.getName());
        String currentPath = builder.toString();
        if (!file.isDirectory()) {
            InputStream inputStream = null;
            try {
                inputStream = new BufferedInputStream(new FileInputStream(file));
                ZipEntry zipEntry = new ZipEntry(currentPath);
                zipEntry.setComment(null);
                zipOutputStream.putNextEntry(zipEntry);
                // Copies in 8192-byte chunks until read returns -1; the entry is closed before the
                // next putNextEntry can start another one.
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = inputStream.read(buffer, 0, 8192);
                    if (read == -1) {
                        break;
                    }
                    zipOutputStream.write(buffer, 0, read);
                }
                zipOutputStream.closeEntry();
            } catch (Throwable th) {
                if (inputStream != null) {
                    inputStream.close();
                }
                throw th;
            }
            inputStream.close();
        } else {
            File[] listFiles = file.listFiles();
            // A directory that cannot be listed or has no children still gets an entry, named with
            // a trailing slash, so it appears in the archive.
            if (listFiles == null || !(true ^ (listFiles.length == 0))) {
                ZipEntry dirEntry = new ZipEntry(currentPath + "/");
                dirEntry.setComment(null);
                zipOutputStream.putNextEntry(dirEntry);
                zipOutputStream.closeEntry();
                return true;
            }
            // Children get this directory's entry path as their parent, so the entry names mirror
            // the layout on disk.
            for (File child : listFiles) {
                if (!addToZip(zipOutputStream, child, currentPath)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A null zipPath writes nothing. The stream is finished and closed on both normal and failing
     * exits, and any IOException reaches the caller after that.
     */
    public static void zipFiles(String zipPath, ArrayList filePaths) throws IOException {
        if (zipPath != null) {
            ZipOutputStream zipOutputStream = null;
            try {
                zipOutputStream = new ZipOutputStream(new FileOutputStream(zipPath));
                Iterator it = filePaths.iterator();
                while (it.hasNext()) {
                    File parent;
                    String filePath = (String) it.next();
                    boolean isNullOrBlank = true;
                    if (filePath != null) {
                        int length = filePath.length();
                        for (int i = 0; i < length; i++) {
                            if (!Character.isWhitespace(filePath.charAt(i))) {
                                isNullOrBlank = false;
                                break;
                            }
                        }
                    }
                    if (isNullOrBlank) {
                        parent = null;
                    } else {
                        parent = new File(filePath);
                    }
                    if (!addToZip(zipOutputStream, parent, "")) {
                        break;
                    }
                }
            } catch (Throwable th) {
                if (zipOutputStream != null) {
                    zipOutputStream.finish();
                    zipOutputStream.close();
                }
                throw th;
            }
            zipOutputStream.finish();
            zipOutputStream.close();
        }
    }

    public void showMessage() {
        // Shows a warning toast built from a string resource id.
        ToastUtils.showWarningRes(2131820655);
    }
}
