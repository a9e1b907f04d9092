/*
 * Imports device media and folders into the database once, guarded by an MMKV flag. It gathers all
 * media paths and removes duplicates. With more than 18 paths it starts two background tasks,
 * passing them this service and a two-count latch, and waits before reading mediumList and
 * directoryList. Otherwise it scans inline. It then inserts folders and media in two capped
 * rounds, sets the flag, runs the post-processing passes on the media records and posts refresh
 * events.
 */
package com.selvovan.service;

import app.media.MediaLibrary;
import media.MediaSource;

import app.dao.DirectoryDao;
import app.dao.MediaDao;

import app.compare.DataCompareScheduler;
import app.compare.ProcessDataRunnable;
import app.compare.ProcessDataServiceTask;

import app.util.ProtoFactory;

import app.util6.ThreadUtils;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.selvovan.room.AppDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.MainApplication;

public class ProcessDataIntentService extends IntentService {
    /**
     * Shared with the background tasks that are handed this service; the inserts below read these
     * lists only after the latch opens or the inline scan fills them.
     */
    public volatile ArrayList mediumList = new ArrayList();
    public volatile ArrayList directoryList = new ArrayList();
    /**
     * Both DAOs come from the singleton database when the service object is constructed, using the
     * application context.
     */
    public final MediaDao mediumDao = AppDatabase.getInstance(MainApplication.appContext).getMediumDao();
    public final DirectoryDao directoryDao = AppDatabase.getInstance(MainApplication.appContext).getDirectoryDao();

    public ProcessDataIntentService() {
        super(ProcessDataIntentService.class.getName());
    }

    @SuppressLint("WrongThread")
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // 标志位，确保只能插入一次媒体数据
        MMKV mmkv = ProtoFactory.mmkv;
        // A missing MMKV instance reads as not yet inserted, so the import runs.
        boolean isHadInsertDb = mmkv == null ? false : mmkv.decodeBool("is_had_insert_db", false);
        if (isHadInsertDb) return;

            List<String> allPathsList = MediaSource.getAllPaths();
            allPathsList = MediaLibrary.distinctPaths(allPathsList);

            // The count of 2 matches the two tasks started below, and await returns once each has
            // counted down; the inline branch never waits on it.
            CountDownLatch countDownLatch = new CountDownLatch(2);
            if (allPathsList.size() > 18){
                ProcessDataRunnable dataRunnable = new ProcessDataRunnable(this, allPathsList, countDownLatch, 0);
                ThreadUtils.executeBackground(dataRunnable);

                ProcessDataServiceTask task = new ProcessDataServiceTask(this, allPathsList, countDownLatch);
                ThreadUtils.executeBackground(task);

                try {
                    // If interrupted, the trace is printed and insertion goes on with whatever the
                    // lists hold at that point.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }else {
                // With 18 or fewer paths the scan runs on this worker thread, and the map's
                // "list_medium" and "directory" entries supply the two lists.
                LinkedHashMap<String, List> resultMap = MediaLibrary.scanFolders(allPathsList);
                List listMedium = resultMap.get("list_medium");
                List directory = resultMap.get("directory");

                mediumList.addAll(listMedium);
                directoryList.addAll(directory);
            }

            // 超过插入限制的数据，需进行额外插入
            if (directoryList.size() > 18){
                // The first round caps folders at 18; for example, 25 folders insert indices 0 to
                // 17 here and 18 to 24 in the second round.
                directoryDao.insertAll(directoryList.subList(0, 18));
            }else {
                directoryDao.insertAll(directoryList);
            }

            if (mediumList.size()  > 120){
                // The first round caps media at 120; for example, 300 items insert 0 to 119 here
                // and 120 to 299 later.
                mediumDao.insertAll(mediumList.subList(0, 120));
            }else {
                mediumDao.insertAll(mediumList);
            }

            if (directoryList.size() > 18){
                directoryDao.insertAll(directoryList.subList(18, directoryList.size()));
            }

            if (mediumList.size() > 120){
                mediumDao.insertAll(mediumList.subList(120, mediumList.size()));
            }

            // The running flag is cleared before the import flag is written and the passes run.
            DataCompareScheduler.running = false;

            MMKV insertedMmkv = ProtoFactory.mmkv;
            if (insertedMmkv != null) {
                // Once this flag is set, later intents return at the top without scanning.
                insertedMmkv.encode("is_had_insert_db", true);
            }

            // Each pass receives the media DAO only after every row has been inserted.
            MediaLibrary.normalizeMediaRecords(mediumDao);
            MediaLibrary.fillVideoDurations(mediumDao, false);
            MediaLibrary.fillMediaMeta(mediumDao, false);

            // Listeners receive a full refresh and then a finish signal carrying 1.
            LiveEventBus.get("refresh_all", String.class).post("refresh_all");
            LiveEventBus.get("scan_system_medium_finished", Integer.class).post(1);
            MMKV firstLoadMmkv = ProtoFactory.mmkv;
            if (firstLoadMmkv != null) {
                firstLoadMmkv.encode("is_first_load_medium", false);
            }
        // Reached only after an import run, because the early flag return skips it.
        stopSelf();
    }
}
