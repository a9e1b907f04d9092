package app.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Shows a photo file (such as an intruder selfie) in an image view, cropped to fill it. */
public final class PhotoLoader {
    private PhotoLoader() {
    }

    public static void load(ImageView view, String path) {
        Glide.with(view).load(path).centerCrop().into(view);
    }
}
