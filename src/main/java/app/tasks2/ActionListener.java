/*
 * Sends list item clicks to a static handler on the target activity chosen by kind, passing the
 * clicked position along. Kind 1 goes to CustomUnlockTimeSelectAppActivity.onAppCheckChanged, and
 * every other kind goes to ThemeDetailActivity.scrollToPage.
 */
package app.tasks2;

import android.view.View;

import app.db.entity.AppInfo;
import app.db.entity.ThemeLockItem;

import com.talvelor.applock.customlock.CustomUnlockTimeSelectAppActivity;
import com.talvelor.applock.theme.ThemeDetailActivity;

import listeners.OnItemClickListener;

/**
 * As a click listener, kind 1 expects a CustomUnlockTimeSelectAppActivity target and any other
 * kind a ThemeDetailActivity. A mismatched target throws ClassCastException.
 */
public final class ActionListener implements OnItemClickListener {
    @Override
    public void onItemClick(View view, Object item, int position) {
        switch (kind) {
            default:
                // The item is only cast, never used; a non-null item of another type throws
                // ClassCastException before the scroll happens.
                ThemeLockItem themeLockItem = (ThemeLockItem)item;
                ThemeDetailActivity.scrollToPage((ThemeDetailActivity)target,position);
                break;
            case 1:
                // The item must be an AppInfo here; it is handed over with its position.
                CustomUnlockTimeSelectAppActivity.onAppCheckChanged((CustomUnlockTimeSelectAppActivity) target, (AppInfo) item, position);
                break;
        }
    }

    public ActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object target;
    public final int kind;
}
