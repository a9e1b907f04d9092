/*
 * Declares the theme storage operations: insert, delete by id, and list downloaded themes or
 * themes of type 1.
 */
package app.db.dao;

import app.db.entity.ThemeLockItem;

import java.util.ArrayList;

public interface ThemeDao {
    public void insertTheme(ThemeLockItem theme);

    public void deleteTheme(int id);

    public ArrayList<ThemeLockItem> getDownloadedThemes();

    public ArrayList<ThemeLockItem> getThemesOfTypeOne();
}
