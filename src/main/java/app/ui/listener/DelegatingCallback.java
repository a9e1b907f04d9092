/*
 * Forwards two callback kinds to static handlers on the target: a confirm result goes to
 * SimilarActivity and an activity result goes to IntruderEmailSetActivity.
 */
package app.ui.listener;


import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.talvelor.applock.intruder.IntruderEmailSetActivity;
import com.talvelor.clean.similar.SimilarActivity;

import callbacks.CamouflageResultHandler;



/**
 * The type of target depends on the entry point: SimilarActivity or IntruderEmailSetActivity.
 */
public final class DelegatingCallback implements CamouflageResultHandler, ActivityResultCallback {

    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(View view, int position, boolean result) {
        // Only the boolean result is passed on; the view and position are dropped.
        SimilarActivity.onBackConfirmed((SimilarActivity) this.target, result);
    }

    @Override
    public void onActivityResult(Object o) {
        // The result object is cast to ActivityResult; a target of the other activity type throws
        // ClassCastException.
        IntruderEmailSetActivity.onAccountPicked((IntruderEmailSetActivity) this.target, (ActivityResult) o);
    }
}
