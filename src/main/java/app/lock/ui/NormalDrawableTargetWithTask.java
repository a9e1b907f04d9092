package app.lock.ui;

import android.graphics.drawable.Drawable;

public final class NormalDrawableTargetWithTask extends q4.c_2<Drawable> {
    public final Drawable[] result;
    public final EmojiStateListTask task;

    public NormalDrawableTargetWithTask(Drawable[] result, EmojiStateListTask task) {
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
     * Stores the failure drawable in the slot; the task counts this button only once both slots
     * are non-null.
     */
    @Override
    public final void e(Drawable drawable) {
        this.result[0] = drawable;
        this.task.run();
    }

    @Override
    public final void j(Drawable drawable) {
    }
}
