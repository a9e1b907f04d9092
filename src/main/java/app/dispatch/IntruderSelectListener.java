package app.dispatch;

import android.view.View;

import com.talvelor.applock.intruder.adapter.IntruderAlertRvAdapter;

import java.util.ArrayList;

public final class IntruderSelectListener implements View.OnClickListener {
  public final IntruderAlertRvAdapter adapter;
  public final int position;

  public IntruderSelectListener(IntruderAlertRvAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // No same-row check: clicking the flagged row clears its flag and then sets it again.
    // selectedIndex (the flagged row) must be a valid index. Both rows are rebound.
    ArrayList baseList = adapter.getBaseList();
    if (baseList != null) {
      baseList.set(adapter.getSelectedIndex(), Boolean.FALSE);
    }
    adapter.notifyItemChanged(adapter.getSelectedIndex());
    ArrayList selectedList = adapter.getBaseList();
    if (selectedList != null) {
      selectedList.set(position, Boolean.TRUE);
    }
    adapter.setSelectedIndex(position);
    adapter.notifyItemChanged(position);
  }
}
