/*
 * Handles a tap on an unlock limits row by playing the row's animation, then starting one of two
 * background tasks on pool 2, chosen by the item's resId. Each task gets the adapter and a weak
 * reference to the animation view rather than the view itself.
 */
package app.dispatch;

import android.view.View;

import app.recycler.GenericViewHolder;
import app.util6.ThreadUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.applock.databinding.LockItemUnlockLimitsBinding;
import com.talvelor.applock.intruder.adapter.UnlockLimitsRvAdapter;

import java.lang.ref.WeakReference;

import model.UnlockLimitItem;

public final class UnlockLimitsClickListener implements View.OnClickListener {
  public final GenericViewHolder holder;
  public final UnlockLimitItem limits;
  public final UnlockLimitsRvAdapter adapter;

  public UnlockLimitsClickListener(GenericViewHolder holder, UnlockLimitItem limits, UnlockLimitsRvAdapter adapter) {
    this.holder = holder;
    this.limits = limits;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    GenericViewHolder viewHolder = holder;
    ((LockItemUnlockLimitsBinding) viewHolder.binding).animationView.playAnimation();
    WeakReference<LottieAnimationView> animation = new WeakReference<>(((LockItemUnlockLimitsBinding) viewHolder.binding).animationView);
    int id = limits.resId;
    // resetAnimation gets true for the intruder task and false for the voice task, before that
    // task is queued.
    UnlockLimitsRvAdapter adapter = this.adapter;
    // One resource id selects the intruder task, every other item the voice task.
    if (id == 2131362791) {
      adapter.resetAnimation(true);
      ThreadUtils.executeOnPool(2, new IntruderTaskRunnable(0, adapter, animation));
    } else {
      adapter.resetAnimation(false);
      ThreadUtils.executeOnPool(2, new VoiceTaskRunnable(0, adapter, animation));
    }
  }
}
