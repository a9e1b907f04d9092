/*
 * Dismisses the bottom sheet on a view click and clears the shared ShareState.inProgress flag.
 */
package app.share2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {

  public final BottomSheetDialog dialog;

  public DismissClickListener(BottomSheetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    ShareState.inProgress = false;
  }
}
