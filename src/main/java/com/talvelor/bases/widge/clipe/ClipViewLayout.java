/*
 * Hosts a full-size image view inside this layout and lets the user drag the image with one finger
 * and pinch-zoom it with two, by editing imageMatrix and pushing it to the view. Each gesture
 * starts from a snapshot in savedMatrix, so every move event applies the total offset or zoom
 * since the gesture began rather than adding up per-event steps. After drags and zoom-outs,
 * constrainMatrix shifts the image back so it covers the clip area bounded by horizontalPadding,
 * clipLeft, topPadding, clipTop and clipBottomY. The clip view, topPadding and clipBottomY should
 * be set before touches arrive, and baseScale is read by this class but never assigned in it. A
 * separate helper shows a blurred copy of a bitmap in the same image view.
 */
package com.talvelor.bases.widge.clipe;

import app.views.CapturableImageView;
import app.res.StyleableIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * The clip view built in the constructor only supplies its size and clip rect for the bounds
 * checks; it is not added as a child here.
 */
public class ClipViewLayout extends RelativeLayout {

    /**
     *   Default touch mode
     */
    public static final int DEFAULT_MODE = 0;

    // these matrices will be used to move and zoom image
    public final Matrix imageMatrix = new Matrix();
    /**
     * Snapshot taken on first-finger down and on pinch start; drag and zoom restart from it on
     * each move.
     */
    public final Matrix savedMatrix = new Matrix();

    public final Context context;

    public final CapturableImageView imageView;

    /**
     * Replaced through setClipView; its width, height and clip rect feed every bounds check in
     * this class.
     */
    public ClipView clipView;

    /**
     * 0 means idle, 1 a one-finger drag and 2 a pinch; lifting any pointer sets it back to 0.
     */
    public int touchMode = DEFAULT_MODE;

    /**
     * Position of the first finger at ACTION_DOWN; a drag translates by the current position minus
     * this point.
     */
    public final PointF startPoint = new PointF();

    /**
     * Halfway point between the two fingers at pinch start; it is the pivot for zooming and also
     * for the auto-resize on release.
     */
    public final PointF midPoint = new PointF();

    /**
     * Finger spacing at pinch start; the zoom factor is the new spacing divided by this value.
     */
    public float oldDist = 1f;

    public LoadListener loadListener;

    /**
     * Pixel inset taken off each side of the clip view width when checking horizontal coverage.
     */
    public final float horizontalPadding;

    public float topPadding;

    /**
     * Refreshed from the clip view's clip rect top during drags and zooms, then used as a vertical
     * offset in constrainMatrix.
     */
    public float clipTop;

    public float clipLeft;

    public float clipBottomY;

    /**
     * Lower zoom bound used when pinching in.
     */
    public float baseScale;

    /**
     * Shared buffer: getMatrixValues returns this same array, so the next call or getScale
     * overwrites it.
     */
    public final float[] matrixValues = new float[9];

    /**
     * Zooming in is allowed only while the scale is at most 8, so one step that starts below 8 can
     * go past it.
     */
    public final float maxScale = 8f;

    public boolean autoResize = false;

    public void setAutoResize(boolean autoResize) {
        this.autoResize = autoResize;
    }

    /**
     * Distance between pointers 0 and 1, e.g. (0,0) and (30,40) gives 50; with one pointer getX(1)
     * throws, and the 0 returned falls under the 10px thresholds.
     */
    public static float spacing(final MotionEvent event) {
        try {
            final float x = event.getX(0) - event.getX(1);
            final float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt((x * x) + (y * y));
        } catch (final IllegalArgumentException e) {
            return 0.0f;
        }
    }


    /**
     * Blur a copy of the bitmap and show it in the image view
     *
     * @param bitmap {@link Bitmap}
     * @param radius the amount to blur the bitmap
     */
    public final void setBlurredImage(final Bitmap bitmap, final int radius) {
        if (bitmap == null) {
            return;
        }
        if (imageView != null) {
            // Copies the source into a new bitmap of the same size and config, so the caller's
            // bitmap stays as it is; with radius below 1 this plain copy is shown.
            final Bitmap blurred = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            new Canvas(blurred).drawBitmap(bitmap, 0.0f, 0.0f, null);
            if (radius >= 1) {
                try {
                    // Blurs from the original into the copy; ScriptIntrinsicBlur rejects a radius
                    // above 25, and any exception is printed, leaving the copy unblurred.
                    final RenderScript renderScript = RenderScript.create(context);
                    final ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    final Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
                    final Allocation output = Allocation.createFromBitmap(renderScript, blurred);
                    blur.setRadius(radius);
                    blur.setInput(input);
                    blur.forEach(output);
                    output.copyTo(blurred);
                    renderScript.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (blurred != null) {
                imageView.setImageBitmap(blurred);
            }
        }
    }

    /**
     * Constrain for current ClipView
     */
    public final void constrainMatrix() {
        // Works out one shift and applies it with postTranslate; callers still have to push
        // imageMatrix to the view afterwards.
        final RectF rectF = this.getDisplayRect(imageMatrix);
        final int width = clipView.getWidth();
        final int height = clipView.getHeight();

        float deltaX = 0.0f;
        float deltaY = 0.0f;
        // Horizontal correction happens only when the image is at least as wide as the padded clip
        // width, e.g. for width 1000, padding 40, clipLeft 0 and left edge at 60, deltaX is -20;
        // the right-edge check runs second and wins if both hold.
        if (rectF.width() >= width - 2 * horizontalPadding) {
            if (rectF.left > horizontalPadding + clipLeft) {
                deltaX = -rectF.left + horizontalPadding + clipLeft;
            }
            if (rectF.right < width + clipLeft - horizontalPadding) {
                deltaX = width + clipLeft - horizontalPadding - rectF.right;
            }
        }
        // Vertical correction: a top below topPadding moves to topPadding + clipTop, and a bottom
        // above clipBottomY moves to clipBottomY + clipTop.
        if (rectF.height() >= height - clipTop) {
            if (rectF.top > topPadding) {
                deltaY = -rectF.top + topPadding + clipTop;
            }
            if (rectF.bottom < clipBottomY) {
                deltaY = -rectF.bottom + clipBottomY + clipTop;
            }
        }
        imageMatrix.postTranslate(deltaX, deltaY);
    }

    public ClipView getClipView() {
        return clipView;
    }

    /**
     * Maps the drawable's intrinsic bounds through the given matrix into a new rect; with no
     * drawable it returns an empty rect at the origin.
     */
    public final RectF getDisplayRect(final Matrix matrix) {
        final RectF rectF = new RectF();
        final Drawable drawable = imageView.getDrawable();
        if (null != drawable) {
            rectF.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    public final float[] getMatrixValues() {
        imageMatrix.getValues(matrixValues);
        return matrixValues;
    }

    /**
     * Every scaling here uses equal x and y factors, so the x scale stands for the zoom level.
     */
    public final float getScale() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    @SuppressWarnings("deprecation")
    public final boolean onTouchEvent(@NonNull final MotionEvent event) {
        final int action = event.getAction();
        // Masking strips the pointer index bits, so a second finger's down and up events match the
        // POINTER cases.
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = 1;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // A pinch starts only if the fingers are more than 10px apart; otherwise the mode
                // stays as it was.
                if (oldDist > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint.set(
                        (event.getX(0) + event.getX(1)) / 2,
                        (event.getY(0) + event.getY(1)) / 2
                    );
                    touchMode = 2;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    // Restores the snapshot so the offset from startPoint is the drag's total
                    // movement, not an extra step.
                    imageMatrix.set(savedMatrix);
                    final RectF rectF = getDisplayRect(imageMatrix);
                    final float transX0 = event.getX() - startPoint.x;
                    final float transY0 = event.getY() - startPoint.y;
                    clipTop = clipView.getClipRect().top;
                    // The rect comes from the snapshot; a rightward drag is dropped once its left
                    // edge is at or past clipLeft, and a downward drag once its top is at or below
                    // topPadding.
                    final float transX = (rectF.left >= clipLeft && transX0 > 0) ? 0 : transX0;
                    final float transY = (rectF.top >= topPadding && transY0 > 0) ? 0 : transY0;
                    this.imageMatrix.postTranslate(transX, transY);
                    constrainMatrix();
                } else if (touchMode == 2) {
                    // Scale of the current matrix, read before any reset to the snapshot.
                    final float scale = getScale();
                    final float newDist = spacing(event);
                    if (newDist > 10f) {
                        final float tScale = newDist / oldDist;
                        // When pinching in above baseScale, the shrink is applied to the snapshot.
                        // Below baseScale the current matrix is scaled back, e.g. scale 0.8 with
                        // baseScale 1 gives 1.25. Only this branch is constrained.
                        if (tScale < 1) {
                            if (scale > baseScale) {
                                imageMatrix.set(savedMatrix);
                                clipTop = clipView.getClipRect().top;
                                imageMatrix.postScale(tScale, tScale, midPoint.x, midPoint.y);
                            } else if (scale < baseScale) {
                                // The two 10000000 factors cancel, so the value is baseScale /
                                // scale.
                                final float tscale = baseScale * 10000000 / (scale * 10000000);
                                imageMatrix.postScale(tscale, tscale, midPoint.x, midPoint.y);
                            }
                            constrainMatrix();
                        } else if (scale <= maxScale) {
                            imageMatrix.set(savedMatrix);
                            clipTop = clipView.getClipRect().top;
                            imageMatrix.postScale(tScale, tScale, midPoint.x, midPoint.y);
                        }
                    }
                }
                // Runs on every move, even in idle mode, where it pushes the unchanged matrix.
                imageView.setImageMatrix(imageMatrix);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Once a finger lifts, the remaining finger does nothing until a new ACTION_DOWN
                // starts a drag.
                touchMode = DEFAULT_MODE;
                break;
            case MotionEvent.ACTION_UP:
                savedMatrix.getValues(new float[9]);
                // If the image leaves any edge of the clip view uncovered, it is scaled by clip
                // height / image height, but never below 1, e.g. 800/400 gives 2 while 800/1000 is
                // clamped to 1 and only the constraint shift applies.
                if (autoResize) {
                    final RectF rectF = getDisplayRect(imageMatrix);
                    if (rectF.top > 0 || rectF.bottom < clipView.getHeight()
                        || rectF.left > 0 || rectF.right < clipView.getWidth()) {
                        float scaleT = clipView.getHeight() / (rectF.bottom - rectF.top);
                        if (scaleT <= 1) {
                            scaleT = 1;
                        }
                        imageMatrix.postScale(scaleT, scaleT, midPoint.x, midPoint.y);
                        constrainMatrix();
                        imageView.setImageMatrix(imageMatrix);
                    }
                }
        }
        // Every event is consumed, so parents and children of this layout never receive these
        // touches.
        return true;
    }

    public void setTopPadding(final float topPadding) {
        this.topPadding = topPadding;
    }

    public void setClipBottomY(final float clipBottomY) {
        this.clipBottomY = clipBottomY;
    }

    public void setLoadListener(final LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * A null argument is ignored, keeping the clip view built in the constructor.
     */
    public void setClipView(final ClipView view) {
        if (view == null) {
            return;
        }
        clipView = view;
    }

    public interface LoadListener {
        void onLoaded(Bitmap b);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.context = context;

        // First, try apply attributes from XML
        TypedArray a = context
            .obtainStyledAttributes(attrs, StyleableIds.attrs);
        // Attributes are read by index: 2 is the padding, 0 the border width and 1 the clip type;
        // both sizes default to 1dp converted to pixels.
        horizontalPadding = a.getDimensionPixelSize(
            2,
            (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        int clipBorderWidth = a.getDimensionPixelSize(
            0,
            (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        final int mClipType = a
            .getInt(
                1,
                1);
        a.recycle();

        // init clipview and set it's attributes, if unset
        if (clipView == null) {
            // A clip type of 1 gives a circle, and any other value gives a rectangle.
            clipView = new ClipView(context, null);
            clipView
                .setClipType(mClipType == 1 ? ClipView.ClipType.CIRCLE
                    : ClipView.ClipType.RECTANGLE);
            clipView.setClipBorderWidth(clipBorderWidth);
            clipView.setmHorizontalPadding(horizontalPadding);
        }

        // init imageview that shows the image
        imageView = new CapturableImageView(context, null, 0);

        // Transparent overlay color, no stroke
        imageView.overlayColor = Color.parseColor("#00000000");
        // The later assignment wins, so the overlay ends up enabled with a fully transparent color
        // and a zero stroke color.
        imageView.overlayEnabled = false;
        imageView.setStrokeColor(ColorStateList.valueOf(0));

        imageView.overlayEnabled = true;
        imageView.invalidate();

        RelativeLayout.LayoutParams params = new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        // The image view fills the layout.
        addView(imageView, params);

    }


}
