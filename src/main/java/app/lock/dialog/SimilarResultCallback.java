package app.lock.dialog;

import app.batch.DeleteCallback;

import com.talvelor.clean.global.database.db.CleanDatabase;
import com.talvelor.clean.similar.SimilarActivity;

import java.util.List;

/**
 * Takes the path batches of the similar-photo scan for a SimilarActivity (the single photos, which
 * have nothing similar) and removes their rows; the activity must be one, or the cast throws.
 */
public final class SimilarResultCallback implements DeleteCallback {
  public final Object activity;

  public SimilarResultCallback(Object obj) {
    this.activity = obj;
  }

  @Override
  public void accept(List<String> list) {
    CleanDatabase.getInstance((SimilarActivity) this.activity).getJunkDao().deleteByPaths(list);
  }
}
