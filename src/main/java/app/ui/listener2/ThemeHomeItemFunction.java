package app.ui.listener2;

import app.db.entity.ThemeLockItem;
import com.talvelor.applock.theme.ThemeHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adapts the home screen's item handler to Function2. It expects a ThemeLockItem and an Integer
 * position and returns Unit.
 */
public final class ThemeHomeItemFunction implements Function2 {
    public final ThemeHomeActivity activity;

    public ThemeHomeItemFunction(ThemeHomeActivity themeHomeActivity) {
        this.activity = themeHomeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThemeHomeActivity.applyThemeBean(this.activity, (ThemeLockItem) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }
}
