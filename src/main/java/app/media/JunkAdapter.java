package app.media;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Where MediaLibrary looks for media on storage, and where the app's own files lie.
 */
public final class JunkAdapter {
    private static final String[] PUBLIC_DIRS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOWNLOADS};

    /** The app's own external files folder, or null when storage is not mounted. */
    public static String getPrivatePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getAbsolutePath();
    }

    /** The public media folders and the visible folders directly inside them. */
    public static CopyOnWriteArrayList getScanPaths() {
        CopyOnWriteArrayList paths = new CopyOnWriteArrayList();
        for (String type : PUBLIC_DIRS) {
            File dir = Environment.getExternalStoragePublicDirectory(type);
            paths.add(dir.getAbsolutePath());
            File[] children = dir.listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (child.isDirectory() && !child.getName().startsWith(".")) {
                    paths.add(child.getAbsolutePath());
                }
            }
        }
        return paths;
    }
}
