/*
 * When bound, starts drag selection at the given position and puts the intruder home activity into
 * edit mode. This needs the adapter field to hold an IntruderSelfAdapter that has a selection
 * listener.
 */
package app.dispatch;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dragselect.ItemBinder;
import app.video.FacebookVideoParser;

import com.talvelor.applock.intruder.IntruderHomeActivity;
import com.talvelor.applock.intruder.adapter.IntruderSelfAdapter;

import model.IntruderItem;

public final class IntruderComponentFactory implements ItemBinder {
  /**
   * The IntruderSelfAdapter for bind.
   */
  public Object adapter;

  @Override
  public void bind(ConstraintLayout view, Object data, int position) {
    IntruderItem item = (IntruderItem) data;
    FacebookVideoParser listener = ((IntruderSelfAdapter) adapter).selectionListener;
    // Without a listener, the bind does nothing.
    if (listener == null) {
      return;
    }
    IntruderHomeActivity activity = (IntruderHomeActivity) listener.pageUrl;
    activity.dragSelectHelper.startSelection(position);
    activity.setEditMode(true);
  }
}
