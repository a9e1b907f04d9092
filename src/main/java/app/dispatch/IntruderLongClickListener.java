/*
 * On a long press, starts drag selection at this row and puts the intruder home activity, reached
 * through the adapter's selection listener, into edit mode.
 */
package app.dispatch;

import android.view.View;

import app.video.FacebookVideoParser;

import com.talvelor.applock.intruder.IntruderHomeActivity;
import com.talvelor.applock.intruder.adapter.IntruderSelfAdapter;

import model.IntruderItem;

public final class IntruderLongClickListener implements View.OnLongClickListener {
  public final IntruderSelfAdapter adapter;
  public final int position;

  public IntruderLongClickListener(IntruderSelfAdapter adapter, IntruderItem unused, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final boolean onLongClick(View view) {
    FacebookVideoParser listener = adapter.selectionListener;
    // Returning false when no listener is set leaves the long press unconsumed; true marks it
    // handled.
    if (listener == null) {
      return false;
    }
    IntruderHomeActivity activity = (IntruderHomeActivity) listener.pageUrl;
    activity.dragSelectHelper.startSelection(position);
    activity.setEditMode(true);
    return true;
  }
}
