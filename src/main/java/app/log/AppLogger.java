/*
 * Writes timestamped info messages through XLog into a single crash.log file under the app's files
 * directory. init configures XLog once per process, using double-checked locking on a volatile
 * flag. log calls init itself before every write, so callers need no setup order. Empty messages
 * are dropped, and failures are printed rather than thrown.
 */
package app.log;

import android.content.Context;
import android.text.TextUtils;

import app.MainApplication;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.clean.NeverCleanStrategy;
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class AppLogger {
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
     */
    public static final ThreadLocal dateFormat;
    public static volatile boolean initialized;

    static {
        dateFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            }
        };
    }

    public static String getLogDir(Context context) {
        File file = new File(new StringBuilder().append(context.getFilesDir().getAbsolutePath()).append(File.separator).append("log").toString());
        if (!file.exists()) {
            file.mkdirs();
            // Retries mkdirs once if the first call did not leave a directory. The path is
            // returned whether or not creation succeeded.
            if (!file.isDirectory()) {
                file.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    public static void init(Context context) {
        // The unsynchronized check skips the lock once setup is done. The second check inside the
        // lock stops two threads that both passed the first check from initializing XLog twice.
        if (!initialized) {
            synchronized (AppLogger.class) {
                if (!initialized) {
                    LogConfiguration config = new LogConfiguration.Builder().tag("lock3Log").build();
                    // A fixed file name and a never-clean strategy send every message to the same
                    // file, and the printer never removes it.
                    FilePrinter printer = new FilePrinter.Builder(AppLogger.getLogDir(context))
                            .fileNameGenerator(new ChangelessFileNameGenerator("crash.log"))
                            .cleanStrategy(new NeverCleanStrategy())
                            .flattener(new ClassicFlattener())
                            .build();
                    XLog.init(config, printer);
                    // The flag is set only after XLog.init returns, so a failed setup leaves it
                    // false and a later call tries again.
                    initialized = true;
                }
            }
        }
    }

    public static void log(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                AppLogger.init(MainApplication.appContext);
                // Prefixes the message with the current time in the pattern above, followed by a
                // colon and a space.
                str = new StringBuilder().append(((SimpleDateFormat) dateFormat.get()).format(new Date())).append(": ").append(str).toString();
                XLog.i(str);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e2) {
                e2.printStackTrace();
            }
        }
    }
}
