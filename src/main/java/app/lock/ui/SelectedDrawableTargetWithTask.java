/*
 * Glide target for an emoji key's pressed drawable. It stores the drawable Glide hands over in
 * slot 0 and runs the EmojiStateListTask, on failure as well as on success.
 */
package app.lock.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class SelectedDrawableTargetWithTask extends CustomTarget<Drawable> {
    public final Drawable[] result;
    public final EmojiStateListTask task;

    public SelectedDrawableTargetWithTask(Drawable[] result, EmojiStateListTask task) {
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
        // On failure the slot takes Glide's error drawable, which may be null. A null keeps this
        // key from being built or counted by the task.
        this.result[0] = drawable;
        this.task.run();
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
