package app.batch;

import java.util.List;

/** Handles one batch of paths, such as a batch of records to delete (MediaLibrary hands them in batches). */
public interface DeleteCallback {
    void accept(List<String> list);
}
