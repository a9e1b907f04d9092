/*
 * Runs one pass of the intruder email job. It loads intruder records after a cutoff time and hands
 * them to sendIntruderEmail. On success it calls deleteExpired with the same cutoff and schedules
 * the next pass after the configured interval. Every other outcome, including an exception, clears
 * the shared sending flag so that checkAndSchedule can start a new pass.
 */
package app.intruder.alert;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import app.adconfig.AdConfig;
import app.log.AppLogger;
import app.MainApplication;
import app.db.entity.IntruderInfo;
import app.util.ProtoFactory;

import com.talvelor.bases.database.db.LockDatabase;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IntruderCheckTask implements Runnable {
    @Override
    public final void run() {
        AtomicBoolean sending = IntruderEmailSender.sending;
        try {
            MMKV lastSendStore = ProtoFactory.store;
            long lastSendTime = lastSendStore == null ? 0 : lastSendStore.d(0, "last_send_intruder_email_time");
            MMKV openTimeStore = ProtoFactory.store;
            // The cutoff is the later of the two stored times, and a missing store reads as 0. For
            // example, a last send of 1000 and an open time of 5000 give a cutoff of 5000.
            long since = Math.max(lastSendTime, openTimeStore != null ? openTimeStore.d(0, "send_intruder_email_open_time") : 0);
            long currentTimeMillis = System.currentTimeMillis();
            List<IntruderInfo> loadRecords = HistoryHelper.loadRecords(since);
            if (loadRecords.isEmpty()) {
                boolean loggerReady = AppLogger.initialized;
                sending.set(false);
            } else if (IntruderEmailSender.sendIntruderEmail(loadRecords, currentTimeMillis)) {
                Context context = MainApplication.appContext;
                try {
                    LockDatabase.getInstance(context).lockDao().deleteExpired(since);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                boolean loggerReady = AppLogger.initialized;
                // The sending flag stays set here. scheduleSend clears it only if posting fails or
                // the interval is not positive.
                IntruderEmailSender.scheduleSend(AdConfig.getIntruderSendMailInterval(), true);
            } else {
                boolean loggerReady = AppLogger.initialized;
                sending.set(false);
            }
        } catch (Exception e) {
            e.getMessage();
            boolean loggerReady = AppLogger.initialized;
            sending.set(false);
        }
    }
}
