package app.dispatch;

import com.talvelor.applock.hideapp.main.HideAppMainActivity;
import com.talvelor.applock.intruder.adapter.IntruderAlertRvAdapter;

import app.download.activity.BaseDownloadViewModelActivity;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import media.Period;
import media.StreamPeriod;

public final class DeferredRunnable implements Runnable {
  public final int kind;

  public final Object target;

  public DeferredRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        ((IntruderAlertRvAdapter) this.target).stopMediaPlayer();
        break;
      case 1:
        HideAppMainActivity.playRippleAnimation((HideAppMainActivity) this.target);
        break;
      case 2:
        BaseDownloadViewModelActivity.runDeferred((BaseDownloadViewModelActivity) this.target);
        break;
      case 3:
        // Kind 3 fails the completer with this exception instead of a result.
        Exception snapshot = new Exception("Failed to snapshot: OpenGLRenderer not ready.");
        CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.target;
        completer.setException(snapshot);
        break;
      default:
        // Any other kind, negative ones included, treats target as a StreamPeriod.
        StreamPeriod period = (StreamPeriod) this.target;
        // A released period gets no further loading callbacks.
        if (!period.released) {
          Period.Callback callback = period.callback;
          callback.onContinueLoading(period);
          break;
        }
        break;
    }
  }
}
