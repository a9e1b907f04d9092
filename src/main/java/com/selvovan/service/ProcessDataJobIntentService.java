/*
 * Queued-job variant of the one-time media import. handleWork checks the MMKV flag and gathers the
 * deduplicated paths. It then either scans inline or starts a job task and an unlock runner that
 * share this service, its synchronized lists and a two-count latch. After the wait it inserts
 * folders and media in capped first rounds. A guarded block then inserts the remainder, sets the
 * flag, runs the post-processing passes and posts refresh events. The DAOs are assigned in
 * onCreate, which must run before handleWork uses them.
 */
package com.selvovan.service;

import job.QueuedJobService;

import app.media.MediaLibrary;
import media.MediaSource;

import app.dao.DirectoryDao;
import app.dao.MediaDao;

import model.MediaEntity;
import app.entity.MediaFolder;

import app.compare.DataCompareScheduler;
import app.compare.ProcessDataJobTask;

import app.applock.unlock.UnlockTaskRunner;

import app.util6.ThreadUtils;

import app.util.ProtoFactory;

import com.selvovan.room.AppDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.MainApplication;

public class ProcessDataJobIntentService extends QueuedJobService {
    /**
     * Wrapped with Collections.synchronizedList so that individual adds from the background tasks
     * are serialized.
     */
    public volatile List<MediaEntity> mediumList = Collections.synchronizedList(new ArrayList<>());
    public volatile List<MediaFolder> directoryList = Collections.synchronizedList(new ArrayList<>());

    /**
     * Null until onCreate assigns them, and handleWork dereferences both.
     */
    public MediaDao mediaDao;
    public DirectoryDao directoryDao;

    @Override
    public void handleWork() {
        // 标志位，确保只能插入一次媒体数据
        MMKV mmkv = ProtoFactory.mmkv;
        // A missing MMKV instance reads as not yet inserted, so the import proceeds.
        boolean isHadInsertDb = mmkv == null ? false : mmkv.decodeBool("is_had_insert_db", false);
        if (isHadInsertDb) return;

        List<String> allPathsList = MediaSource.getAllPaths();
        allPathsList = MediaLibrary.distinctPaths(allPathsList);

        // The count of 2 matches the job task and the unlock runner started below.
        CountDownLatch countDownLatch = new CountDownLatch(2);
        if (allPathsList.size() > 18) {
            ProcessDataJobTask processDataTask = new ProcessDataJobTask(this, allPathsList, countDownLatch);
            ThreadUtils.executeBackground(processDataTask);

            try {
                UnlockTaskRunner processDataUnlockTask = new UnlockTaskRunner(this, allPathsList, countDownLatch, 1);
                ThreadUtils.executeBackground(processDataUnlockTask);
            } catch (Exception e) {
                e.printStackTrace();
                // If creating or scheduling the runner throws, this counts down in its place so
                // that await is not left waiting on a task that never started.
                countDownLatch.countDown();
            }

            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
                // If interrupted, the trace is printed and insertion continues with the current
                // list contents.
                e.printStackTrace();
            }
        } else {
            // With 18 or fewer paths the scan runs on the calling thread, and the map's
            // "list_medium" and "directory" entries fill the two lists.
            LinkedHashMap<String, List> resultMap = MediaLibrary.scanFolders(allPathsList);
            List listMedium = resultMap.get("list_medium");
            List directory = resultMap.get("directory");

            mediumList.addAll(listMedium);
            directoryList.addAll(directory);
        }

        // 超过插入限制的数据，需进行额外插入
        if (directoryList.size() > 18) {
            // The first round caps folders at 18; for example, 25 folders insert 0 to 17 here and
            // 18 to 24 in the guarded block.
            directoryDao.insertAll(directoryList.subList(0, 18));
        } else {
            directoryDao.insertAll(directoryList);
        }

        if (mediumList.size() > 120) {
            // The first round caps media at 120; for example, 300 items insert 0 to 119 here and
            // 120 to 299 below.
            mediaDao.insertAll(mediumList.subList(0, 120));
        } else {
            mediaDao.insertAll(mediumList);
        }

        // Exceptions from here on are logged; one thrown before the flag is written leaves the
        // first round inserted, and the next run scans and inserts again.
        try {
            if (directoryList.size() > 18) {
                directoryDao.insertAll(directoryList.subList(18, directoryList.size()));
            }

            if (mediumList.size() > 120) {
                mediaDao.insertAll(mediumList.subList(120, mediumList.size()));
            }

            // The running flag is cleared before the import flag is written and before the passes
            // run.
            DataCompareScheduler.running = false;

            MMKV insertedMmkv = ProtoFactory.mmkv;
            if (insertedMmkv != null) {
                insertedMmkv.encode("is_had_insert_db", true);
            }

            // The passes receive the media DAO only after every row has been inserted.
            MediaLibrary.normalizeMediaRecords(mediaDao);
            MediaLibrary.fillVideoDurations(mediaDao, false);
            MediaLibrary.fillMediaMeta(mediaDao, false);

            LiveEventBus.get("refresh_all", String.class).post("refresh_all");
            LiveEventBus.get("scan_system_medium_finished", Integer.class).post(1);
            MMKV firstLoadMmkv = ProtoFactory.mmkv;
            if (firstLoadMmkv != null) {
                firstLoadMmkv.encode("is_first_load_medium", false);
            }
        } catch (Exception e) {
            // On failure the running flag is still cleared and both events are still posted, so
            // listeners hear that the scan finished.
            e.printStackTrace();
            DataCompareScheduler.running = false;
            LiveEventBus.get("refresh_all", String.class).post("refresh_all");
            LiveEventBus.get("scan_system_medium_finished", Integer.class).post(1);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The DAOs are looked up here, before any work is handled, from the database built with
        // the application context.
        mediaDao = AppDatabase.getInstance(MainApplication.appContext).getMediumDao();
        directoryDao = AppDatabase.getInstance(MainApplication.appContext).getDirectoryDao();
    }
}
