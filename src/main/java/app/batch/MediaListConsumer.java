package app.batch;

import java.util.List;

/** Handles one batch of media records (MediaLibrary hands them in batches). */
public interface MediaListConsumer {
    void accept(List list);
}
