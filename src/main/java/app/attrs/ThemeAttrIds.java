/*
 * Groups seven theme attribute ids in one shared array, and their order fixes each attribute's
 * index.
 */
package app.attrs;

import com.talvelor.applock.R;

public final class ThemeAttrIds {
    public static final int[] attrIds = {R.attr.iconAppLockColor, R.attr.iconHideAppBgColor, R.attr.iconHideAppIconColor, R.attr.iconHideAppsColor, R.attr.iconLockBgColor, R.attr.iconLockColor, R.attr.iconTurnOnColor};
}
