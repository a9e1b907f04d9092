package request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener that hands on only what the screens read: the loaded resource with its
 * model, or the load error. A true result tells Glide that the listener dealt with the event.
 */
public interface ImageRequestListener<R> extends RequestListener<R> {
    boolean onResourceReady(R resource, Object model);

    boolean onLoadFailed(GlideException e);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return onLoadFailed(e);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
            boolean isFirstResource) {
        return onResourceReady(resource, model);
    }
}
