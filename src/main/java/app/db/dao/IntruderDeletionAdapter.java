package app.db.dao;

public final class IntruderDeletionAdapter extends M2.t_2 {
    public IntruderDeletionAdapter(M2.m_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        // Removes every row with this path; a NULL path matches nothing.
        return "DELETE FROM lock_intruder_info WHERE filePath = ?";
    }
}
