/*
 * Holds an attempt count, last attempt time and failure streak.
 */
package app.lock.model;

public final class AttemptRecord {

    public long lastAttemptTime;

    public int attempts;

    public long failureStreak;

    public AttemptRecord() {}

    public AttemptRecord(int i) {}
}
