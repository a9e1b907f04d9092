/*
 * Declares access to FolderEntry records keyed by strings: lookups and counts by key, folder or
 * path, reads of one key's long value or path, flag updates, renames, and deletions by key list or
 * path, beyond what BaseDao declares.
 */
package app.dao;

import app.entity.FolderEntry;
import app.media.BaseDao;

import java.util.ArrayList;
import java.util.List;

public interface RecordDao extends BaseDao<FolderEntry> {
    int countByKeys(List<String> keys);

    ArrayList getAll();

    ArrayList findAllRecords();

    ArrayList findByFolder(String folder);

    long getValue(String key);

    String getPath(String key);

    FolderEntry findByKey(String key);

    int countEntries();

    void insert(FolderEntry entry);

    void updateFlags(ArrayList<String> keys, int flag);

    int deleteByKeys(List<String> keys);

    void deleteAll(ArrayList<String> entries);

    void deleteByPath(String path);

    void rename(String path, String key);
}
