/*
 * Declares a callback that binds one item into a ConstraintLayout row at a given position.
 */
package app.dragselect;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface ItemBinder<Bean> {
    void bind(ConstraintLayout root, Object item, int position);
}
