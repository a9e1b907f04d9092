/*
 * Computes hashes for one group, picked by index from a shared list of groups, on whatever thread
 * runs it. It then counts down a latch so a waiting thread can tell when every group is done.
 */
package app.image.hash;

import com.talvelor.clean.similar.helper.SimilarModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ModelCompareTask implements Runnable {
    public final SimilarModel model;
    public final ArrayList groups;
    public final int index;
    public final CountDownLatch latch;

    public ModelCompareTask(SimilarModel similarModel, ArrayList groups, int index, CountDownLatch countDownLatch) {
        this.model = similarModel;
        this.groups = groups;
        this.index = index;
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        SimilarModel similarModel = this.model;
        ArrayList groups = this.groups;
        int index = this.index;
        CountDownLatch countDownLatch = this.latch;
        int maxThreads = SimilarModel.MAX_THREADS;
        similarModel.getClass();
        List list = (List) groups.get(index);
        // A stopped model skips hashing, but the latch is still counted down, so a thread waiting
        // on it is not left blocked.
        if (!similarModel.getStopped()) {
            similarModel.computeHashes(list);
        }
        countDownLatch.countDown();
    }
}
