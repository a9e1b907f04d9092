/*
 * Gives every RecyclerView item the same top and bottom offset, so two adjacent items end up twice
 * the spacing apart.
 */
package app.events;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
   public final int spacing;

   public SpacingDecoration(int spacing) {
      this.spacing = spacing;
   }

   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      outRect.bottom = this.spacing;
      outRect.top = this.spacing;
   }
}
