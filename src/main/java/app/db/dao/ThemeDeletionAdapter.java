/*
 * Supplies Room a shared statement that deletes the theme_info row whose themeId matches the bound
 * value.
 */
package app.db.dao;

public final class ThemeDeletionAdapter extends androidx.room.SharedSQLiteStatement {
    public ThemeDeletionAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM theme_info WHERE themeId = ?";
    }
}
