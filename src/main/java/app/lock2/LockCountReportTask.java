/*
 * Rescans apps through LockManager.scanApps, then reports how many apps were locked and unlocked
 * as bucketed events, once store.a for "is_first_into_home" (default true) gives false. After
 * reporting it resets both counters to 0. While is_report_new_user reads true, the "new" tags are
 * used and that flag is then written false through store.m; otherwise the "old" tags are used.
 */
package app.lock2;

import android.content.Context;

import app.MainApplication;
import app.analytics2.LockReporter;
import app.bundle.BundleCodec;
import app.util.ProtoFactory;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public final class LockCountReportTask implements Runnable {
    public final LockManager owner;

    public LockCountReportTask(LockManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final Context appContext = MainApplication.appContext;

        owner.scanApps(appContext);

        //上报一下加好锁的数量
        final MMKV store = ProtoFactory.store;
        // With no store, isFirst is true, so nothing is reported and the counters are left as they
        // are.
        final boolean isFirst = store == null ||
                store.a("is_first_into_home", true);
        if (!isFirst) {
            int lock_counts = ProtoFactory.getInt("lock_app_counts", 0);
            int unlock_counts = ProtoFactory.getInt("unlock_app_counts", 0);
            final boolean isNew = (store == null || store.a("is_report_new_user",
                    true));

            if (isNew) {
                report_new_lock_type(lock_counts, unlock_counts);

                if (store != null)
                    store.m("is_report_new_user", false);
            } else
                report_old_lock_type(lock_counts, unlock_counts);

            // The reset follows every report, so each report covers only what was added to the
            // counters since the previous one.
            ProtoFactory.putInt(0, "lock_app_counts");
            ProtoFactory.putInt(0, "unlock_app_counts");
        }
    }

    private void report_new_lock_type(int lock_counts, int unlock_counts) {
        HashMap<String, Boolean> reportedEvents = LockReporter.reportedFlags;
        String lockAction = "core";
        String lockTag = "lock_count_new";
        String unlockTag = "unlock_count_new";
        final int type1;
        final int type2;

        lockTag = lockTag + "_";
        unlockTag = unlockTag + "_";
        // Counts fall into buckets 1 (3 or less, negatives included), 2 (4 to 6) and 3 (7 or
        // more). For example, lock_counts 5 gives type1 2, and unlock_counts 0 gives type2 1.
        if (lock_counts <= 3)
            type1 = 1;
        else if (lock_counts <= 6)
            type1 = 2;
        else
            type1 = 3;

        if (unlock_counts <= 3)
            type2 = 1;
        else if (unlock_counts <= 6)
            type2 = 2;
        else
            type2 = 3;

        // Tags end in an underscore, such as "lock_count_new_", and are sent with the bucket and
        // the action "core".
        BundleCodec.sendKindEvent(type1, lockTag, lockAction);
        BundleCodec.sendKindEvent(type2, unlockTag, lockAction);
    }

    private void report_old_lock_type(int lock_counts, int unlock_counts) {
        HashMap<String, Boolean> reportedEvents = LockReporter.reportedFlags;
        String lockAction = "core";
        String lockTag = "lock_count_old";
        String unlockTag = "unlock_count_old";
        final int type1;
        final int type2;

        lockTag = lockTag + "_";
        unlockTag = unlockTag + "_";
        // The bucketing matches the new-user report; only the tag prefixes differ.
        if (lock_counts <= 3)
            type1 = 1;
        else if (lock_counts <= 6)
            type1 = 2;
        else
            type1 = 3;

        if (unlock_counts <= 3)
            type2 = 1;
        else if (unlock_counts <= 6)
            type2 = 2;
        else
            type2 = 3;

        BundleCodec.sendKindEvent(type1, lockTag, lockAction);
        BundleCodec.sendKindEvent(type2, unlockTag, lockAction);
    }
}
