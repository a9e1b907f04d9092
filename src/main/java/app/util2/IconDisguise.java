/*
 * Maps a stored disguise label, read through ProtoFactory under "fake_icon_label", to launcher
 * icon resources, category icons and category names, and builds the list of selectable disguise
 * items. A label is a category prefix plus a digit from 1 to 4, such as "clock3". The exact-match
 * methods return a per-variant mipmap, while the prefix-match methods return per-category
 * resources. getItems builds the item list lazily, getSelectedItem searches it for the stored
 * label and caches the match, and setItemEnabled switches the launcher component named after an
 * item's key on or off.
 */
package app.util2;

import app.util.ProtoFactory;
import applock.lockapps.fingerprint.password.applocker.R;
import gallery.bean.CamouflageItem;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class IconDisguise {
    /**
     * Single shared instance, created on the first getInstance call; the selected and items caches
     * below live as long as it does.
     */
    public static IconDisguise instance = null;

    /**
     * Filled by getSelectedItem on first use. It stays null when the stored label matches no
     * item's key, so the next call searches again.
     */
    public CamouflageItem selected;
    /**
     * Built once by getItems with 25 entries: the empty-key disabled item first, then four
     * variants for each of six categories.
     */
    public ArrayList<CamouflageItem> items;

    /**
     * Synchronized so that two threads making the first call at the same moment still get one
     * shared instance.
     */
    public static synchronized IconDisguise getInstance() {
        if (instance == null) {
            instance = new IconDisguise();
        }
        return instance;
    }

    /**
     * Compares the stored label exactly against the 24 known labels. Anything else, including the
     * empty string stored when no disguise is set, gives ic_disabled_default. For example,
     * "weather2" returns ic_weather2, while "weather5" or "Weather2" falls through to
     * ic_disabled_default.
     */
    public static int getIconResId() {
        String label = getFakeIconLabel();
        if (TextUtils.equals(label, "calculator1"))
            return R.mipmap.ic_calculator1;
        else if (TextUtils.equals(label, "calculator2"))
            return R.mipmap.ic_calculator2;
        else if (TextUtils.equals(label, "calculator3"))
            return R.mipmap.ic_calculator3;
        else if (TextUtils.equals(label, "calculator4"))
            return R.mipmap.ic_calculator4;
        else if (TextUtils.equals(label, "browser1"))
            return R.mipmap.ic_browser1;
        else if (TextUtils.equals(label, "browser2"))
            return R.mipmap.ic_browser2;
        else if (TextUtils.equals(label, "browser3"))
            return R.mipmap.ic_browser3;
        else if (TextUtils.equals(label, "browser4"))
            return R.mipmap.ic_browser4;
        else if (TextUtils.equals(label, "weather1"))
            return R.mipmap.ic_weather1;
        else if (TextUtils.equals(label, "weather2"))
            return R.mipmap.ic_weather2;
        else if (TextUtils.equals(label, "weather3"))
            return R.mipmap.ic_weather3;
        else if (TextUtils.equals(label, "weather4"))
            return R.mipmap.ic_weather4;
        else if (TextUtils.equals(label, "clock1"))
            return R.mipmap.ic_clock1;
        else if (TextUtils.equals(label, "clock2"))
            return R.mipmap.ic_clock2;
        else if (TextUtils.equals(label, "clock3"))
            return R.mipmap.ic_clock3;
        else if (TextUtils.equals(label, "clock4"))
            return R.mipmap.ic_clock4;
        else if (TextUtils.equals(label, "compass1"))
            return R.mipmap.ic_compass1;
        else if (TextUtils.equals(label, "compass2"))
            return R.mipmap.ic_compass2;
        else if (TextUtils.equals(label, "compass3"))
            return R.mipmap.ic_compass3;
        else if (TextUtils.equals(label, "compass4"))
            return R.mipmap.ic_compass4;
        else if (TextUtils.equals(label, "notes1"))
            return R.mipmap.ic_notes1;
        else if (TextUtils.equals(label, "notes2"))
            return R.mipmap.ic_notes2;
        else if (TextUtils.equals(label, "notes3"))
            return R.mipmap.ic_notes3;
        else if (TextUtils.equals(label, "notes4"))
            return R.mipmap.ic_notes4;
        else
            return R.mipmap.ic_disabled_default;
    }

    /**
     * Does the same exact matching for a label passed in by the caller instead of the stored one.
     * Both the empty case and an unknown label give ic_default rather than ic_disabled_default.
     */
    public static int getIconResIdForLabel(String label) {
        // TextUtils.isEmpty is true for null as well as "", so a null label never reaches the
        // comparisons below.
        if (TextUtils.isEmpty(label))
            return R.mipmap.ic_default;
        if (TextUtils.equals(label, "calculator1"))
            return R.mipmap.ic_calculator1;
        else if (TextUtils.equals(label, "calculator2"))
            return R.mipmap.ic_calculator2;
        else if (TextUtils.equals(label, "calculator3"))
            return R.mipmap.ic_calculator3;
        else if (TextUtils.equals(label, "calculator4"))
            return R.mipmap.ic_calculator4;
        else if (TextUtils.equals(label, "browser1"))
            return R.mipmap.ic_browser1;
        else if (TextUtils.equals(label, "browser2"))
            return R.mipmap.ic_browser2;
        else if (TextUtils.equals(label, "browser3"))
            return R.mipmap.ic_browser3;
        else if (TextUtils.equals(label, "browser4"))
            return R.mipmap.ic_browser4;
        else if (TextUtils.equals(label, "weather1"))
            return R.mipmap.ic_weather1;
        else if (TextUtils.equals(label, "weather2"))
            return R.mipmap.ic_weather2;
        else if (TextUtils.equals(label, "weather3"))
            return R.mipmap.ic_weather3;
        else if (TextUtils.equals(label, "weather4"))
            return R.mipmap.ic_weather4;
        else if (TextUtils.equals(label, "clock1"))
            return R.mipmap.ic_clock1;
        else if (TextUtils.equals(label, "clock2"))
            return R.mipmap.ic_clock2;
        else if (TextUtils.equals(label, "clock3"))
            return R.mipmap.ic_clock3;
        else if (TextUtils.equals(label, "clock4"))
            return R.mipmap.ic_clock4;
        else if (TextUtils.equals(label, "compass1"))
            return R.mipmap.ic_compass1;
        else if (TextUtils.equals(label, "compass2"))
            return R.mipmap.ic_compass2;
        else if (TextUtils.equals(label, "compass3"))
            return R.mipmap.ic_compass3;
        else if (TextUtils.equals(label, "compass4"))
            return R.mipmap.ic_compass4;
        else if (TextUtils.equals(label, "notes1"))
            return R.mipmap.ic_notes1;
        else if (TextUtils.equals(label, "notes2"))
            return R.mipmap.ic_notes2;
        else if (TextUtils.equals(label, "notes3"))
            return R.mipmap.ic_notes3;
        else if (TextUtils.equals(label, "notes4"))
            return R.mipmap.ic_notes4;
        else
            return R.mipmap.ic_default;
    }

    /**
     * Reads the stored label and checks the same 24 labels with the same ic_disabled_default
     * fallback, so it returns exactly what getIconResId returns for every stored label.
     */
    public static int getDefaultIconResId() {
        String label = getFakeIconLabel();
        if (TextUtils.equals(label, "calculator1"))
            return R.mipmap.ic_calculator1;
        else if (TextUtils.equals(label, "calculator2"))
            return R.mipmap.ic_calculator2;
        else if (TextUtils.equals(label, "calculator3"))
            return R.mipmap.ic_calculator3;
        else if (TextUtils.equals(label, "calculator4"))
            return R.mipmap.ic_calculator4;
        else if (TextUtils.equals(label, "browser1"))
            return R.mipmap.ic_browser1;
        else if (TextUtils.equals(label, "browser2"))
            return R.mipmap.ic_browser2;
        else if (TextUtils.equals(label, "browser3"))
            return R.mipmap.ic_browser3;
        else if (TextUtils.equals(label, "browser4"))
            return R.mipmap.ic_browser4;
        else if (TextUtils.equals(label, "weather1"))
            return R.mipmap.ic_weather1;
        else if (TextUtils.equals(label, "weather2"))
            return R.mipmap.ic_weather2;
        else if (TextUtils.equals(label, "weather3"))
            return R.mipmap.ic_weather3;
        else if (TextUtils.equals(label, "weather4"))
            return R.mipmap.ic_weather4;
        else if (TextUtils.equals(label, "clock1"))
            return R.mipmap.ic_clock1;
        else if (TextUtils.equals(label, "clock2"))
            return R.mipmap.ic_clock2;
        else if (TextUtils.equals(label, "clock3"))
            return R.mipmap.ic_clock3;
        else if (TextUtils.equals(label, "clock4"))
            return R.mipmap.ic_clock4;
        else if (TextUtils.equals(label, "compass1"))
            return R.mipmap.ic_compass1;
        else if (TextUtils.equals(label, "compass2"))
            return R.mipmap.ic_compass2;
        else if (TextUtils.equals(label, "compass3"))
            return R.mipmap.ic_compass3;
        else if (TextUtils.equals(label, "compass4"))
            return R.mipmap.ic_compass4;
        else if (TextUtils.equals(label, "notes1"))
            return R.mipmap.ic_notes1;
        else if (TextUtils.equals(label, "notes2"))
            return R.mipmap.ic_notes2;
        else if (TextUtils.equals(label, "notes3"))
            return R.mipmap.ic_notes3;
        else if (TextUtils.equals(label, "notes4"))
            return R.mipmap.ic_notes4;
        else
            return R.mipmap.ic_disabled_default;
    }

    /**
     * The "" default stands for no disguise, which every lookup here treats as the fallback case.
     * The prefix methods call startsWith directly on the result, so they depend on it not being
     * null.
     */
    public static String getFakeIconLabel() {
        return ProtoFactory.getStringOrDefault("fake_icon_label", "");
    }

    /**
     * Matches by prefix rather than by exact label, so any variant number maps to its category.
     * For example, "compass4" and even an unlisted "compass9" both give ic_category_compass, while
     * "" gives ic_category_default. None of the six prefixes begins another, so the order of the
     * checks does not change the result.
     */
    public static int getCategoryResId() {
        String label = getFakeIconLabel();
        if (label.startsWith("calculator"))
            return R.mipmap.ic_category_calculator;
        else if (label.startsWith("browser"))
            return R.mipmap.ic_category_browser;
        else if (label.startsWith("weather"))
            return R.mipmap.ic_category_weather;
        else if (label.startsWith("clock"))
            return R.mipmap.ic_category_clock;
        else if (label.startsWith("compass"))
            return R.mipmap.ic_category_compass;
        else if (label.startsWith("notes"))
            return R.mipmap.ic_category_notes;
        else
            return R.mipmap.ic_category_default;
    }

    /**
     * Checks the same six prefixes as getCategoryName. For a known category, it fills
     * fake_icon_title with the lower-cased category name; for "clock2", that is the lower-cased
     * common_category_clock string. Any other label gives the plain fake_icon_title_default
     * string.
     */
    public static String getIconTitle(Context context) {
        String fakeIconLabel = getFakeIconLabel();
        return !fakeIconLabel.startsWith("calculator") && !fakeIconLabel.startsWith("browser") && !fakeIconLabel.startsWith("weather") && !fakeIconLabel.startsWith("clock") && !fakeIconLabel.startsWith("compass") && !fakeIconLabel.startsWith("notes") ? context.getResources().getString(R.string.fake_icon_title_default) : context.getResources().getString(R.string.fake_icon_title, getCategoryName(context).toLowerCase());
    }

    /**
     * Picks a category name by prefix from the stored label. An empty label gives
     * common_category_default here, unlike getCategoryNameForLabel, which gives
     * common_category_disabled.
     */
    public static String getCategoryName(Context context) {
        String label = getFakeIconLabel();
        if (label.startsWith("calculator"))
            return context.getResources().getString(R.string.common_category_calculator);
        else if (label.startsWith("browser"))
            return context.getResources().getString(R.string.common_category_browser);
        else if (label.startsWith("weather"))
            return context.getResources().getString(R.string.common_category_weather);
        else if (label.startsWith("clock"))
            return context.getResources().getString(R.string.common_category_clock);
        else if (label.startsWith("compass"))
            return context.getResources().getString(R.string.common_category_compass);
        else if (label.startsWith("notes"))
            return context.getResources().getString(R.string.common_category_notes);
        else
            return context.getResources().getString(R.string.common_category_default);
    }

    /**
     * Does the same prefix matching for a label passed in by the caller. Null or empty gives
     * common_category_disabled, and a non-empty label with no known prefix gives
     * common_category_default.
     */
    public static String getCategoryNameForLabel(Context context, String label) {
        if (TextUtils.isEmpty(label))
            return context.getResources().getString(R.string.common_category_disabled);
        if (label.startsWith("calculator"))
            return context.getResources().getString(R.string.common_category_calculator);
        else if (label.startsWith("browser"))
            return context.getResources().getString(R.string.common_category_browser);
        else if (label.startsWith("weather"))
            return context.getResources().getString(R.string.common_category_weather);
        else if (label.startsWith("clock"))
            return context.getResources().getString(R.string.common_category_clock);
        else if (label.startsWith("compass"))
            return context.getResources().getString(R.string.common_category_compass);
        else if (label.startsWith("notes"))
            return context.getResources().getString(R.string.common_category_notes);
        else
            return context.getResources().getString(R.string.common_category_default);
    }

    // Turns the launcher alias that belongs to the item on or off.
    public static void setItemEnabled(Activity activity, CamouflageItem disguiseItem, boolean enabled) {
        // Builds the component name from the item key. An empty key targets the plain
        // SplashActivity, so the disabled item maps to it, and key "notes2" targets
        // "...SplashActivity.notes2". The key is appended unchanged, so it must match a component
        // name declared by the app.
        ComponentName componentName = new ComponentName(activity.getPackageName(), TextUtils.isEmpty(disguiseItem.key) ? "applock.lockapps.fingerprint.password.applocker.SplashActivity" : "applock.lockapps.fingerprint.password.applocker.SplashActivity." + disguiseItem.key);
        // Only ENABLED or DISABLED is ever set, never the manifest default state, so each
        // component keeps an explicit state after the call.
        int value = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        try {
            // DONT_KILL_APP asks the system to keep the app process running while its component
            // state changes.
            activity.getPackageManager().setComponentEnabledSetting(componentName, value, PackageManager.DONT_KILL_APP);
        } catch (Throwable throwable) {
            // Any failure, such as an unknown component name, is only printed. The caller gets no
            // sign that the switch did not happen.
            throwable.printStackTrace();
        }
    }

    /**
     * Resolves the stored label into an item once and caches it in selected. When no disguise is
     * stored, it creates a new disabled item instead of reusing the first entry of items, so the
     * two are different objects.
     */
    public final CamouflageItem getSelectedItem() {
        if (selected == null) {
            String storedItem = getFakeIconLabel();
            if (TextUtils.isEmpty(storedItem)) {
                selected = new CamouflageItem("", CamouflageItem.CamouflageIconType.Default, R.mipmap.ic_disabled_default);
            } else {
                // Searches the up-to-25 items in list order, and the first item whose key equals
                // the stored label wins. Calling getItems here also builds the list if it does not
                // exist yet.
                for (CamouflageItem item : getItems()) {
                    if (TextUtils.equals(item.key, storedItem)) {
                        selected = item;
                        break;
                    }
                }
            }
        }
        return selected;
    }

    /**
     * Builds the list on the first call only and is not synchronized, unlike getInstance. Each key
     * equals a label that getIconResId accepts, and each item's icon resource is the same one
     * getIconResId returns for that label.
     */
    public final List<CamouflageItem> getItems() {
        if (items == null) {
            items = new ArrayList<>();
            // Its empty key makes this the entry that setItemEnabled maps to the plain
            // SplashActivity.
            CamouflageItem disabledItem = new CamouflageItem("", CamouflageItem.CamouflageIconType.Default, R.mipmap.ic_disabled_default);
            CamouflageItem item1 = new CamouflageItem("calculator1", CamouflageItem.CamouflageIconType.Calculator, R.mipmap.ic_calculator1);
            CamouflageItem item2 = new CamouflageItem("calculator2", CamouflageItem.CamouflageIconType.Calculator, R.mipmap.ic_calculator2);
            CamouflageItem item3 = new CamouflageItem("calculator3", CamouflageItem.CamouflageIconType.Calculator, R.mipmap.ic_calculator3);
            CamouflageItem item4 = new CamouflageItem("calculator4", CamouflageItem.CamouflageIconType.Calculator, R.mipmap.ic_calculator4);
            CamouflageItem item5 = new CamouflageItem("browser1", CamouflageItem.CamouflageIconType.Browser, R.mipmap.ic_browser1);
            CamouflageItem item6 = new CamouflageItem("browser2", CamouflageItem.CamouflageIconType.Browser, R.mipmap.ic_browser2);
            CamouflageItem item7 = new CamouflageItem("browser3", CamouflageItem.CamouflageIconType.Browser, R.mipmap.ic_browser3);
            CamouflageItem item8 = new CamouflageItem("browser4", CamouflageItem.CamouflageIconType.Browser, R.mipmap.ic_browser4);
            CamouflageItem item9 = new CamouflageItem("weather1", CamouflageItem.CamouflageIconType.Weather, R.mipmap.ic_weather1);
            CamouflageItem item10 = new CamouflageItem("weather2", CamouflageItem.CamouflageIconType.Weather, R.mipmap.ic_weather2);
            CamouflageItem item11 = new CamouflageItem("weather3", CamouflageItem.CamouflageIconType.Weather, R.mipmap.ic_weather3);
            CamouflageItem item12 = new CamouflageItem("weather4", CamouflageItem.CamouflageIconType.Weather, R.mipmap.ic_weather4);
            CamouflageItem item13 = new CamouflageItem("clock1", CamouflageItem.CamouflageIconType.Clock, R.mipmap.ic_clock1);
            CamouflageItem item14 = new CamouflageItem("clock2", CamouflageItem.CamouflageIconType.Clock, R.mipmap.ic_clock2);
            CamouflageItem item15 = new CamouflageItem("clock3", CamouflageItem.CamouflageIconType.Clock, R.mipmap.ic_clock3);
            CamouflageItem item16 = new CamouflageItem("clock4", CamouflageItem.CamouflageIconType.Clock, R.mipmap.ic_clock4);
            CamouflageItem item17 = new CamouflageItem("compass1", CamouflageItem.CamouflageIconType.Compass, R.mipmap.ic_compass1);
            CamouflageItem item18 = new CamouflageItem("compass2", CamouflageItem.CamouflageIconType.Compass, R.mipmap.ic_compass2);
            CamouflageItem item19 = new CamouflageItem("compass3", CamouflageItem.CamouflageIconType.Compass, R.mipmap.ic_compass3);
            CamouflageItem item20 = new CamouflageItem("compass4", CamouflageItem.CamouflageIconType.Compass, R.mipmap.ic_compass4);
            CamouflageItem item21 = new CamouflageItem("notes1", CamouflageItem.CamouflageIconType.Notes, R.mipmap.ic_notes1);
            CamouflageItem item22 = new CamouflageItem("notes2", CamouflageItem.CamouflageIconType.Notes, R.mipmap.ic_notes2);
            CamouflageItem item23 = new CamouflageItem("notes3", CamouflageItem.CamouflageIconType.Notes, R.mipmap.ic_notes3);
            CamouflageItem item24 = new CamouflageItem("notes4", CamouflageItem.CamouflageIconType.Notes, R.mipmap.ic_notes4);
            // The order of these adds fixes list positions: index 0 is the disabled item, indexes
            // 1 to 4 are calculator1 to calculator4, and so on by fours. For example, index 13 is
            // clock1 and index 24 is notes4.
            items.add(disabledItem);
            items.add(item1);
            items.add(item2);
            items.add(item3);
            items.add(item4);
            items.add(item5);
            items.add(item6);
            items.add(item7);
            items.add(item8);
            items.add(item9);
            items.add(item10);
            items.add(item11);
            items.add(item12);
            items.add(item13);
            items.add(item14);
            items.add(item15);
            items.add(item16);
            items.add(item17);
            items.add(item18);
            items.add(item19);
            items.add(item20);
            items.add(item21);
            items.add(item22);
            items.add(item23);
            items.add(item24);
        }
        return items;
    }
}
