/*
 * Returns a count for a download from its size in bytes and its stored record, looked up by
 * download link. A positive stored thread count is used directly. Otherwise a base of 1, or 2 when
 * speed-up is set, is scaled by size tier.
 */
package download.cost;

import app.download2.VideoTaskInfo;

import app.m3u8.CostStrategy;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import applock.lockapps.fingerprint.password.applocker.AppApplication;

import download.db.DownloadDbHelper;
import download.db.DownloadRecords;

public final class DownloadCostCalculator implements CostStrategy.CostCalculator {
    public AppApplication application;

    @Override
    public final int calculate(long v, String str) {
        DownloadRecords.getInstance();
        AppApplication appApplication = this.application;
        VideoTaskInfo videoTaskInfo = null;
        DownloadDbHelper helper = null;
        SQLiteDatabase sQLiteDatabase = null;
        Cursor cursor = null;

        try {
            helper = new DownloadDbHelper(appApplication);
            sQLiteDatabase = helper.getReadableDatabase();
            cursor = sQLiteDatabase.rawQuery("select * from record_info where download_link = ?",
                    new String[]{String.valueOf(str)});
            // Only the first matching row is read; a missing row or any exception leaves the
            // record null, and the size tiers alone decide.
            if (cursor != null && cursor.moveToNext()) {
                videoTaskInfo = DownloadRecords.cursorToRecord(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        int i2 = 1;
        if (videoTaskInfo != null) {
            int i5 = videoTaskInfo.threadNum;
            if (i5 > 0) {
                // A stored thread count is used as is, except that sizes under 1 MB (1048576
                // bytes) return 1.
                if (v < 1048576) {
                    return 1;
                }
                return i5;
            }
            if (videoTaskInfo.speedUp) {
                i2 = 2;
            }
        }

        // size tiers: under 1 MB, 5 MB and 50 MB
        if (v < 1048576) {
            return i2;
        }
        if (v < 5242880) {
            return i2 * 2;
        }
        // Example: a 10 MB download (10485760 bytes) with speed-up and no thread count fails the 5
        // MB check and returns 2 * 3 = 6; without speed-up it returns 3.
        if (v < 52428800) {
            return i2 * 3;
        }
        return i2 * 4;
    }
}
