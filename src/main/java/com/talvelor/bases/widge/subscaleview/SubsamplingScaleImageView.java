package com.talvelor.bases.widge.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.bitmap.RegionDecoder;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Shows an image file fitted to the view, turned by its orientation (0, 90, 180 or 270). Large
 * files are decoded sub-sampled. With rotation enabled, a two-finger twist of 45 degrees or more
 * turns the image by a quarter and reports the step. A tap is a normal click.
 */
public class SubsamplingScaleImageView extends View {
    /** Guards decoder while tiles are read from it. */
    public final ReentrantReadWriteLock decoderLock = new ReentrantReadWriteLock(true);
    /** A region decoder of the current image, when one is used; released by the owner. */
    public RegionDecoder decoder;
    /** The decoded image, or null. */
    public Bitmap bitmap;

    private final Matrix matrix = new Matrix();
    private int orientation;
    private boolean rotationEnabled;
    private OnImageEventListener onImageEventListener;
    private ImageEventListener imageEventListener;
    private float gestureStartAngle = Float.NaN;
    private boolean multiTouch;
    private float downX;
    private float downY;

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public final void setOnImageEventListener(OnImageEventListener listener) {
        this.onImageEventListener = listener;
    }

    public final void setOnImageEventListener(ImageEventListener listener) {
        this.imageEventListener = listener;
    }

    public final void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /** Turns the shown image to degrees (a multiple of 90). */
    public final void setOrientation(int degrees) {
        this.orientation = ((degrees % 360) + 360) % 360;
        if (imageEventListener != null) {
            imageEventListener.onStateChanged(orientation);
        }
        invalidate();
    }

    /** Turns the shown image a quarter clockwise and reports the step, as a twist does. */
    public final void rotate() {
        setOrientation(orientation + 90);
        if (onImageEventListener != null) {
            onImageEventListener.onRotate(90);
        }
    }

    /** Decodes the image file at path, sub-sampled to at most 2048 pixels a side. */
    public final void setImage(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = bounds.outWidth > 0 ? BitmapFactory.decodeFile(path, options) : null;
        this.bitmap = decoded;
        if (decoded == null) {
            if (onImageEventListener != null) {
                onImageEventListener.onLoadError();
            }
        } else if (imageEventListener != null) {
            imageEventListener.onReady();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap shown = this.bitmap;
        if (shown == null || shown.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        boolean sideways = orientation == 90 || orientation == 270;
        float imageWidth = sideways ? shown.getHeight() : shown.getWidth();
        float imageHeight = sideways ? shown.getWidth() : shown.getHeight();
        float scale = Math.min(getWidth() / imageWidth, getHeight() / imageHeight);
        matrix.reset();
        matrix.postTranslate(-shown.getWidth() / 2f, -shown.getHeight() / 2f);
        matrix.postRotate(orientation);
        matrix.postScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(shown, matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                if (rotationEnabled && event.getPointerCount() == 2) {
                    gestureStartAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (rotationEnabled && !Float.isNaN(gestureStartAngle) && event.getPointerCount() == 2) {
                    float turned = angle(event) - gestureStartAngle;
                    turned = ((turned + 540) % 360) - 180;
                    if (Math.abs(turned) >= 45) {
                        int step = turned > 0 ? 90 : 270;
                        setOrientation(orientation + step);
                        if (onImageEventListener != null) {
                            onImageEventListener.onRotate(step);
                        }
                    }
                    gestureStartAngle = Float.NaN;
                }
                return true;
            case MotionEvent.ACTION_UP:
                boolean tap = Float.isNaN(gestureStartAngle) && !multiTouch
                        && Math.abs(event.getX() - downX) < 20 && Math.abs(event.getY() - downY) < 20;
                gestureStartAngle = Float.NaN;
                if (tap) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private static float angle(MotionEvent event) {
        double dx = event.getX(1) - event.getX(0);
        double dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    /** Told when the image fails to load, and of each quarter turn (90 or 270) made by a twist. */
    public interface OnImageEventListener {
        void onLoadError();

        void onRotate(int degrees);
    }

    /** Told when the image is ready and when its orientation changes. */
    public interface ImageEventListener {
        void onReady();

        void onStateChanged(int orientation);
    }
}
