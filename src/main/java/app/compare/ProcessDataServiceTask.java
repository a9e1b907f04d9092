/*
 * Scans the second half of a list of entries with MediaLibrary.scanFolders and adds the found
 * media and directories to the lists held by a ProcessDataIntentService. It then counts down a
 * latch so a waiting thread knows this half is done.
 */
package app.compare;

import app.media.MediaLibrary;

import com.selvovan.service.ProcessDataIntentService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ProcessDataServiceTask implements Runnable {
	public ProcessDataServiceTask(ProcessDataIntentService service, ArrayList list, CountDownLatch latch) {
		this.service = service;
		this.list = list;
		this.latch = latch;
	}

	@Override
	public void run() {
		ProcessDataIntentService service = this.service;
		ArrayList list = this.list;
		CountDownLatch latch = this.latch;
		int flag = ProcessDataIntentService.DEFAULT_FLAG;
		// second half of the entries
		LinkedHashMap result = MediaLibrary.scanFolders(list.subList(list.size() / 2, list.size()));
		List mediumList = (List)result.get("list_medium");
		List directoryList = (List)result.get("directory");
		service.mediumList.addAll(mediumList);
		service.directoryList.addAll(directoryList);
		// Counted down only after both lists have been extended, so the waiter sees this half's
		// results.
		latch.countDown();
	}

	public final ArrayList list;
	public final ProcessDataIntentService service;
	public final CountDownLatch latch;
}
