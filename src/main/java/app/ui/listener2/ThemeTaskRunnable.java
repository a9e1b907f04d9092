/*
 * Runs one of two theme jobs picked by kind, with input and context cast differently per kind.
 * Kind 0 takes a Bitmap and a ThemeCustomActivity: it writes the bitmap as a PNG into the app's
 * theme_lock directory, inserts a database row for it under a new index taken from a stored
 * counter, then queues a ThemeCustomSaveRunnable on the main thread. Any other kind takes a
 * category String and a ThemeListViewModel: it gathers the current theme, the theme_lock file
 * names and the downloaded rows, sets per-item flags on that category's items, and posts the
 * result to the view model's LiveData.
 */
package app.ui.listener2;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.graphics.Bitmap;

import app.MainApplication;
import app.db.entity.ThemeLockItem;
import app.dispatch2.ThemeCustomSaveRunnable;
import app.lock2.LockManager;
import app.media.ErrorFallback;
import app.util.ProtoFactory;
import app.util6.BitmapFileSaver;
import app.util6.ThreadUtils;

import com.talvelor.applock.theme.ThemeCustomActivity;
import com.talvelor.applock.theme.vm.ThemeListViewModel;
import com.talvelor.bases.database.db.ThemeDatabase;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ThemeTaskRunnable implements Runnable {
    public final int kind;
    public final Object input;
    public final Object context;

    public ThemeTaskRunnable(int kind, Object input, Object context) {
        this.kind = kind;
        this.input = input;
        this.context = context;
    }

    @Override
    public final void run() {
        Object context = this.context;
        Object obj = this.input;
        switch (this.kind) {
            case 0:
                // Saves the custom bitmap as a new theme entry
                ThemeCustomActivity themeCustomActivity = (ThemeCustomActivity) context;
                // One timestamp serves as both the file name and lastUpdated, so the row and the
                // file share it; for example, 12345 gives custom_12345.png with lastUpdated 12345.
                long currentTimeMillis = System.currentTimeMillis();
                String strSubstring = "custom_" + currentTimeMillis + ".png";
                // getDir with mode 0 (MODE_PRIVATE) returns an app-private directory, creating it
                // when needed; the list job reads the same directory, so the file names saved here
                // feed the name checks there.
                File lockThemeDir = MainApplication.appContext.getDir("theme_lock", 0);
                BitmapFileSaver.save((Bitmap) obj, new File(lockThemeDir, strSubstring), Bitmap.CompressFormat.PNG);
                ThemeLockItem themeLockItem = new ThemeLockItem();
                // The index comes from a counter kept under last_custom_theme_id: with nothing
                // stored, the default 1000 gives 1001, which is written back (value first, then
                // key), so the next save gets 1002. The counter advances before the insert, even
                // if the insert then fails.
                themeLockItem.index = ProtoFactory.getInt("last_custom_theme_id", 1000) + 1;
                ProtoFactory.putInt(themeLockItem.index, "last_custom_theme_id");
                // Custom rows are marked fileType 1 and point to their PNG through configFileName.
                themeLockItem.fileType = 1;
                themeLockItem.configFileName = strSubstring;
                themeLockItem.lastUpdated = currentTimeMillis;
                // A full database is only logged; execution still reaches the main-thread
                // callback, and the PNG written above stays in the directory.
                try {
                    ThemeDatabase.getInstance(themeCustomActivity).themeDao().insertTheme(themeLockItem);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                // The follow-up is queued on the main thread only after the file write and the
                // insert attempt have finished here.
                ThreadUtils.runOnMainThread(new ThemeCustomSaveRunnable(themeCustomActivity, 1));
                return;
            default:
                // Loads the themes of the given category and marks their state
                HashMap map = LockManager.sCache;
                LockManager lockManagerInstance = LockManager.Holder.INSTANCE;
                // The current theme decides isDefault in each flag loop below; with no current
                // theme, every isDefault set there becomes false.
                ThemeLockItem currentTheme = lockManagerInstance.getCurrentTheme();
                File lockThemeDir2 = MainApplication.appContext.getDir("theme_lock", 0);
                List listU = null;
                // The directory is created when absent. listU stays null when the path is not a
                // directory or list() returns null, and each name check below then yields false.
                if (!lockThemeDir2.exists()) {
                    lockThemeDir2.mkdirs();
                }
                if (lockThemeDir2.isDirectory()) {
                    String[] strArrList = lockThemeDir2.list();
                    if (strArrList != null) {
                        listU = Arrays.asList(strArrList);
                    }
                }
                ArrayList arrayList;
                Context context2 = MainApplication.appContext;
                // Downloaded rows are read once and then searched for each item by index; a full
                // database falls back to the result of ErrorFallback.emptyListOnError.
                try {
                    arrayList = ThemeDatabase.getInstance(context2).themeDao().getDownloadedThemes();
                } catch (SQLiteFullException e2) {
                    arrayList = ErrorFallback.emptyListOnError(e2);
                }
                HashMap<String, List<ThemeLockItem>> map2 = lockManagerInstance.themeGroups;
                // Category groups are loaded from config only while themeGroups is empty, so later
                // runs skip the load as long as the map stays filled.
                if (map2.isEmpty()) {
                    lockManagerInstance.loadThemeConfig(MainApplication.appContext);
                }
                // For the group-based categories, addAll copies references, so the flags set below
                // change the very items kept in themeGroups and persist until a later run rewrites
                // them.
                ArrayList<ThemeLockItem> arrayList2 = new ArrayList<>();
                String str = (String) obj;
                ThemeListViewModel themeListViewModel = (ThemeListViewModel) context;
                // A null or unmatched category leaves arrayList2 empty, falls through to the
                // shared loop and posts an empty list.
                if (str != null) {
                    // ForYou, Anime, Love, Landscape and Dark only copy their group and break to
                    // the shared flag loop at the end; Color, Emoji and Custom post their own
                    // result and return.
                    switch (str) {
                        case "ForYou":
                            Collection<ThemeLockItem> collection = map2.get("ForYou");
                            if (collection != null && !collection.isEmpty()) {
                                arrayList2.addAll(collection);
                                break;
                            }
                            break;
                        case "Anime":
                            Collection<ThemeLockItem> collection2 = map2.get("Anime");
                            if (collection2 != null && !collection2.isEmpty()) {
                                arrayList2.addAll(collection2);
                                break;
                            }
                            break;
                        case "Love":
                            Collection<ThemeLockItem> collection3 = map2.get("Love");
                            if (collection3 != null && !collection3.isEmpty()) {
                                arrayList2.addAll(collection3);
                                break;
                            }
                            break;
                        case "Color":
                            // Color is built from two groups, Primary and Gradient, and is posted
                            // to getColorThemes instead of getThemes; Primary items only get
                            // isDefault, while Gradient items also get isPremium and isActive.
                            List<ThemeLockItem> list = map2.get("Primary");
                            if (list != null) {
                                for (ThemeLockItem themeLockItem2 : list) {
                                    themeLockItem2.isDefault = currentTheme != null && themeLockItem2.index == currentTheme.index;
                                }
                            }
                            List<ThemeLockItem> list2 = map2.get("Gradient");
                            if (list2 != null) {
                                for (ThemeLockItem themeLockItem3 : list2) {
                                    themeLockItem3.isDefault = currentTheme != null && themeLockItem3.index == currentTheme.index;
                                    // isPremium is true when the item's author is one of the
                                    // theme_lock file names; for example, with files a.png and
                                    // b.png, an author of b.png sets it.
                                    themeLockItem3.isPremium = listU != null && listU.contains(themeLockItem3.author);
                                    // Linear search of the downloaded rows by index: with
                                    // downloaded indexes 3 and 7, an item with index 7 becomes
                                    // active and one with index 5 does not; an empty download list
                                    // makes the item inactive.
                                    if (!arrayList.isEmpty()) {
                                        Iterator it = arrayList.iterator();
                                        while (true) {
                                            if (it.hasNext()) {
                                                ThemeLockItem themeLockItem4 = (ThemeLockItem) it.next();
                                                if (themeLockItem4.index == themeLockItem3.index) {
                                                    themeLockItem3.isActive = true;
                                                    break;
                                                }
                                            } else {
                                                themeLockItem3.isActive = false;
                                                break;
                                            }
                                        }
                                    } else {
                                        themeLockItem3.isActive = false;
                                    }
                                }
                            }
                            // Null groups are replaced with empty lists, so the posted list always
                            // holds exactly two entries, Primary first and Gradient second;
                            // postValue lets LiveData take the value from any thread.
                            themeListViewModel.getColorThemes().postValue(new ArrayList(Arrays.asList(list == null ? new ArrayList() : list, list2 == null ? new ArrayList() : list2)));
                            return;
                        case "Landscape":
                            Collection<ThemeLockItem> collection4 = map2.get("Landscape");
                            if (collection4 != null && !collection4.isEmpty()) {
                                arrayList2.addAll(collection4);
                                break;
                            }
                            break;
                        case "Emoji":
                            Collection<ThemeLockItem> collection5 = map2.get("Emoji");
                            if (collection5 != null && !collection5.isEmpty()) {
                                arrayList2.addAll(collection5);
                            }
                            // Emoji items are flagged from other fields: isNew when
                            // shortDescription is a theme_lock file name and isHidden when
                            // thumbnailUrl is one, with no isPremium; isDefault and isActive
                            // follow the shared rules. A missing Emoji group posts an empty list.
                            for (ThemeLockItem themeLockItem5 : arrayList2) {
                                themeLockItem5.isDefault = currentTheme != null && themeLockItem5.index == currentTheme.index;
                                themeLockItem5.isNew = listU != null && listU.contains(themeLockItem5.shortDescription);
                                themeLockItem5.isHidden = listU != null && listU.contains(themeLockItem5.thumbnailUrl);
                                if (!arrayList.isEmpty()) {
                                    Iterator it2 = arrayList.iterator();
                                    while (true) {
                                        if (it2.hasNext()) {
                                            ThemeLockItem themeLockItem6 = (ThemeLockItem) it2.next();
                                            if (themeLockItem6.index == themeLockItem5.index) {
                                                themeLockItem5.isActive = true;
                                                break;
                                            }
                                        } else {
                                            themeLockItem5.isActive = false;
                                            break;
                                        }
                                    }
                                } else {
                                    themeLockItem5.isActive = false;
                                }
                            }
                            themeListViewModel.getThemes().postValue(arrayList2);
                            return;
                        case "Dark":
                            Collection<ThemeLockItem> collection6 = map2.get("Dark");
                            if (collection6 != null && !collection6.isEmpty()) {
                                arrayList2.addAll(collection6);
                                break;
                            }
                            break;
                        case "Custom":
                            // Custom themes come from the database rather than from the config
                            // groups; a full database falls back to the result of
                            // ErrorFallback.emptyListOnError.
                            Context context3 = MainApplication.appContext;
                            try {
                                arrayList2 = ThemeDatabase.getInstance(context3).themeDao().getThemesOfTypeOne();
                            } catch (SQLiteFullException e3) {
                                arrayList2 = ErrorFallback.emptyListOnError(e3);
                            }
                            for (ThemeLockItem themeLockItem7 : arrayList2) {
                                themeLockItem7.isDefault = currentTheme != null && themeLockItem7.index == currentTheme.index;
                            }
                            // Placeholder entry shown first in the custom list
                            ThemeLockItem themeLockItem8 = new ThemeLockItem();
                            // The placeholder is inserted at index 0 after the isDefault loop, so
                            // that loop never touches it and every stored theme moves one position
                            // down; for example, two stored themes give a posted list of three.
                            themeLockItem8.isLocked = true;
                            Unit unit = Unit.INSTANCE;
                            arrayList2.add(0, themeLockItem8);
                            themeListViewModel.getThemes().postValue(arrayList2);
                            return;
                    }
                }
                // Shared flag loop for ForYou, Anime, Love, Landscape, Dark and unmatched
                // categories: isDefault by index match with the current theme, isPremium by author
                // among the file names, isActive by index among the downloaded rows.
                for (ThemeLockItem themeLockItem9 : arrayList2) {
                    themeLockItem9.isDefault = currentTheme != null && themeLockItem9.index == currentTheme.index;
                    themeLockItem9.isPremium = listU != null && listU.contains(themeLockItem9.author);
                    if (!arrayList.isEmpty()) {
                        Iterator it3 = arrayList.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                themeLockItem9.isActive = false;
                                break;
                            }
                            ThemeLockItem themeLockItem10 = (ThemeLockItem) it3.next();
                            if (themeLockItem10.index == themeLockItem9.index) {
                                themeLockItem9.isActive = true;
                                break;
                            }
                        }
                    } else {
                        themeLockItem9.isActive = false;
                    }
                }
                themeListViewModel.getThemes().postValue(arrayList2);
                return;
        }
    }
}
