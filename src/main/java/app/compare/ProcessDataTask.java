/*
 * Fills the media and directory tables once from the distinct entries returned by
 * MediaStoreQuery.queryAll, unless a stored flag says this was already done. The entries are
 * scanned inline or, above 18 entries, by two background tasks that share synchronized result
 * lists and a latch of two. The results are inserted in two batches per table and the flag is
 * stored. Further passes then run over the media table and refresh events are posted.
 * DataCompareScheduler.running is cleared however the run ends.
 */
package app.compare;

import app.dao.MediaDao;
import app.dao.DirectoryDao;
import app.media.MediaLibrary;
import app.media.MediaStoreQuery;
import app.split.SplitDataRunnable;
import app.util.ProtoFactory;
import app.util6.ThreadUtils;
import app.MainApplication;
import app.log.AppLogger;

import com.selvovan.room.AppDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ProcessDataTask implements Runnable {

	@Override
	public void run() {
		try {
			MMKV mkv = ProtoFactory.mmkv;
			// Checked again here because the flag may have been stored after startInsertIfNeeded
			// looked at it; a null store counts as not yet inserted.
			boolean hadInsert = (mkv != null) ? mkv.a("is_had_insert_db", false) : false;
			if(!hadInsert) {
				MediaDao mediaDao = AppDatabase.getInstance(MainApplication.appContext).getMediumDao();
				DirectoryDao directoryDao = AppDatabase.getInstance(MainApplication.appContext).getDirectoryDao();
				// Synchronized because, on the split path, two background tasks add to these lists
				// at the same time.
				List mediumList = Collections.synchronizedList(new ArrayList<>());
				List directoryList = Collections.synchronizedList(new ArrayList<>());

				ArrayList uniqueEntries = MediaLibrary.distinctPaths(MediaStoreQuery.queryAll());
				// A count of two matches the two tasks submitted below, each counting down once;
				// the inline path never awaits it.
				CountDownLatch countDownLatch = new CountDownLatch(2);
				// larger sets are scanned in two halves on background threads
				if(uniqueEntries.size() > 18) {
					ThreadUtils.executeBackground(
						new SplitDataRunnable(uniqueEntries, mediumList, directoryList, countDownLatch, 1));
					ThreadUtils.executeBackground(new SplitDataTask(uniqueEntries, mediumList, directoryList, countDownLatch));

					try {
						// Blocks until both tasks have counted down. If interrupted, the stack
						// trace is printed and the run goes on with whatever the lists hold then.
						countDownLatch.await();
					} catch(InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					// With 18 or fewer entries, for example exactly 18, the scan runs inline on
					// this thread.
					LinkedHashMap result = MediaLibrary.scanFolders(uniqueEntries);
					List media = (List)result.get("list_medium");
					List directories = (List)result.get("directory");
					mediumList.addAll(media);
					directoryList.addAll(directories);
				}

				// a first batch is saved before the remainder
				if(directoryList.size() > 18) {
					List list1 = directoryList.subList(0, 18);
					directoryDao.insertAll(list1);
				} else {
					directoryDao.insertAll(directoryList);
				}

				if(mediumList.size() > 120) {
					List list2 = mediumList.subList(0, 120);
					mediaDao.insertAll(list2);
				} else {
					List list1 = mediumList;
					mediaDao.insertAll(list1);
				}

				// Example: 30 directories and 200 media are inserted as directories 0–17, media
				// 0–119, directories 18–29, then media 120–199.
				if(directoryList.size() > 18) {
					List list2 = directoryList.subList(18, directoryList.size());
					directoryDao.insertAll(list2);
				}

				if(mediumList.size() > 120) {
					List list2 = mediumList.subList(120, mediumList.size());
					mediaDao.insertAll(list2);
				}

				// Stored once both tables are filled, so a failure in the passes below does not
				// make a later run insert again.
				mkv = ProtoFactory.mmkv;
				if(mkv != null) {
					mkv.m("is_had_insert_db", true);
				}

				MediaLibrary.normalizeMediaRecords(mediaDao);
				MediaLibrary.fillVideoDurations(mediaDao, false);
				MediaLibrary.fillMediaMeta(mediaDao, false);
				LiveEventBus.get("refresh_all", String.class).post("refresh_all");
				LiveEventBus.get("scan_system_medium_finished", Integer.class).post(1);

				// Reached only when every step above finished without an exception.
				mkv = ProtoFactory.mmkv;
				if(mkv != null) {
					mkv.m("is_first_load_medium", false);
				}
			}
		} catch(Exception e) {
			// Any exception ends the run with a log line, and the finally block still clears
			// DataCompareScheduler.running.
			AppLogger.log("ProcessDataTask exception: " + e.getMessage());
		} finally {
			DataCompareScheduler.running = false;
		}

	}
}
