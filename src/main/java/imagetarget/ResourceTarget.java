package imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target that takes the loaded resource whole, without a transition. */
public abstract class ResourceTarget<R> extends CustomTarget<R> {
    public abstract void onResourceReady(R resource);

    @Override
    public abstract void onLoadCleared(Drawable placeholder);

    @Override
    public void onResourceReady(R resource, Transition<? super R> transition) {
        onResourceReady(resource);
    }
}
