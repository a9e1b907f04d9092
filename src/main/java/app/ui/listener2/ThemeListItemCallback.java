/*
 * Carries an owner, a theme item and its position to a result callback, with kind choosing the
 * owner's type. Kind 0 forwards all three, plus the boolean flag, to
 * ThemeListActivity.onThemeItemClick. Any other kind treats owner as a ThemeHomeRvAdapter and,
 * only when the flag is true, hands the item and position to that adapter's clickListener.
 */
package app.ui.listener2;

import android.view.View;

import app.db.entity.ThemeLockItem;
import com.talvelor.applock.theme.ThemeListActivity;
import com.talvelor.applock.theme.adapter.ThemeHomeRvAdapter;

import callbacks.CamouflageResultHandler;

public final class ThemeListItemCallback implements CamouflageResultHandler {
    public final int kind;
    public final Object owner;
    public final ThemeLockItem item;
    public final int position;

    public ThemeListItemCallback(Object owner, ThemeLockItem item, int pos, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = pos;
    }

    @Override
    public final void onResult(View view, int i, boolean z) {
        switch (kind) {
            case 0:
                ThemeListActivity.onThemeItemClick((ThemeListActivity) this.owner, this.item, this.position, z);
                return;
            default:
                // A false flag or an unset clickListener does nothing; the position is boxed to
                // match Function2's Object parameters.
                if (z) {
                    ThemeHomeItemFunction themeHomeItemFunction = ((ThemeHomeRvAdapter) this.owner).clickListener;
                    if (themeHomeItemFunction != null) {
                        themeHomeItemFunction.invoke(this.item, Integer.valueOf(this.position));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
