/*
 * Adds vertical spacing to the permission dialog's list: every item, the first included, gets a
 * top offset equal to the dialog's itemSpacing. The field is read on each call, so layout picks up
 * its current value.
 */
package app.dialog.callbacks;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.applock.home.dialog.ApplyPermissionDialog;

public final class PermissionItemDecoration extends RecyclerView.ItemDecoration {
    public final ApplyPermissionDialog dialog;

    public PermissionItemDecoration(ApplyPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = dialog.itemSpacing;
    }
}
