package app.log;

import android.content.Context;
import android.text.TextUtils;

import ag.d_2;

import app.MainApplication;

import e5.c_2;

import f5.b_2;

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
            if (!file.isDirectory()) {
                file.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    public static void init(Context context) {
        // Double-checked locking; the volatile flag makes the first check visible across threads
        // and the lock prevents configuring twice.
        if (!initialized) {
            synchronized (AppLogger.class) {
                if (!initialized) {
                    e5.a_2.a_3 configBuilder = new e5.a_2.a_3();
                    configBuilder.a = "lock3Log";
                    e5.a_2 config = configBuilder.a();
                    p5.a_2.a_3 printerBuilder = new p5.a_2.a_3(AppLogger.getLogDir(context));
                    printerBuilder.b = new s5.a_2() {
                        @Override
                        public final String c() {
                            return "crash.log";
                        }
                    };
                    printerBuilder.d = new d_2();
                    printerBuilder.e = new b_2();
                    c_2.b(config, printerBuilder.a());
                    // Set only after configuration succeeds, so a failure leaves init to be
                    // retried on the next call.
                    initialized = true;
                }
            }
        }
    }

    public static void log(String str) {
        // Null or empty messages are dropped; any Exception or Error while logging is printed and
        // swallowed so logging never crashes the caller.
        if (!TextUtils.isEmpty(str)) {
            try {
                AppLogger.init(MainApplication.appContext);
                str = new StringBuilder().append(((SimpleDateFormat) dateFormat.get()).format(new Date())).append(": ").append(str).toString();
                c_2.a(str);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e2) {
                e2.printStackTrace();
            }
        }
    }
}
