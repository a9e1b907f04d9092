package app.similar;

import app.similar.entity.SimilarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the similar table. The ArrayList results hold SimilarItem rows.
 */
public interface SimilarDao {

    ArrayList<SimilarItem> getAllOrderedBySize();

    ArrayList<SimilarItem> getFlagged();

    ArrayList<SimilarItem> getByKeyPaths(List keyPaths);

    ArrayList<SimilarItem> getByPaths(List paths);

    void insertAll(ArrayList items);

    void updateAll(List<SimilarItem> similarItems);

    void deleteByPaths(List<String> paths);

    void deleteAll();

}
