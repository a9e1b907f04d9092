/*
 * Starts two kinds of background media work. One is a one-time WorkManager job for
 * CompareDataWorker, guarded by that worker's static isRunning flag. The other is a one-shot
 * database fill run by ProcessDataTask on a background thread, which is skipped once the stored
 * insert flag is true. The running field is raised before that task is submitted and cleared by
 * the task when it ends.
 */
package app.compare;

import app.util6.PermissionUtils;
import app.util6.ThreadUtils;
import app.util.ProtoFactory;
import app.MainApplication;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import android.content.Context;

import com.selvovan.service.CompareDataWorker;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.Collections;

public final class DataCompareScheduler {

	public volatile static boolean running = false;

	public static void enqueueCompareWork() {
		Context context = MainApplication.appContext;
		// The worker flag is raised before the request is built, so any later call returns here
		// and no second job is enqueued.
		if(CompareDataWorker.isRunning) {
			return;
		}

		CompareDataWorker.isRunning = true;
		CompareDataWorker.contextReference = new WeakReference<>(context);
		OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CompareDataWorker.class);
		builder.addTag("complete_data");
		WorkRequest request = builder.build();

		// The request is enqueued only if the weakly held application context can still be
		// reached.
		Context temp = CompareDataWorker.contextReference.get();
		if(temp != null) {
			WorkManager.getInstance(temp).enqueue(Collections.singletonList(request));
		}
	}

	public static void startInsertIfNeeded() {
		if(!PermissionUtils.hasStoragePermission()) {
			return;
		}

		// Stays false when the store is null, so the task is started in that case.
		boolean hadInsert = false;
		MMKV mkv = ProtoFactory.mmkv;
		if(mkv != null) {
			hadInsert = mkv.a("is_had_insert_db", false);
		}

		if(hadInsert) {
			return;
		}

		running = true;
		ThreadUtils.executeBackground(new ProcessDataTask());
	}
}
