/*
 * Glide listener for ImageDetailsFragment's gesture view. A ready resource returns false, leaving
 * its display to Glide. A failure shows the fragment's error frame and returns true, marking the
 * failure as handled here.
 */
package gallery.audio;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import request.ImageRequestListener;

public final class ImageLoadListener implements ImageRequestListener<Drawable> {
    public final ImageDetailsFragment fragment;

    public ImageLoadListener(ImageDetailsFragment imageDetailsFragment) {
        this.fragment = imageDetailsFragment;
    }

    @Override // request.ImageRequestListener
    public final boolean onResourceReady(Drawable resource, Object model) {
        return false;
    }

    @Override // request.ImageRequestListener
    public final boolean onLoadFailed(GlideException exception) {
        this.fragment.showLoadFailed();
        return true;
    }
}
