package app.similar;

import app.similar.entity.SimilarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the similar table. The raw ArrayList results hold SimilarItem rows.
 */
public interface SimilarDao {

    ArrayList getAllOrderedBySize();

    ArrayList getFlagged();

    ArrayList getByKeyPaths(List keyPaths);

    ArrayList getByPaths(List paths);

    void insertAll(ArrayList items);

    void updateAll(List<SimilarItem> similarItems);

    void deleteByPaths(List<String> paths);

    void deleteAll();

}
