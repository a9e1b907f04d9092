/*
 * Deferred UI task picked by type. Type 0 narrows the audio details container to at most 51.4% of
 * the screen width. Any other type calls la_2.b on the target.
 */
package gallery.audio;

import android.view.ViewGroup;

import app.ui.base.BaseBindingFragment;

import com.inmobi.media.la_2;
import com.talvelor.gallery.databinding.GalleryFragmentAudioDetailsBinding;

import app.util6.ScreenUtils;

public final class ImageLayoutTask implements Runnable {
    public final int type;
    public final Object target;

    public ImageLayoutTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                BaseBindingFragment fragment = (AudioDetailsFragment) this.target;
                int width = ((GalleryFragmentAudioDetailsBinding) fragment.binding).container.getWidth();
                // Cap the content width at 51.4% of the screen width
                double maxWidth = ScreenUtils.getScreenWidth(fragment.context) * 0.514;
                // The width is only lowered, never raised. On a 1000 px screen the cap is 514, so
                // a 700 px container becomes 514 while a 400 px one is left alone.
                if (width > maxWidth) {
                    ViewGroup.LayoutParams layoutParams = ((GalleryFragmentAudioDetailsBinding) fragment.binding).container
                            .getLayoutParams();
                    // The cast drops any fraction of the cap, so 514.9 becomes 514.
                    layoutParams.width = (int) maxWidth;
                    ((GalleryFragmentAudioDetailsBinding) fragment.binding).container.setLayoutParams(layoutParams);
                }
                return;
            default:
                la_2.b((la_2) this.target);
                return;
        }
    }
}
