/*
 * Defers one UI action chosen by kind, casting target to the class that kind needs. Kind 0 stops
 * the intruder alert media player, 1 plays the hide-app ripple animation, 2 runs the download
 * activity's deferred step, and 4 fits the dialog's scroll view to the screen. Any other kind does
 * nothing.
 */
package app.dispatch;

import com.talvelor.applock.hideapp.main.HideAppMainActivity;
import com.talvelor.applock.intruder.adapter.IntruderAlertRvAdapter;

import com.talvelor.browser.home.dialog.NoResourceFoundDialog;

import app.download.activity.BaseDownloadViewModelActivity;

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
      case 4:
        ((NoResourceFoundDialog) this.target).fitScrollViewToScreen();
        break;
    }
  }
}
