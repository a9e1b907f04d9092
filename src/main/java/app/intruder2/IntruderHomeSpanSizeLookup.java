/*
 * Sets grid widths for the intruder home list: view type 4 takes one span and every other type
 * takes three.
 */
package app.intruder2;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talvelor.applock.intruder.IntruderHomeActivity;

public final class IntruderHomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final IntruderHomeActivity activity;

    public IntruderHomeSpanSizeLookup(IntruderHomeActivity intruderHomeActivity) {
        this.activity = intruderHomeActivity;
    }

    @Override
    public final int getSpanSize(int i) {
        return activity.adapter.getItemViewType(i) != 4 ? 3 : 1;
    }
}
