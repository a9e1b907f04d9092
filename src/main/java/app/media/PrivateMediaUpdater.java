package app.media;

import app.batch.MediaListConsumer;
import app.dao.MediaDao;
import app.entity.MediaEntity;

import java.util.List;

/** Writes a batch of changed media rows back to the media table. */
public final class PrivateMediaUpdater implements MediaListConsumer {
    @Override
    public void accept(List list) {
        MediaDao dao = MediaLibrary.getMediaDao();
        for (Object entity : list) {
            dao.update((MediaEntity) entity);
        }
    }
}
