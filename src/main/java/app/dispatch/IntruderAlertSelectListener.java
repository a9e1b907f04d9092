/*
 * Handles a tap on one intruder alert row: it moves the adapter's single selection to this row,
 * highlights the row, plays its animation and starts a background sound task. The selection lives
 * both in the adapter's base list of Booleans and in its selected index, and the two are updated
 * together.
 */
package app.dispatch;

import android.view.View;

import app.recycler.GenericViewHolder;
import app.util4.ResourceUtil;
import app.util6.ThreadUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.applock.databinding.LockItemIntruderAlertDialogBinding;
import com.talvelor.applock.intruder.adapter.IntruderAlertRvAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IntruderAlertSelectListener implements View.OnClickListener {
  public final IntruderAlertRvAdapter adapter;
  public final int position;
  public final GenericViewHolder holder;

  public IntruderAlertSelectListener(IntruderAlertRvAdapter adapter, int position,
      GenericViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    // selectedIndex (the flagged row) must be a valid list index here. The old row is cleared and rebound, and the
    // new one is flagged.
    if (adapter.getSelectedIndex() != position) {
      // Example: with row 2 selected, tapping row 5 sets entry 2 to false, rebinds row 2, sets
      // entry 5 to true and makes 5 the selected index.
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

      // Highlight the newly selected item.
      ((LockItemIntruderAlertDialogBinding) holder.binding).rootView.setBackgroundResource(2131362196);
      ((LockItemIntruderAlertDialogBinding) holder.binding).message.setTextColor(
          ResourceUtil.getColorRes(2131166072));
    }

    if (adapter.getSelectedIndex() >= 0 && adapter.getSelectedIndex() != position) {
      adapter.notifyItemChanged(adapter.getSelectedIndex());
    }
    ((LockItemIntruderAlertDialogBinding) holder.binding).animation.playAnimation();

    adapter.setSelectedIndex(position);

    WeakReference<LottieAnimationView> animRef = new WeakReference<>(
        ((LockItemIntruderAlertDialogBinding) holder.binding).animation);

    // Voice mode picks TtsAlertRunnable, otherwise AlarmSoundRunnable; both run on pool 2 and hold
    // the animation view only through a weak reference.
    if (adapter.getVoiceMode()) {
      ThreadUtils.executeOnPool(2,
          new TtsAlertRunnable(adapter, position, animRef));
    } else {
      ThreadUtils.executeOnPool(2,
          new AlarmSoundRunnable(adapter, position, animRef));
    }
  }
}
