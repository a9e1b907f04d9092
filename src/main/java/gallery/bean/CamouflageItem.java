package gallery.bean;

import app.recycler.MultiItem;
import applock.lockapps.fingerprint.password.applocker.R;

/**
 * One entry of the disguise-icon grid: a launcher alias key with its icon, or (icon 0) the title of
 * a category's section.
 */
public class CamouflageItem implements MultiItem {
    /** The categories of disguise, each with its section title. */
    public enum CamouflageIconType {
        Default(R.string.common_category_default),
        Calculator(R.string.common_category_calculator),
        Browser(R.string.common_category_browser),
        Weather(R.string.common_category_weather),
        Clock(R.string.common_category_clock),
        Compass(R.string.common_category_compass),
        Notes(R.string.setting_activity_camouflage_type_notes);

        public final int titleRes;

        CamouflageIconType(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    /** The SplashActivity alias suffix; empty for the plain icon. */
    public final String key;
    public final CamouflageIconType iconType;
    /** The icon, 0 for a section title. */
    public final int resId;
    public boolean selected;
    public boolean hasNewBadge;

    public CamouflageItem(String key, CamouflageIconType iconType, int resId) {
        this.key = key;
        this.iconType = iconType;
        this.resId = resId;
    }

    public int getTitleRes() {
        return iconType.titleRes;
    }

    /** 1001 for a section title, 1002 for an icon (the grid's registered row types). */
    @Override
    public int getItemType() {
        return resId == 0 ? 1001 : 1002;
    }
}
