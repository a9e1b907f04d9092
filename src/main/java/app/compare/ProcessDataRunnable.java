/*
 * Runs one of two jobs chosen by an int type, with three untyped fields whose meaning depends on
 * that type. Type 0 scans the first half of an entry list into a ProcessDataIntentService and
 * counts down a latch. Any other type hands two Kotlin functions and a target to l1_2.a.
 */
package app.compare;

import app.media.MediaLibrary;

import com.selvovan.service.ProcessDataIntentService;
import com.inmobi.media.l1_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProcessDataRunnable implements Runnable {

	@Override
	public void run() {
		// Only 0 is matched; every other value falls to the default branch, so the casts there
		// apply to any type but 0.
		switch(this.type) {
			case 0:
				ProcessDataIntentService service = (ProcessDataIntentService)this.target;
				ArrayList list = (ArrayList)this.first;
				CountDownLatch latch = (CountDownLatch)this.second;
				int flag = ProcessDataIntentService.DEFAULT_FLAG;
				// first half of the entries
				LinkedHashMap result = MediaLibrary.scanFolders(list.subList(0, list.size() / 2));
				List mediumList = (List)result.get("list_medium");
				List directoryList = (List)result.get("directory");
				service.mediumList.addAll(mediumList);
				service.directoryList.addAll(directoryList);
				latch.countDown();
				break;
			default:
				Function0 action = (Function0)this.first;
				Function1 handler = (Function1)this.second;
				l1_2.a((l1_2)this.target, action, handler);
		}
	}

	/**
	 * The caller must pass objects that match the casts for the chosen type, or run throws
	 * ClassCastException.
	 */
	public ProcessDataRunnable(Object target, Object first, Object second, int type) {
		this.type = type;
		this.target = target;
		this.first = first;
		this.second = second;
	}

	public final Object first;
	public final int type;
	public final Object target;
	public final Object second;
}
