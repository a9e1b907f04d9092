/*
 * Passes subsampling image view events back to ImageDetailsFragment. A load error shows the
 * fragment's error frame, and each rotation is added to the fragment's pending rotation.
 */
package gallery.audio;

import com.talvelor.bases.widge.subscaleview.SubsamplingScaleImageView;

public final class ImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    public final ImageDetailsFragment fragment;

    public ImageEventListener(ImageDetailsFragment imageDetailsFragment) {
        this.fragment = imageDetailsFragment;
    }

    @Override // com.talvelor.bases.widge.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onLoadError() {
        this.fragment.showLoadFailed();
    }

    @Override // com.talvelor.bases.widge.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onRotate(int i) {
        ImageDetailsFragment fragment = this.fragment;
        // Modulo 360 keeps the total bounded; for example, 180 plus 90 gives 270.
        fragment.rotation = (i + fragment.rotation) % 360;
    }
}
