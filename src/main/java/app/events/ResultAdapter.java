package app.events;

import app.batch.MediaListConsumer;
import app.dao.MediaDao;

import java.util.List;

/**
 * Holds a delegate: a MediaDao when it consumes media batches, or the FAQ screen that the FAQ
 * list's link clicks reach through it.
 */
public final class ResultAdapter implements MediaListConsumer {
  public final Object delegate;

  public ResultAdapter(Object delegate) {
    this.delegate = delegate;
  }

  // MediaListConsumer
  public void accept(List mediaList) {
    MediaDao mediaDao = (MediaDao) delegate;
    mediaDao.insertAll(mediaList);
  }
}
