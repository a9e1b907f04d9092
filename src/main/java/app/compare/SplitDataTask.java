/*
 * Scans the second half of a shared entry list and adds the results to caller-owned lists. It then
 * counts down a latch that the submitting thread awaits.
 */
package app.compare;

import app.media.MediaLibrary;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class SplitDataTask implements Runnable {
	@Override
	public void run() {
		ArrayList list = this.list;
		// second half of the entries
		LinkedHashMap result = MediaLibrary.scanFolders(list.subList(list.size() / 2, list.size()));
		List media = (List)result.get("list_medium");
		List directories = (List)result.get("directory");
		// The lists come from the caller, which must make them safe for concurrent adds;
		// ProcessDataTask passes synchronized lists.
		mediumList.addAll(media);
		directoryList.addAll(directories);
		latch.countDown();
	}

	public SplitDataTask(ArrayList list, List mediumList, List directoryList, CountDownLatch latch) {
		this.list = list;
		this.mediumList = mediumList;
		this.directoryList = directoryList;
		this.latch = latch;
	}

	public final ArrayList list;

	public final List directoryList;

	public final CountDownLatch latch;

	public final List mediumList;
}
