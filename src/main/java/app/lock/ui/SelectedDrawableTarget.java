package app.lock.ui;

import android.graphics.drawable.Drawable;

public final class SelectedDrawableTarget extends q4.c_2<Drawable> {
    public final Drawable[] result;
    public final ApplyDrawablesTask task;

    public SelectedDrawableTarget(Drawable[] result, ApplyDrawablesTask task) {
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
     * A failed selected load still counts toward the pair, leaving its slot null so nothing gets
     * applied.
     */
    @Override
    public final void e(Drawable drawable) {
        this.task.run();
    }

    @Override
    public final void j(Drawable drawable) {
    }
}
