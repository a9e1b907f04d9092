/*
 * Glide target for the normal dot drawable. On success it stores the drawable in slot 0 of the
 * shared array; on failure it leaves the slot untouched. Either way it runs the ApplyDrawablesTask
 * so the arrival counter advances.
 */
package app.lock.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class NormalDrawableTarget extends CustomTarget<Drawable> {
    public final Drawable[] result;
    public final ApplyDrawablesTask task;

    public NormalDrawableTarget(Drawable[] result, ApplyDrawablesTask task) {
        this.result = result;
        this.task = task;
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        this.result[0] = drawable;
        this.task.run();
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.task.run();
    }

    /**
     * Nothing is released here, and the drawable already stored stays in the array.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
