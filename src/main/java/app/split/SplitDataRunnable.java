package app.split;

import app.media.MediaLibrary;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Scans the first half of the folder list into lists supplied by the caller, while
 * app.compare.SplitDataTask scans the second half.
 */
public final class SplitDataRunnable implements Runnable {
	public final ArrayList list;
	public final List mediumList;
	public final List directoryList;
	public final CountDownLatch latch;
	public final int kind;

	public SplitDataRunnable(ArrayList list, List mediumList, List directoryList, CountDownLatch latch, int kind) {
		this.list = list;
		this.mediumList = mediumList;
		this.directoryList = directoryList;
		this.latch = latch;
		this.kind = kind;
	}

	@Override
	public void run() {
		LinkedHashMap result = MediaLibrary.scanFolders(list.subList(0, list.size() / 2));
		mediumList.addAll((List) result.get("list_medium"));
		directoryList.addAll((List) result.get("directory"));
		latch.countDown();
	}
}
