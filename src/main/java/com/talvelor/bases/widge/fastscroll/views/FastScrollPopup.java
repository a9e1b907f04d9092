/*
 * Holds the paints, bounds and alpha of a fast-scroll popup; setting alpha redraws only the
 * popup's bounds in recyclerView, which must be set first.
 */
package com.talvelor.bases.widge.fastscroll.views;

import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.Keep;

public class FastScrollPopup {

    public Paint bgPaint;

    public Paint textPaint;

    public Rect bounds;

    public float alpha;

    public FastScrollRecyclerView recyclerView;

    @Keep
    public float getAlpha() {
        return alpha;
    }

    @Keep
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        recyclerView.invalidate(bounds);
    }
}
