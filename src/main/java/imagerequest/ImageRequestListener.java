package imagerequest;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener in two forms: a listener overrides either onLoadSuccess and
 * onLoadFailed, or handleLoadFailed (called with the loaded resource and its model) and
 * handleException. What it leaves alone is not consumed, so Glide goes on as usual.
 */
public interface ImageRequestListener<R> extends RequestListener<R> {
    default boolean handleException(GlideException e) {
        return false;
    }

    default boolean handleLoadFailed(Object resource, Object model) {
        return false;
    }

    default boolean onLoadFailed(GlideException e) {
        return handleException(e);
    }

    default boolean onLoadSuccess(R resource, Object model) {
        return handleLoadFailed(resource, model);
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return onLoadFailed(e);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
            boolean isFirstResource) {
        return onLoadSuccess(resource, model);
    }
}
