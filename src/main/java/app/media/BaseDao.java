package app.media;

import java.util.List;

/**
 * What every vault DAO offers for its entity type: inserting a whole list at once.
 */
public interface BaseDao<T> {
    void insertAll(List<T> entities);
}
