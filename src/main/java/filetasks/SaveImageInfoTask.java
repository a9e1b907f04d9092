package filetasks;

import androidx.exifinterface.media.ExifInterface;

import com.jeremyliao.liveeventbus.LiveEventBus;

import exif.ExifReader;

import gallery.bean.ImageBean;

import java.io.IOException;

/**
 * Saves a rotation made on the image details screen into the file's EXIF orientation (turned by
 * rotation degrees, a multiple of 90), then posts "rotate_success" so the lists reload the image.
 */
public final class SaveImageInfoTask implements Runnable {
    public final ImageBean imageBean;
    public final int rotation;

    public SaveImageInfoTask(ImageBean imageBean, int rotation) {
        this.imageBean = imageBean;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        try {
            ExifReader exif = new ExifReader(imageBean.imageBean.path);
            int current = exif.getRotationDegrees();
            int degrees = ((current + rotation) % 360 + 360) % 360;
            int orientation;
            if (degrees == 90) {
                orientation = ExifInterface.ORIENTATION_ROTATE_90;
            } else if (degrees == 180) {
                orientation = ExifInterface.ORIENTATION_ROTATE_180;
            } else if (degrees == 270) {
                orientation = ExifInterface.ORIENTATION_ROTATE_270;
            } else {
                orientation = ExifInterface.ORIENTATION_NORMAL;
            }
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        } catch (IOException | RuntimeException e) {
            // A file that can't carry EXIF (not a JPEG, PNG or WebP) keeps its pixels as they are.
            return;
        }
        LiveEventBus.get("rotate_success", ImageBean.class).post(imageBean);
    }
}
