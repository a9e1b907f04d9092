package app.media;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.file.CopyOption;

public final class FileMover {
    /**
     * On API 26+, moves through app.common.FileMover; older versions rename and return null on failure.
     */
    public static String moveFile(File file, File target) throws IOException {
        if (Build.VERSION.SDK_INT >= 26) {
            app.common.FileMover.moveFile(file.toPath(), target.toPath(), new CopyOption[0]);
            return target.getPath();
        } else if (file.renameTo(target)) {
            return target.getPath();
        } else {
            return null;
        }
    }
}
