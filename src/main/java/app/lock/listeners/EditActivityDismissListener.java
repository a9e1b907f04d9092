/*
 * Dismiss listener that clears the selected state of textViewSix's neighbour textViewSeven in the
 * held CustomUnlockTimeEditActivity's layout when a dialog closes.
 */
package app.lock.listeners;

import android.content.DialogInterface;

import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity;
import com.talvelor.applock.databinding.LockActivityCustomUnlockTimeEditBinding;

public final /* synthetic */ class EditActivityDismissListener implements DialogInterface.OnDismissListener {
    public final /* synthetic */ CustomUnlockTimeEditActivity activity;

    public /* synthetic */ EditActivityDismissListener(CustomUnlockTimeEditActivity activity) {
        this.activity = activity;
    }

    /**
     * getBinding must return a LockActivityCustomUnlockTimeEditBinding, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ((LockActivityCustomUnlockTimeEditBinding) CustomUnlockTimeEditActivity.getBinding(activity)).textViewSeven.setSelected(false);
    }
}
