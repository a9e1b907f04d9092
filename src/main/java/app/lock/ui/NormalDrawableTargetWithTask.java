/*
 * Glide target for an emoji key's normal drawable. It writes whatever drawable Glide hands over
 * into slot 0 and runs the EmojiStateListTask, on failure as well as on success.
 */
package app.lock.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class NormalDrawableTargetWithTask extends CustomTarget<Drawable> {
    public final Drawable[] result;
    public final EmojiStateListTask task;

    public NormalDrawableTargetWithTask(Drawable[] result, EmojiStateListTask task) {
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
        // On failure the slot gets the error drawable Glide passes in, which may be null. A null
        // leaves this key incomplete, so the task neither builds nor counts it.
        this.result[0] = drawable;
        this.task.run();
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
