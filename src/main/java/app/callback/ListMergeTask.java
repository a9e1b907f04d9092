/*
 * One unit of a fan-out merge: it reads the lists at the same index from sources and others,
 * combines them with ThemeMerger.merge and appends the result to the results list shared with
 * sibling tasks. It then counts down the shared latch, so a thread awaiting it resumes once the
 * expected number of tasks has finished.
 */
package app.callback;

import app.merge.ThemeMerger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ListMergeTask implements Runnable {

    public final ArrayList sources;
    public final int index;
    public final ArrayList others;
    public final ArrayList results;
    public final CountDownLatch latch;

    public ListMergeTask(ArrayList sources, int index, ArrayList others,
                         ArrayList results, CountDownLatch latch) {
        this.sources = sources;
        this.index = index;
        this.others = others;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public final void run() {
        ArrayList sourceLists = sources;
        int position = index;
        List first = (List) sourceLists.get(position);
        List second = (List) others.get(position);
        ArrayList merged = ThemeMerger.merge(first, second);
        results.addAll(merged);
        // The count-down comes after addAll, so by the time a waiter is released this task's
        // merged items are already in results.
        latch.countDown();
    }
}
