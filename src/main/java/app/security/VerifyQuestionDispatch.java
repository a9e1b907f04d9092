/*
 * Posted task shared by unrelated targets, with kind choosing the cast and the work. Kind 0 hides
 * a VerifyQuestionActivity's next button and clears its tipRunnable. Kind 1 completes a
 * CancellableTask's pending completer. Kind 2 makes sure a PlatformViewHolder has a delegate. Any
 * other kind calls a(false) on its target.
 */
package app.security;

import android.view.View;

import app.camera.CancellableTask;

import com.talvelor.setting.databinding.SettingActivityVerifyQuestionBinding;
import com.talvelor.setting.security.VerifyQuestionActivity;

import platform.PlatformViewHolder;

import io.flutter.plugin.platform.k_2;

import tasks.LoadTasks;

public final class VerifyQuestionDispatch implements Runnable {
    public final int kind;
    public final Object target;

    public VerifyQuestionDispatch(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                VerifyQuestionActivity activity = (VerifyQuestionActivity) target;
                ((SettingActivityVerifyQuestionBinding) VerifyQuestionActivity.getViewBinding(activity)).nextButton.setVisibility(View.INVISIBLE);
                activity.tipRunnable = null;
                break;
            case 1:
                CancellableTask cancellableTask = (CancellableTask) target;
                LoadTasks.Completer<Void> completer = cancellableTask.completer;
                // The completer is set to null and then dropped, so a second run finds null and
                // does nothing.
                if (completer != null) {
                    completer.set(null);
                    cancellableTask.completer = null;
                    break;
                }
                break;
            case 2:
                PlatformViewHolder platformViewHolder = (PlatformViewHolder) target;
                // An existing delegate is left alone; only a missing one leads to createDelegate.
                if (platformViewHolder.getDelegate() != null) {
                    platformViewHolder.getDelegate().getClass();
                    break;
                } else platformViewHolder.createDelegate();
                break;
            default:
                ((k_2) target).a(false);
                break;
        }
    }
}
