/*
 * Lines the dialog's icons up with the rows of its permission list after the list has laid out. It
 * counts the RecyclerView's attached children: with two it sets images on the first two icons,
 * with more it sets all three, and in both cases it sets the list's start margin. When the
 * dialog's permissionItems count equals that child count, each icon takes its row's height plus
 * itemSpacing, and the first icon is moved down by the first row's top.
 */
package app.dialog.callbacks;

import android.view.View;
import android.view.ViewGroup;

import app.util4.ResourceUtil;
import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockDialogApplyPermissionBinding;
import com.talvelor.applock.home.dialog.ApplyPermissionDialog;

// 根据列表子项的位置和高度调整左侧图标的布局
public final class PermissionLayoutRunnable implements Runnable {
    public final ApplyPermissionDialog dialog;

    public PermissionLayoutRunnable(ApplyPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The binding is cast to the permission layout's generated type to reach the list and its
        // three icon views.
        LockDialogApplyPermissionBinding binding = (LockDialogApplyPermissionBinding) dialog.binding;
        int childCount = binding.recyclerView.getChildCount();
        // With zero or one attached child there is nothing to align, so margins and icons are left
        // untouched.
        if (childCount <= 1) {
            return;
        }
        // Both branches set the same start margin; they differ only in which icons get images, and
        // the last icon used gets the enabled image.
        if (childCount == 2) {
            ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
            // The margin changes only when the list's params support margins; the icon images are
            // set either way.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp_68));
                binding.recyclerView.setLayoutParams(layoutParams);
            }

            binding.firstIcon.setImageResource(R.drawable.lock_permission_dialog_disabled_icon);
            binding.secondIcon.setImageResource(R.drawable.lock_permission_dialog_enabled_icon);
        } else {
            ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp_68));
                binding.recyclerView.setLayoutParams(layoutParams);
            }
            binding.firstIcon.setImageResource(R.drawable.lock_permission_dialog_disabled_icon);
            binding.secondIcon.setImageResource(2131362795);
            binding.thirdIcon.setImageResource(R.drawable.lock_permission_dialog_enabled_icon);

        }

        // Sizes are copied only when every item has an attached row; if fewer rows are attached
        // than items, the icons keep their current sizes.
        if (dialog.permissionItems.size() == childCount) {
            for (int i = 0; i < childCount; i++) {
                View view = binding.recyclerView.getChildAt(i);
                if (view != null) {
                    // getTop is the row's top inside the RecyclerView in pixels, so it already
                    // includes space above the row such as the decoration's offset.
                    float height = view.getTop();
                    // Example: a first row with top 20 and height 100 and an itemSpacing of 10
                    // gives the first icon a top margin of the lock_dp_38 size plus 20 and a
                    // height of 110.
                    if (i == 0) {
                        ViewGroup.LayoutParams layoutParams = binding.firstIcon.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = ResourceUtil.getDimensionPixelSize(R.dimen.lock_dp_38) + (int) height;
                            // Adding itemSpacing makes each icon span its row plus the gap the
                            // decoration puts above it.
                            layoutParams.height = view.getHeight() + dialog.itemSpacing;
                            binding.firstIcon.setLayoutParams(layoutParams);
                        }

                    } else if (i == 1)  {
                        ViewGroup.LayoutParams layoutParams = binding.secondIcon.getLayoutParams();
                        layoutParams.height = view.getHeight() + dialog.itemSpacing;
                        binding.secondIcon.setLayoutParams(layoutParams);
                    } else {
                        ViewGroup.LayoutParams layoutParams = binding.thirdIcon.getLayoutParams();
                        layoutParams.height = view.getHeight() + dialog.itemSpacing;
                        binding.thirdIcon.setLayoutParams(layoutParams);
                    }

                }
            }
        }
    }
}
