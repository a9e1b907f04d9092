package app.similar;

import M2.m_2;
import M2.t_2;

public final class SimilarDeleteStatement extends t_2 {
    public final int queryType;

    @Override
    public final String b() {
        // Only queryType 0 clears the similar table, and SimilarDaoImpl constructs this statement
        // with 0.
        switch (this.queryType) {
            case 0:
                return "delete FROM similar";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }

    public SimilarDeleteStatement(m_2 roomDatabase, int i) {
        super(roomDatabase);
        this.queryType = i;
    }
}
