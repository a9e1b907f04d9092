package app.dragselect;

import java.util.HashSet;

/**
 * Passes drag callbacks on to a RangeSelector.
 */
public final class SelectionDelegate implements DragSelectTouchListener.SelectionListener {
    public final RangeSelector owner;
    public boolean selectState;

    public SelectionDelegate(RangeSelector owner) {
        this.owner = owner;
        this.selectState = false;
    }

    @Override
    public final void onSelectionReset() {}

    @Override
    public final void onSelectionStart(int position) {
        new HashSet().contains(position);
        RangeSelector selector = this.owner;
        // The selector gives the state that a drag from the start item applies across its range.
        // Ranges that shrink apply its negation.
        this.selectState = selector.stateToApply(position);
        selector.applySelection(position, position, this.selectState);
    }

    public final void selectRange(int start, int end, boolean select) {
        this.owner.applySelection(start, end, select);
    }

    public interface RangeSelector {
        void applySelection(int start, int end, boolean select);
        boolean stateToApply(int position);
    }
}
