package app.db.dao;

public final class ThemeDeletionAdapter extends M2.t_2 {
    public ThemeDeletionAdapter(M2.m_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        // The theme id is bound at position 1; an id with no row deletes nothing.
        return "DELETE FROM theme_info WHERE themeId = ?";
    }
}
