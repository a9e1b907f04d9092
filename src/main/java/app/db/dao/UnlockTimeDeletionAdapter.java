package app.db.dao;

public final class UnlockTimeDeletionAdapter extends M2.t_2 {
    public UnlockTimeDeletionAdapter(M2.m_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        // Deletes by the id column; an id with no row removes nothing.
        return "DELETE FROM custom_unlock_time WHERE id = ?";
    }
}
