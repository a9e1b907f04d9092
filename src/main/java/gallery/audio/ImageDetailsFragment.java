/*
 * Shows one image from the fragment arguments. Most images go to a tiling
 * SubsamplingScaleImageView, while type 4 media and .bmp files go to a Glide-loaded gesture view;
 * an error frame is shown when neither works. Rotation requests arrive on the "rotate_img" event
 * channel, which E() observes and D() stops observing. RotateObserver turns those events into view
 * rotations, and ImageEventListener adds up the degrees in the rotation field. When D() runs in
 * rotation mode (view model currentIndex 1051), the net rotation is saved in the background and
 * reset.
 */
package gallery.audio;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingFragment;
import app.ui.base.BaseBindingViewModelFragment;

import gallery.bean.ImageBean;
import gallery.bean.MediumBean;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.bases.widge.subscaleview.SubsamplingScaleImageView;
import com.talvelor.gallery.databinding.GalleryFragmentImageDetailsBinding;
import com.talvelor.gallery.details.vm.FileDetailsViewModel;

import app.bitmap.RegionDecoder;

import exif.ExifReader;

import filetasks.SaveImageInfoTask;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.ui.listener2.ThemeBackClickListener;
import app.ui.listener2.ThemeCustomClickListener;

import text.regex.StringReplacer;

import app.util6.DateFormats;

import app.lock.ui2.ClickDispatcher;

import app.util6.ThreadUtils;

public class ImageDetailsFragment extends BaseBindingViewModelFragment<GalleryFragmentImageDetailsBinding, FileDetailsViewModel> {
    /**
     * Parsed from the "p_image_bean" argument in initData; while it is null, rotation events are
     * ignored.
     */
    public ImageBean imageBean;
    /**
     * Set in setupListeners; E() and D() both use this one instance, so the same observer is
     * registered and removed.
     */
    public RotateObserver rotateObserver;
    /**
     * Net user rotation in degrees since the last save, kept modulo 360 by ImageEventListener; for
     * example, 270 plus 90 gives 0, so a full turn saves nothing.
     */
    public int rotation = 0;

    @Override
    public final void A() {
        // Release the region decoder and the bitmap off the main thread
        ThreadUtils.executeBackground(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SubsamplingScaleImageView imageView = ((GalleryFragmentImageDetailsBinding) ImageDetailsFragment.this.binding).subsamplingImage;
                // The decoder is recycled and nulled under the view's write lock, which excludes
                // any holder of the read side while it happens. The bitmap is then released
                // outside the lock.
                ReentrantReadWriteLock lock = imageView.decoderLock;
                lock.writeLock().lock();
                try {
                    RegionDecoder decoder = imageView.decoder;
                    if (decoder != null) {
                        decoder.recycle();
                    }
                    imageView.decoder = null;
                } finally {
                    lock.writeLock().unlock();
                }
                Bitmap bitmap = imageView.bitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                }
                imageView.bitmap = null;
            }
        });
        F = true;
    }

    @Override
    public final void D() {
        F = true;
        // Unregisters the observer added in E(), so rotation events are handled only between E()
        // and D().
        LiveEventBus.get("rotate_img", String.class).removeObserver(rotateObserver);
        // Rotation is enabled in initData only for mode 1051, so only then can a rotation be
        // pending. A save also needs a type 1 medium with a path and a nonzero net rotation.
        if (((FileDetailsViewModel) this.viewModel).currentIndex == 1051) {
            ImageBean imageBean = this.imageBean;
            if (imageBean != null) {
                MediumBean medium = imageBean.imageBean;
                if (medium != null && !TextUtils.isEmpty(medium.path) && this.imageBean.imageBean.type == 1 && this.rotation != 0) {
                    // Save the pending rotation together with a new modification time
                    long currentTimeMillis = System.currentTimeMillis();
                    String date = DateFormats.format(currentTimeMillis);
                    ImageBean bean = this.imageBean;
                    MediumBean mediumBean = bean.imageBean;
                    mediumBean.lastModified = currentTimeMillis;
                    mediumBean.lastModifiedDay = date;
                    FileDetailsViewModel viewModel = this.viewModel;
                    int rotation = this.rotation;
                    viewModel.getClass();
                    // The bean and its rotation go to SaveImageInfoTask on a background thread.
                    // The field is reset right after, so a later D() does not save the same
                    // rotation again.
                    ThreadUtils.executeBackground(new SaveImageInfoTask(bean, rotation));
                    this.rotation = 0;
                }
            }
        }
    }

    @Override
    public final void E() {
        F = true;
        // Registers the shared rotateObserver with this fragment as its lifecycle owner; D()
        // removes it again.
        LiveEventBus.get("rotate_img", String.class).observe(this, rotateObserver);
    }

    @Override
    public final void initData(Bundle bundle) {
        Bundle arguments = g;
        // Without arguments there is no image to show, so the error frame is shown.
        if (arguments == null) {
            showLoadFailed();
            return;
        }
        ImageBean serializable = (ImageBean) arguments.getSerializable("p_image_bean");
        imageBean = serializable;
        if (serializable != null) {
            MediumBean medium = serializable.imageBean;
            // An image needs a bean, a medium and a non-empty path; otherwise control falls
            // through to showLoadFailed at the end.
            if (medium != null && !TextUtils.isEmpty(medium.path)) {
                MediumBean mediumBean = imageBean.imageBean;
                int type = mediumBean.type;
                // Type 4 media skip the subsampling view and are loaded with Glide below.
                if (type != 4) {
                    String name;
                    // The extension check prefers originalPath when it is set; for example, an
                    // originalPath ending in .bmp sends the image to Glide even if path ends
                    // differently.
                    if (TextUtils.isEmpty(mediumBean.originalPath)) {
                        name = imageBean.imageBean.path;
                    } else {
                        name = imageBean.imageBean.originalPath;
                    }
                    // Files whose name ends in .bmp leave this branch and are loaded into the
                    // gesture view instead.
                    if (name == null || !StringReplacer.endsWith(name, ".bmp", true)) {
                        ((GalleryFragmentImageDetailsBinding) binding).subsamplingImage.setVisibility(0);
                        ((GalleryFragmentImageDetailsBinding) binding).subsamplingImage.setOnImageEventListener(new ImageEventListener(this));
                        String filePath = imageBean.imageBean.path;
                        ExifReader exifReader;
                        try {
                            // A failed EXIF read is not fatal; the image is then shown with no
                            // rotation.
                            exifReader = new ExifReader(filePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                            exifReader = null;
                        }
                        int degrees;
                        if (exifReader != null) {
                            // Map the EXIF orientation tag to a rotation in degrees
                            int orientation = exifReader.getIntAttribute(-1, "Orientation");
                            if (orientation != -1) {
                                if (orientation == 3) {
                                    degrees = 180;
                                } else if (orientation == 6) {
                                    degrees = 90;
                                } else if (orientation == 8) {
                                    degrees = 270;
                                } else {
                                    degrees = 0;
                                }
                            } else {
                                degrees = 0;
                            }
                        } else {
                            degrees = 0;
                        }
                        // The orientation is set only when it is nonzero, so an upright image
                        // keeps the view's own default.
                        if (degrees != 0) {
                            ((GalleryFragmentImageDetailsBinding) binding).subsamplingImage.setOrientation(degrees);
                        }
                        ((GalleryFragmentImageDetailsBinding) binding).subsamplingImage
                                .setRotationEnabled(((FileDetailsViewModel) viewModel).currentIndex == 1051);
                        ((GalleryFragmentImageDetailsBinding) binding).subsamplingImage.setImage(imageBean.imageBean.path);
                        return;
                    }
                }
                ((GalleryFragmentImageDetailsBinding) binding).gestureImage.setVisibility(0);
                // The gesture view is made visible before loading, and ImageLoadListener swaps in
                // the error frame if the load fails.
                Glide.with(context).load(imageBean.imageBean.path).listener(new ImageLoadListener(this))
                        .into(((GalleryFragmentImageDetailsBinding) binding).gestureImage);
                return;
            }
        }
        // Reached when the bean, its medium or its path is missing.
        showLoadFailed();
    }

    @Override
    public final void setupListeners() {
        ((GalleryFragmentImageDetailsBinding) binding).subsamplingImage.setOnClickListener(new ClickDispatcher(this, 2));
        ((GalleryFragmentImageDetailsBinding) binding).gestureImage.setOnClickListener(new ThemeCustomClickListener(this, 1));
        ((GalleryFragmentImageDetailsBinding) binding).firstFrame.setOnClickListener(new ThemeBackClickListener(this, 1));
        // E() and D() both use this instance, so it has to be set before either of them runs.
        rotateObserver = new RotateObserver(this);
    }

    @Override
    public final <T extends ViewModel> T createViewModel(Class<T> c) {
        // The provider is built on the host activity, so every fragment of that activity gets the
        // same FileDetailsViewModel.
        return new ViewModelProvider(context, new ViewModelProvider.NewInstanceFactory()).get(c);
    }

    public final void showLoadFailed() {
        if (!A) {
            Activity activity = this.context;
            // Views are switched only while the activity is still alive; the error frame then
            // replaces both image views.
            if (activity != null && !activity.isFinishing() && !this.context.isDestroyed()) {
                ((GalleryFragmentImageDetailsBinding) binding).subsamplingImage.setVisibility(8);
                ((GalleryFragmentImageDetailsBinding) binding).gestureImage.setVisibility(8);
                ((GalleryFragmentImageDetailsBinding) binding).firstFrame.setVisibility(0);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        F = true;
        // Only a visible gesture view needs its zoom and pan reset, because the new layout changes
        // its size.
        if (((GalleryFragmentImageDetailsBinding) binding).gestureImage.getVisibility() == 0) {
            // Reset the gesture state once the new layout has been applied
            ((GalleryFragmentImageDetailsBinding) binding).gestureImage.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    // The listener removes itself on the first layout pass, so the reset runs once
                    // per configuration change.
                    BaseBindingFragment fragment = ImageDetailsFragment.this;
                    ((GalleryFragmentImageDetailsBinding) fragment.binding).gestureImage.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                    ((GalleryFragmentImageDetailsBinding) fragment.binding).gestureImage.getController().resetState();
                }
            });
        }
    }
}
