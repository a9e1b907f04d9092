package p4;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import Z3.q_2;

/**
 * Glide's RequestListener in the form the code implements it: a(resource, model) when a load is
 * ready, d(error) when it fails. Returning true consumes the event, so Glide does not set the
 * resource or the error drawable on the target itself.
 */
public interface g_2<R> extends RequestListener<R> {
    boolean a(R resource, Object model);

    boolean d(q_2 error);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return d(new q_2(e));
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return a(resource, model);
    }
}
