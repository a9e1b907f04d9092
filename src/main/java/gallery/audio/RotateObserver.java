/*
 * Handles "rotate_img" events for ImageDetailsFragment, where each event carries a file path. The
 * subsampling view rotates only when that path matches the path of the image this fragment shows,
 * so other pages ignore the event.
 */
package gallery.audio;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import gallery.bean.ImageBean;

import com.talvelor.gallery.databinding.GalleryFragmentImageDetailsBinding;

public final class RotateObserver implements Observer {
    public final ImageDetailsFragment fragment;

    public RotateObserver(ImageDetailsFragment imageDetailsFragment) {
        this.fragment = imageDetailsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String path = (String) obj;
        ImageDetailsFragment fragment = this.fragment;
        ImageBean imageBean = fragment.imageBean;
        // A null imageBean means no image was loaded, so the event is dropped.
        if (imageBean != null && TextUtils.equals(imageBean.imageBean.path, path)) {
            ((GalleryFragmentImageDetailsBinding) fragment.binding).subsamplingImage.rotate();
        }
    }
}
