/*
 * A RecyclerView that rounds its corners and can cap its height. The constructor reads four corner
 * radii and a background color resource from styled attributes. When all four radii are equal and
 * positive it clips through the view outline; otherwise draw() clips every frame to a rounded-rect
 * path built from the current bounds. enableRadius switches clipping on and off, and a positive
 * maxHeight limits the height that onMeasure passes on.
 */
package com.talvelor.bases.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.util4.ResourceUtil;
import app.views.RoundOutlineProvider;
import app.res.StyleableIds;

public class RadiusRecyclerView extends RecyclerView {
	public final Path clipPath;
	public float topLeftRadius = 0;
	public float topRightRadius = 0;
	public float bottomRightRadius = 0;
	public float bottomLeftRadius = 0;
	public boolean enableRadius = true;
	public boolean uniformRadius = true;
	/**
	 * Stays -1 when no color resource is given; either way it is wrapped in a ColorDrawable and
	 * set as the background.
	 */
	public int backgroundColor = -1;
	public int maxHeight;

	public RadiusRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		clipPath = new Path();
		setElevation(0);
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.RadiusRecyclerView);
		topLeftRadius = typedArray.getDimension(3, 0F);
		topRightRadius = typedArray.getDimension(4, 0F);
		bottomRightRadius = typedArray.getDimension(1, 0F);
		bottomLeftRadius = typedArray.getDimension(0, 0F);
		int colorId = typedArray.getResourceId(2, 0);
		if (colorId != 0) {
			backgroundColor = ResourceUtil.getColorRes(colorId);
		}
		typedArray.recycle();
		setBackground(new ColorDrawable(backgroundColor));
		// Equal radii, including all zero, skip path clipping in draw(). Any difference makes
		// draw() clip with clipPath on every frame.
		uniformRadius = topLeftRadius == topRightRadius && topRightRadius == bottomRightRadius
				&& bottomRightRadius == bottomLeftRadius;
		if (uniformRadius && this.topLeftRadius > 0F) {
			setOutlineProvider(new RoundOutlineProvider(this));
			setClipToOutline(true);
		}
	}

	@NonNull
	private RectF getRectF() {
		Rect it = new Rect();
		getDrawingRect(it);
		return new RectF(it);
	}

	@Override
	public final void draw(Canvas canvas) {
		if (enableRadius && !uniformRadius) {
			clipPath.reset();
			// addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
			// value appears twice.
			clipPath.addRoundRect(getRectF(),
					new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius,
							bottomRightRadius, bottomLeftRadius, bottomLeftRadius },
					Path.Direction.CW);
			// save/restore keeps the clip from leaking to whatever the parent draws after this
			// view.
			canvas.save();
			canvas.clipPath(clipPath);
			super.draw(canvas);
			canvas.restore();
		} else {
			super.draw(canvas);
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the spec size is compared, not its mode. With maxHeight 600, a spec of 900 becomes
		// EXACTLY 600, while 400 passes through unchanged.
		if (maxHeight > 0) {
			int heightMeasure = MeasureSpec.getSize(heightMeasureSpec);
			if (heightMeasure > maxHeight) {
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setAdapter(@Nullable Adapter adapter) {
		super.setAdapter(adapter);
		ItemAnimator itemAnimator = getItemAnimator();
		// With change animations off, notifyItemChanged rebinds in place instead of cross-fading
		// the old and new item views.
		if (itemAnimator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}
	}

	public void setEnableRadius(boolean enableRadius) {
		this.enableRadius = enableRadius;
		// Non-uniform corners need no call here, because draw() reads enableRadius on the next
		// frame, which invalidate() triggers.
		if (uniformRadius) {
			setClipToOutline(enableRadius);
		}
		invalidate();
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}
}
