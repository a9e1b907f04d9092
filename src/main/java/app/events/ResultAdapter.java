package app.events;

import listeners.Listeners;

import playback.PlayerController;
import app.core.SpeedChangeListener;

import app.dao.MediaDao;

import consumers.MediaListConsumer;

import com.google.common.util.concurrent.ListenableFuture;

import app.task2.AsyncFunction;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import binding.Binder;

import java.util.List;

/**
 * Each interface method casts the same delegate to a different type. Only the method matching the
 * delegate's type can run without ClassCastException.
 */
public final class ResultAdapter implements MediaListConsumer, Listeners.Callback, AsyncFunction {
  public final Object delegate;

  /**
   * The builder is ignored; only the list is kept.
   */
  public ResultAdapter(Binder.Builder builder, List albums) {
    this.delegate = albums;
  }

  public ResultAdapter(Object delegate) {
    this.delegate = delegate;
  }

  // MediaListConsumer
  public void accept(List mediaList) {
    MediaDao mediaDao = (MediaDao) delegate;
    mediaDao.insertAll(mediaList);
  }

  // Callback
  public void invoke(Object l) {
    Binder binder = (Binder) l;
    // getClass() here throws NullPointerException on a null binder.
    binder.getClass();
  }

  // AsyncFunction
  public ListenableFuture apply(Object input) {
    Void v = (Void) input;
    PlayerController.Session session = (PlayerController.Session) delegate;
    // Fails fast on a null session before the listener is built.
    session.getClass();
    return CallbackToFutureAdapter.getFuture(new SpeedChangeListener(session));
  }
}
