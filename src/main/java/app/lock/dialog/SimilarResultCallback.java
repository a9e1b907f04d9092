package app.lock.dialog;

import media.hls.IndexedRunnable;

import app.camera.CancellableTask;
import app.cleanup.DeleteCallback;
import app.futures.LoadTasks;

import com.talvelor.clean.global.database.db.CleanDatabase;
import com.talvelor.clean.similar.SimilarActivity;

import java.util.List;

/**
 * One object serves both interfaces. The activity must be a CancellableTask for attachCompleter
 * and a SimilarActivity for saveItems, or the cast throws.
 */
public final class SimilarResultCallback implements DeleteCallback, LoadTasks.CompleterAttacher {
  public final Object activity;

  public SimilarResultCallback(Object obj) {
    this.activity = obj;
  }

  @Override
  public Object attachCompleter(LoadTasks.Completer completer) {
    CancellableTask task = (CancellableTask) this.activity;
    // The work runs on the task's executor. The completer is handed on and is not completed here.
    task.executor.execute(new IndexedRunnable(2, task, completer));
    return "clearCaptureRequestOptions";
  }

  @Override
  public void saveItems(List list) {
    CleanDatabase.getInstance((SimilarActivity) this.activity).getJunkDao().saveAll(list);
  }
}
