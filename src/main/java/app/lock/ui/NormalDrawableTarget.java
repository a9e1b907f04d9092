package app.lock.ui;

import android.graphics.drawable.Drawable;

public final class NormalDrawableTarget extends q4.c_2<Drawable> {
    public final Drawable[] result;
    public final ApplyDrawablesTask task;

    public NormalDrawableTarget(Drawable[] result, ApplyDrawablesTask task) {
        this.result = result;
        this.task = task;
    }

    @Override
    public final void c(Object obj) {
        Drawable drawable = (Drawable) obj;
        this.result[0] = drawable;
        this.task.run();
    }

    /**
     * On failure the slot stays null but the task still counts, so the pair completes and skips
     * applying.
     */
    @Override
    public final void e(Drawable drawable) {
        this.task.run();
    }

    @Override
    public final void j(Drawable drawable) {
    }
}
