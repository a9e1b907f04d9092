/*
 * Completion task shared by the two Glide targets that load a pattern lock's normal and selected
 * dot drawables. Each target stores its result in a one-slot array and runs this task, which
 * counts arrivals in a shared counter. On the second arrival, whichever load finished last, it
 * applies the drawables, dot size, path colors from the theme and path width to the holder's
 * pattern view. If either drawable is still null by then, nothing is applied.
 */
package app.lock.ui;

import android.ac.be.core.component.PatternViewComponent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import app.db.entity.ThemeLockItem;
import app.lock.listeners.HapticUtils;
import app.lock2.LockManager;
import app.util4.ResourceUtil;

import com.talvelor.applock.lockwindow.component.LinearLockContainerComponent;

import java.util.HashMap;

public final class ApplyDrawablesTask implements Runnable {
    /**
     * One-element counter shared by both target callbacks; it must start at 0 so the second run
     * reaches 2.
     */
    public final int[] counter;
    public final LockViewHolder holder;
    /**
     * One-slot holders that the targets fill before running this task.
     */
    public final Drawable[] normalDrawables;
    public final Drawable[] selectedDrawables;

    public ApplyDrawablesTask(int[] counter, LockViewHolder holder, Drawable[] normalDrawables, Drawable[] selectedDrawables) {
        this.counter = counter;
        this.holder = holder;
        this.normalDrawables = normalDrawables;
        this.selectedDrawables = selectedDrawables;
    }

    @Override
    public final void run() {
        int defaultIndex = LinearLockContainerComponent.DEFAULT_INDEX;
        int[] counter = this.counter;
        // This counts runs, not successes. A failed load still runs the task, so the count can
        // reach 2 with a slot still null, and the null check below then skips all styling. A third
        // run would make it 3 and do nothing.
        int count = counter[0] + 1;
        counter[0] = count;
        // Runs once both the normal and the selected drawable have been loaded
        if (count == 2) {
            Drawable drawable = this.normalDrawables[0];
            Drawable drawable2 = this.selectedDrawables[0];
            LockViewHolder holder = this.holder;
            LinearLockContainerComponent container = holder.lockContainer;
            if (drawable != null && drawable2 != null) {
                HashMap cache = LockManager.sCache;
                boolean useSingleDotDrawable = LockManager.Holder.INSTANCE.hideUnlockPath;
                // With the unlock path hidden, the normal drawable serves both states and the
                // selected one is ignored.
                if (useSingleDotDrawable) {
                    PatternViewComponent patternView = holder.patternView;
                    patternView.normalDotDrawable = drawable;
                    patternView.selectedDotDrawable = drawable;
                    patternView.invalidate();
                } else {
                    PatternViewComponent patternView2 = holder.patternView;
                    patternView2.normalDotDrawable = drawable;
                    patternView2.selectedDotDrawable = drawable2;
                    patternView2.invalidate();
                }
                // Dot size from a dimension resource
                int dotSize = ResourceUtil.getDimensionPixelSize(2131100399);
                PatternViewComponent patternView3 = holder.patternView;
                patternView3.setDotNormalSize(dotSize);
                patternView3.setDotSelectedSize(dotSize);
                ThemeLockItem themeLockItem = container.themeConfig;
                // The normal path color defaults to white. A non-empty categoryName is parsed as a
                // color string, and a string that Color.parseColor rejects leaves white in place
                // because the exception is caught.
                int color2 = Color.WHITE;
                try {
                    String categoryName = themeLockItem.categoryName;
                    if (categoryName != null && !categoryName.isEmpty()) {
                        color2 = Color.parseColor(themeLockItem.categoryName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PatternViewComponent patternView4 = holder.patternView;
                patternView4.setNormalPathColor(color2);
                ThemeLockItem themeLockItem2 = container.themeConfig;
                // The wrong-state color follows the same pattern: red unless the theme's tag
                // parses as a color.
                int color3 = Color.RED;
                try {
                    String tag = themeLockItem2.tag;
                    if (tag != null && !tag.isEmpty()) {
                        color3 = Color.parseColor(themeLockItem2.tag);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                PatternViewComponent patternView5 = holder.patternView;
                patternView5.setWrongStateColor(color3);
                // Ratings of 0 or below fall back to 4 in the next step. For example, rating 0
                // scales by 4 and rating 6 scales by 6.
                int rating = container.themeConfig.rating;
                // Path width from a dimension resource, scaled by the theme's value (4 when unset)
                int lineWidth = (int) HapticUtils.scaledDimension(2131100183, rating <= 0 ? 4 : rating, 0.5f);

                patternView5.setPathWidth(lineWidth);
            }
        }
    }
}
