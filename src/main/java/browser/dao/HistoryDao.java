/*
 * Declares history storage: insert, delete one, all or the oldest, count, and list recent entries.
 */
package browser.dao;

import model.HistoryItem;

import java.util.ArrayList;

public interface HistoryDao {
    void insert(HistoryItem historyItem);

    void deleteOldest();

    void deleteAll();

    int count();

    ArrayList getRecent();

    void delete(HistoryItem historyItem);
}
