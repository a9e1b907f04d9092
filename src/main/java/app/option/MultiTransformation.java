/*
 * Glide transformation that runs a non-empty, ordered list of transformations one after another.
 * Each step's output is fed to the next step, and intermediate resources are recycled along the
 * way. The cache key, equality and hash all follow the list in order.
 */
package app.option;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public final class MultiTransformation<T> implements Transformation<T> {

	public final List<Transformation<T>> transformations;

	@SafeVarargs
	public MultiTransformation(Transformation<T>... transformations) {
		// An empty argument list is rejected at once, so transform always runs at least one step.
		if(transformations.length == 0) {
			throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
		}
		this.transformations = Arrays.asList(transformations);
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// Each member adds to the digest in list order, so the same members in another order give
		// a different cache key.
		for(Transformation<T> transformation : transformations) {
			transformation.updateDiskCacheKey(messageDigest);
		}
	}

	@Override
	public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
		Resource<T> previous = resource;
		for(Transformation<T> transformation : transformations) {
			Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
			// intermediate results that are neither the input nor the new result are no longer needed
			if(previous != null && !previous.equals(resource)&& !previous.equals(transformed)) {
				previous.recycle();
			}
			previous = transformed;
		}
		return previous;
	}

	@Override
	public boolean equals(Object o) {
		if(o instanceof MultiTransformation) {
			// Equal only when both hold equal transformations in the same order.
			return transformations.equals(((MultiTransformation<?>) o).transformations);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return transformations.hashCode();
	}
}
