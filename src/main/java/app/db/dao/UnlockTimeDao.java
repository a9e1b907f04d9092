/*
 * Declares the operations on custom_unlock_time entries held as LayoutConfig: single and bulk
 * insert, update, delete and lookup by id, and listing all entries.
 */
package app.db.dao;

import app.db.entity.LayoutConfig;

import java.util.ArrayList;

public interface UnlockTimeDao {
    public void insert(LayoutConfig customUnlockTime);

    public void deleteById(long id);

    public LayoutConfig getById(long id);

    public ArrayList<LayoutConfig> getAll();

    public void insertAll(ArrayList<LayoutConfig> list);

    public void update(LayoutConfig customUnlockTime);
}
