package app.wrappers;

import com.talvelor.applock.hideapp.dialog.AldaZaDialog;
import com.talvelor.clean.home.CleanHomeActivity;

/**
 * kinds 0 and 1 pick an activity or a dialog. Casts fail only when run.
 */
public final class ForwardingRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public ForwardingRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0: CleanHomeActivity.hideProgressOverlay((CleanHomeActivity) target); break;
      case 1: AldaZaDialog.playPulseAnimation((AldaZaDialog) target); break;
    }
  }
}
