/*
 * Static wrappers that build a channel-bound Notification.Builder for the download service and
 * apply a set of POSIX permissions to a file path.
 */
package app.download3;

import android.app.Notification;

import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;

public final class DownloadCompat {
  public static Notification.Builder createBuilder(FileDownloadService context, String channelId) {
    return new Notification.Builder(context, channelId);
  }

  /**
   * The raw set is passed straight through, so its elements must be PosixFilePermission values.
   */
  public static void setPermissions(Path path, HashSet hashSet) throws IOException {
    Files.setPosixFilePermissions(path, hashSet);
  }

}
