package com.talvelor.bases.widge.fastscroll.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with a draggable scroll thumb at its end edge. Dragging the thumb jumps through the
 * list, tells the state listener when a drag starts and stops, and hands the section name of the
 * position reached to the section callback.
 */
public class FastScrollRecyclerView extends RecyclerView {
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF thumbRect = new RectF();
    private final float thumbWidth;
    private final float thumbHeight;
    private final float touchWidth;
    private boolean dragging;
    private OnFastScrollStateChangeListener stateChangeListener;
    private SectionNameCallback sectionNameCallback;

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        thumbWidth = 6 * density;
        thumbHeight = 48 * density;
        touchWidth = 32 * density;
        thumbPaint.setColor(Color.argb(160, 0, 0, 0));
    }

    public void setOnFastScrollStateChangeListener(OnFastScrollStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setSectionNameCallback(SectionNameCallback callback) {
        this.sectionNameCallback = callback;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range <= 0) {
            return;
        }
        float top = (getHeight() - thumbHeight) * computeVerticalScrollOffset() / range;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        float left = rtl ? 0 : getWidth() - thumbWidth;
        thumbRect.set(left, top, left + thumbWidth, top + thumbHeight);
        canvas.drawRoundRect(thumbRect, thumbWidth / 2, thumbWidth / 2, thumbPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && inThumbZone(e)) {
            startDrag();
            return true;
        }
        return dragging || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                scrollToFraction(e.getY() / Math.max(1, getHeight()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (stateChangeListener != null) {
                    stateChangeListener.onFastScrollStop();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean inThumbZone(MotionEvent e) {
        if (computeVerticalScrollRange() <= computeVerticalScrollExtent()) {
            return false;
        }
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        boolean atEdge = rtl ? e.getX() <= touchWidth : e.getX() >= getWidth() - touchWidth;
        return atEdge && e.getY() >= thumbRect.top - touchWidth && e.getY() <= thumbRect.bottom + touchWidth;
    }

    private void startDrag() {
        dragging = true;
        stopScroll();
        if (stateChangeListener != null) {
            stateChangeListener.onFastScrollStart();
        }
    }

    /** Scrolls to the item at the given fraction (0..1) of the list. */
    private void scrollToFraction(float fraction) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int count = adapter.getItemCount();
        int position = Math.min(count - 1, Math.max(0, (int) (fraction * count)));
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
        }
        if (sectionNameCallback != null && adapter instanceof SectionNameProvider) {
            sectionNameCallback.onSectionName(((SectionNameProvider) adapter).getSectionName(position));
        }
        invalidate();
    }

    /** Told when a thumb drag starts and ends. */
    public interface OnFastScrollStateChangeListener {
        void onFastScrollStart();

        void onFastScrollStop();
    }

    /** Receives the section name of the position a thumb drag reaches. */
    public interface SectionNameCallback {
        void onSectionName(String sectionName);
    }

    /** An adapter whose items belong to named sections (e.g. a date). */
    public interface SectionNameProvider {
        String getSectionName(int position);
    }

    /** An adapter that tells the height of its rows by view type. */
    public interface ItemHeightProvider {
        int getItemHeight(RecyclerView parent, RecyclerView.ViewHolder holder, int viewType);
    }

    /** An adapter that tells the height of its rows by view type. */
    public interface SpanSizeProvider {
        int getSpanSize(RecyclerView parent, RecyclerView.ViewHolder holder, int viewType);
    }

    /** An adapter that tells the height of its rows (of holder type VH) by view type. */
    public interface a_2<VH extends RecyclerView.ViewHolder> {
        int c(RecyclerView recyclerView, VH holder, int viewType);
    }
}
