/*
 * Declares bookmark storage: insert, look up by url, update, list all, and delete one or many
 * bookmarks.
 */
package browser.dao;

import model.ListAdapter;

import java.util.ArrayList;

public interface BookmarkDao {
    void insert(ListAdapter bookmark);

    ListAdapter findByUrl(String url);

    void update(ListAdapter bookmark);

    ArrayList getAll();

    void deleteAll(ArrayList bookmarks);

    void delete(ListAdapter bookmark);
}
