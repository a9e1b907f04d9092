package app.batch;

import java.util.List;

/** Handles one batch of a list that MediaLibrary splits into batches. */
public interface GenericListConsumer {
    <T> void accept(List<T> list);
}
