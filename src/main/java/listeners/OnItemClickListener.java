/*
 * Callback reporting a clicked view, its item and the item's position.
 */
package listeners;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T t, int position);
}
