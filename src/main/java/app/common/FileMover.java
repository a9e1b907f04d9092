/*
 * Thin wrappers: one moves a file with Files.move using the caller's copy options, and the other
 * clears the decoded output color space on a BitmapFactory.Options.
 */
package app.common;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileMover {
    public static void moveFile(Path tempFile, Path targetFile, CopyOption[] options) throws IOException {
        Files.move(tempFile, targetFile, options);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }
}
