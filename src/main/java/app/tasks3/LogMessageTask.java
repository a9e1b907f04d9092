package app.tasks3;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.common.util.ProcessUtils;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzib;
import com.google.android.gms.measurement.internal.zzpo;

import java.util.Objects;

import app.util.SizeCalculator;

public final class LogMessageTask implements Runnable {
    public final int level;
    public final String message;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final zzgt logger;

    public LogMessageTask(zzgt logger, int level, String message, Object arg1, Object arg2, Object arg3) {
        this.level = level;
        this.message = message;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        Objects.requireNonNull(logger);
        this.logger = logger;
    }

    @Override
    public final void run() {
        char mode;
        zzgt logger = this.logger;
        ConfigState configState = ((zzib) logger.a).e;
        zzib.j(configState);
        if (!configState.initialized) {
            Log.println(6, logger.t(), "Persisted config not initialized. Not logging error/warn");
            return;
        }
        if (logger.c == '\u0000') {
            zzal appState = ((zzib) logger.a).d;
            if (appState.e == null) {
                synchronized (appState) {
                    if (appState.e == null) {
                        zzib logger2 = (zzib) appState.a;
                        ApplicationInfo applicationInfo = logger2.a.getApplicationInfo();
                        String currentProcess = ProcessUtils.getMyProcessName();
                        if (applicationInfo != null) {
                            String processName = applicationInfo.processName;
                            appState.e = processName != null && processName.equals(currentProcess);
                        }
                        if (appState.e == null) {
                            appState.e = Boolean.TRUE;
                            zzgt logger1 = logger2.f;
                            zzib.l(logger1);
                            logger1.f.a("My process not in the list of running processes");
                        }
                    }
                }
            }
            if (appState.e.booleanValue()) {
                mode = 'C';
            } else {
                mode = 'c';
            }
            logger.c = mode;
        }
        if (logger.d < 0L) {
            ((zzib) logger.a).d.o();
            logger.d = 130000L;
        }
        int level = this.level;
        char mode2 = logger.c;
        long interval = logger.d;
        String message = this.message;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        char code = "01VDIWEA?".charAt(level);
        String formatted = zzgt.u(true, message, arg1, arg2, arg3);
        int capacity = SizeCalculator.total(String.valueOf(code).length() + 1, String.valueOf(mode2).length(),
                String.valueOf(interval).length(), 1);
        int length = formatted.length();
        String entry = new StringBuilder(capacity + length).append("2").append(code).append(mode2).append(interval).append(":")
                .append(formatted).toString();
        if (entry.length() > 1024) {
            entry = entry.substring(0, 1024);
        }
        zzhe configEntry = configState.errorRecord;
        if (configEntry != null) {
            ConfigState entryConfig = configEntry.e;
            entryConfig.j();
            if (configEntry.e.getPreferences().getLong(configEntry.a, 0L) == 0L) {
                configEntry.a();
            }
            if (entry == null) {
                entry = "";
            }
            SharedPreferences preferences = entryConfig.getPreferences();
            String countKey = configEntry.b;
            long count = preferences.getLong(countKey, 0L);
            String valueKey = configEntry.c;
            if (count <= 0L) {
                SharedPreferences.Editor editor = entryConfig.getPreferences().edit();
                editor.putString(valueKey, entry);
                editor.putLong(countKey, 1L);
                editor.apply();
                return;
            }
            // Keeps a single stored entry, replaced with a chance of about 1 / (count + 1)
            zzpo generator = ((zzib) entryConfig.a).i;
            zzib.j(generator);
            long randomValue = generator.g0().nextLong() & 9223372036854775807L;
            long newCount = count + 1L;
            long threshold = Long.MAX_VALUE / newCount;
            SharedPreferences.Editor editor = entryConfig.getPreferences().edit();
            if (randomValue < threshold) {
                editor.putString(valueKey, entry);
            }
            editor.putLong(countKey, newCount);
            editor.apply();
        }
    }
}
