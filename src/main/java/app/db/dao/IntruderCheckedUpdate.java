package app.db.dao;

public final class IntruderCheckedUpdate extends M2.t_2 {
    public IntruderCheckedUpdate(M2.m_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        // Parameter 1 is the checked value and 2 the path; every row with that path changes.
        return "UPDATE lock_intruder_info SET checked = ? WHERE filePath = ?";
    }
}
