package app.lock.model;

public final class AttemptRecord {

    public int lastAttemptTime;

    public int attempts;

    public long failureStreak;

    public AttemptRecord() {}

    /**
     * The argument is ignored, so every field starts at zero.
     */
    public AttemptRecord(int i) {}
}
