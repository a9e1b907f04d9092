package rate;

import android.content.DialogInterface;
import android.os.Process;

/** Declining the splash's blocking dialog closes the app, which can't go on without it. */
public final class RateCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
