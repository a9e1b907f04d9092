/*
 * Writes timestamped info lines through XLog into one file under the app's files directory, and
 * sends exceptions to Crashlytics. writeLog reads the remote "use_log" flag (default true, not
 * read when the context is null), lazily runs initLogger, prefixes the text with a millisecond
 * timestamp and logs it. Any error in that path is printed and swallowed, so callers never see a
 * logging failure.
 */
package app.common;

import android.content.Context;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.m3u8.AppConfig;
import config.RemoteConfig;

public final class AppLogger {
	public static AppLogger instance;
	public static boolean loggerInitialized = false;

	public static synchronized AppLogger getInstance() {
		if (instance == null) {
			instance = new AppLogger();
		}
		return instance;
	}

	public static void initLogger(Context context) {
		if (!loggerInitialized) {
			// Every line written through XLog carries the tag "i".
			final LogConfiguration logConfig = new LogConfiguration.Builder().tag("i").build();
			if (ElapsedClock.INSTANCE == null)
				ElapsedClock.INSTANCE = new ElapsedClock();
			// The folder is created only when missing, and mkdirs is tried a second time if the
			// first call did not leave a directory.
			File logDir = new File(context.getFilesDir() + "/log/");
			if (!logDir.exists()) {
				logDir.mkdirs();
				if (!logDir.isDirectory()) {
					logDir.mkdirs();
				}
			}
			String DIR_LOG = logDir.getAbsolutePath();
			final FilePrinter.Builder printerBuilder = new FilePrinter.Builder(DIR_LOG);
			// log file name
			printerBuilder.fileNameGenerator(new FileNameGenerator() {
				@Override
				public boolean isFileNameChangeable() {
					return false;
				}

				@Override
				public String generateFileName(int logLevel, long timestamp) {
					if (ElapsedClock.INSTANCE == null)
						ElapsedClock.INSTANCE = new ElapsedClock();
					return "crash.log";
				}
			});
			XLog.init(logConfig, printerBuilder.build());
		}
		// initLogger does nothing after this flag is set, so XLog.init runs at most once per
		// process.
		loggerInitialized = true;
	}

	public static synchronized void writeLog(Context context, String text) {
		try {
			String logTag = AppSettings.logTag;
			boolean enabled = true;
			if(context != null)
				enabled = RemoteConfig.getInstance().getBoolean(context, "use_log", true);

			if (enabled) {
				initLogger(context);

				// save to file
				// add timestamp
				String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(System.currentTimeMillis()));
				text = time + ": " + text;
				XLog.i(text);
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	public static void logException(Exception exception) {
		try {
			// Recorded as a non-fatal report; a Crashlytics failure is printed rather than thrown.
			FirebaseCrashlytics.getInstance().recordException(exception);
		}catch(Throwable t){
			t.printStackTrace();
		}
	}

}
