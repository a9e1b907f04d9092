/*
 * Declares the intruder record operations: insert, delete by file path or by time threshold, list
 * all, recent or unchecked records, and mark one record checked.
 */
package app.db.dao;

import app.db.entity.IntruderInfo;

import java.util.ArrayList;

public interface IntruderDao {
    public void insert(IntruderInfo info);

    public void deleteByPath(String filePath);

    public void deleteExpired(long timeThreshold);

    public ArrayList<IntruderInfo> getAll();

    public ArrayList<IntruderInfo> getRecent(long afterTime);

    public ArrayList<IntruderInfo> getUncheckedIntruders();

    public void markAsChecked(String filePath);
}
