package app.db.dao;

public final class IntruderOldDeletion extends M2.t_2 {
    public IntruderOldDeletion(M2.m_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        // The bound is inclusive: a row stamped exactly at the threshold is deleted.
        return "DELETE FROM lock_intruder_info WHERE extendInt1 = 1 AND timestamp <= ?";
    }
}
