/*
 * Scans the first half of a list of entries with MediaLibrary.scanFolders and adds the found media
 * and directories to the lists held by a ProcessDataJobIntentService. It then counts down a latch
 * so a waiting thread knows this half is done.
 */
package app.compare;

import app.media.MediaLibrary;

import com.selvovan.service.ProcessDataJobIntentService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ProcessDataJobTask implements Runnable {
	public ProcessDataJobTask(ProcessDataJobIntentService service, ArrayList list, CountDownLatch latch) {
		this.service = service;
		this.list = list;
		this.latch = latch;
	}

	@Override
	public void run() {
		ProcessDataJobIntentService service = this.service;
		ArrayList list = this.list;
		CountDownLatch latch = this.latch;
		int flag = ProcessDataJobIntentService.DEFAULT_FLAG;
		// first half of the entries
		LinkedHashMap result = MediaLibrary.scanFolders(list.subList(0, list.size() / 2));
		List mediumList = (List)result.get("list_medium");
		List directoryList = (List)result.get("directory");
		// These lists belong to the service and may also be filled by whichever task scans the
		// other half.
		service.mediumList.addAll(mediumList);
		service.directoryList.addAll(directoryList);
		// Counted down only after both lists have been extended, so a thread that passes await
		// sees this half's results.
		latch.countDown();
	}

	public final ArrayList list;
	public final ProcessDataJobIntentService service;
	public final CountDownLatch latch;
}
