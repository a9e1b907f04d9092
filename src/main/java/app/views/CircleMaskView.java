/*
 * Draws a circle of a fixed pixel diameter. The circle is first filled white, then painted again
 * with a shader holding a drawable scaled to that diameter, so the image shows clipped to the
 * circle. With cutout, an equal circle shifted sideways is subtracted, which takes a round bite
 * out of one edge. The activity constructor takes its diameter from the dp_48 dimension, and the
 * other constructor takes it as a parameter. Both constructors build the path once, and the path
 * does not follow the view's measured size.
 */
package app.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.locale.LocaleHelper;
import app.util4.ResourceUtil;

import com.talvelor.applock.R;
import com.talvelor.applock.hideapp.main.HideAppMainActivity;

public final class CircleMaskView extends View {

    public boolean cutout;
    public final Paint fillPaint;
    public final Paint borderPaint;
    public final Path circlePath;
    /**
     * In pixels. Both the path and the shader bitmap are sized from it.
     */
    public final int diameter;

    public CircleMaskView(HideAppMainActivity activity, boolean cutout) {
        super(activity);
        this.cutout = false;
        this.circlePath = new Path();
        this.borderPaint = new Paint();

        this.fillPaint = new Paint();
        this.diameter = ResourceUtil.getDimensionPixelSize(R.dimen.dp_48);
        this.cutout = cutout;
        // buildPath appends contours to circlePath, so it has to run only once per view.
        buildPath();
    }

    public final void buildPath() {
        // Until setDrawable gives this paint a shader, it draws in Paint's default opaque black.
        this.borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.borderPaint.setDither(true);
        this.borderPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // -1 is opaque white. It sits under the shader pass, so transparent pixels in the drawable
        // show white.
        this.fillPaint.setColor(-1);
        this.fillPaint.setDither(true);
        this.fillPaint.setAntiAlias(true);

        // A center and radius of d/2 make the circle fill the d×d square exactly. For d = 48 that
        // is center (24, 24) and radius 24.
        this.circlePath.addCircle(this.diameter / 2.0f, this.diameter / 2.0f, this.diameter / 2.0f, Path.Direction.CCW);

        // Cuts an overlapping circle out of the side (mirrored for RTL)
        Path circlePath2 = new Path();
        if (this.cutout) {
            float size = this.diameter;
            // For d = 48, left-to-right gives center x 60, spanning 36 to 84, which bites away x
            // 36 to 48 on the right. Right-to-left gives center x -12, spanning -36 to 12, which
            // bites away x 0 to 12 on the left.
            float factor = LocaleHelper.isRtl() ? -0.25f : 1.25f;
            int d = this.diameter;
            circlePath2.addCircle(size * factor, d / 2.0f, d / 2.0f, Path.Direction.CCW);
            // DIFFERENCE keeps the main circle minus the overlap with the offset circle.
            this.circlePath.op(circlePath2, Path.Op.DIFFERENCE);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The white fill is drawn first so that the image pass lands on top of it.
        canvas.drawPath(this.circlePath, this.fillPaint);
        canvas.drawPath(this.circlePath, this.borderPaint);
    }

    public void setDrawable(Drawable drawable) {
        Bitmap.Config config;
        if (drawable == null) {
            return;
        }
        // -1 is PixelFormat.OPAQUE. Opaque drawables use RGB_565 at half the memory, and others
        // keep alpha with ARGB_8888.
        if (drawable.getOpacity() != -1) {
            config = Bitmap.Config.ARGB_8888;
        } else {
            config = Bitmap.Config.RGB_565;
        }
        Bitmap bitmap = Bitmap.createBitmap(this.diameter, this.diameter, config);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to the square bitmap, so its aspect ratio is not kept.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // The bitmap is exactly diameter square and starts at the view's origin, so it lines up
        // with the circle. CLAMP only matters outside that square.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        this.borderPaint.setShader(bitmapShader);
    }

    /**
     * Takes the diameter directly in pixels instead of from the dp_48 dimension.
     */
    public CircleMaskView(Context context, int diameter, boolean cutout) {
        super(context);
        this.cutout = false;
        this.circlePath = new Path();
        this.borderPaint = new Paint();
        this.fillPaint = new Paint();
        ResourceUtil.getDimensionPixelSize(R.dimen.dp_48);
        this.diameter = diameter;
        this.cutout = cutout;
        buildPath();
    }
}
