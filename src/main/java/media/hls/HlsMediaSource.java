/*
 * Serves HLS playback of one media item: the factory fixes defaults (no DRM, a 1048576-byte target
 * buffer, default load error policy) and passes them to each source it creates. Preparation stores
 * the transfer listener, binds the DRM manager to the current looper and player, and publishes a
 * first timeline marked as placeholder. Each createPeriod call builds a fresh HlsMediaPeriod with
 * its own data source and dispatchers, and releasePeriodInternal tears one down. updateTimeline
 * republishes only when duration, seekability or dynamic state changes, and its first call clears
 * the placeholder marking.
 */
package media.hls;

import app.cue.IntruderSwitchListener;
import app.cue.PlayerReference;
import app.util.AppConstants;
import app.util.Assertions;
import datasource.DataSource;
import datasource.TransferListener;
import drm.DefaultDrmSessionManagerProvider;
import drm.DrmEvents;
import drm.DrmSession;
import drm.DrmSessionManager;
import upstream.Allocator;
import upstream.DefaultLoadErrorHandlingPolicy;
import upstream.LoadErrorHandlingPolicy;
import upstream.Loader;
import extractor.HeartbeatStorage;
import extractor.HostContext;
import provider.DrmSessionProvider;
import common.MediaItem;
import common.Timeline;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class HlsMediaSource extends BaseMediaSource {

  /** Factory for {@link HlsMediaSource}. */
  public static final class Factory implements MediaSource.Factory {

    /**
     * Each factory gets its own stream factory wrapping the given selector, plus new default DRM
     * provider and load error policy instances.
     */
    public Factory(DataSource.Factory dataSourceFactory, HeartbeatStorage mediaTrackSelector) {
      IntruderSwitchListener mediaStreamFactory = new IntruderSwitchListener(mediaTrackSelector);
      DefaultDrmSessionManagerProvider drmSessionManagerProvider =
          new DefaultDrmSessionManagerProvider();
      DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
      this.dataSourceFactory = dataSourceFactory;
      this.mediaStreamFactory = mediaStreamFactory;
      this.drmSessionManagerProvider = drmSessionManagerProvider;
      this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
      this.targetBufferBytes = 1048576;
    }

    @Override
    public MediaSource.Factory setDrmSessionManagerProvider(
        DrmSessionProvider drmSessionManagerProvider) {
      return this;
    }

    @Override
    public MediaSource.Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
      return this;
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
      // getClass() throws NullPointerException when localConfiguration is null, so an item without
      // local configuration fails here before a source is built.
      mediaItem.localConfiguration.getClass();
      // Every source from this factory gets DrmSessionManager.NONE.
      DrmSessionManager drmSessionManager = DrmSessionManager.NONE;
      return new HlsMediaSource(
          mediaItem,
          dataSourceFactory,
          mediaStreamFactory,
          drmSessionManager,
          loadErrorHandlingPolicy,
          targetBufferBytes);
    }

    public final DataSource.Factory dataSourceFactory;

    public final IntruderSwitchListener mediaStreamFactory;

    public final DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy;

    public final DefaultDrmSessionManagerProvider drmSessionManagerProvider;

    public final int targetBufferBytes;
  }

  /**
   * Marks every period and window of the wrapped timeline as placeholder; notifySourceInfo wraps
   * with it only while firstUpdate is true.
   */
  public static final class PlaylistTimeline extends ForwardingTimeline {

    public PlaylistTimeline(Timeline timeline) {
      super(timeline);
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
      // The delegate fills the period first, so setting the flag afterwards keeps it from being
      // overwritten.
      super.getPeriod(periodIndex, period, setIds);
      period.isPlaceholder = true;
      return period;
    }

    @Override
    public Window getWindow(
        int windowIndex, Window window, long defaultPositionProjectionUs) {
      super.getWindow(windowIndex, window, defaultPositionProjectionUs);
      window.isPlaceholder = true;
      return window;
    }
  }

  public HlsMediaSource(
      MediaItem mediaItem,
      DataSource.Factory dataSourceFactory,
      IntruderSwitchListener mediaStreamFactory,
      DrmSessionManager drmSessionManager,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy,
      int targetBufferBytes) {
    currentMediaItem = mediaItem;
    this.dataSourceFactory = dataSourceFactory;
    this.mediaStreamFactory = mediaStreamFactory;
    this.drmSessionManager = drmSessionManager;
    this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    this.targetBufferBytes = targetBufferBytes;
    // Starting true makes the first notifySourceInfo publish a placeholder timeline and makes the
    // first updateTimeline publish even if nothing changed.
    firstUpdate = true;
    // Duration not yet known.
    durationUs = -9223372036854775807L;
  }

  /**
   * Synchronized with setMediaItem so a media item swapped on another thread is seen whole by
   * createPeriod and notifySourceInfo.
   */
  @Override
  public synchronized MediaItem getMediaItem() {
    return currentMediaItem;
  }

  @Override
  public synchronized void setMediaItem(MediaItem mediaItem) {
    currentMediaItem = mediaItem;
  }

  @Override
  public void prepareSourceInternal(TransferListener tl) {
    transferListener = tl;
    Looper looper = Looper.myLooper();
    // Looper.myLooper() returns null on a thread without a looper; getClass() then throws, so
    // preparation must run on a looper thread.
    looper.getClass();
    PlayerReference player = playerId;
    // playerId must already be set by the base class before preparation, as the DRM manager needs
    // it.
    Assertions.checkNotNull(player);
    // The DRM manager gets its looper and player before prepare(), and the timeline is published
    // only after the DRM manager is prepared.
    drmSessionManager.setPlayer(looper, player);
    drmSessionManager.prepare();
    notifySourceInfo();
  }

  @Override
  public void releaseSourceInternal() {}

  @Override
  public void releaseDrmSession() {
    drmSessionManager.release();
  }

  @Override
  public MediaPeriod createPeriod(
      MediaSource.MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs) {
    DataSource dataSource = dataSourceFactory.createDataSource();
    // The transfer listener exists only after prepareSourceInternal; a period created before that
    // gets a data source without one.
    if (transferListener != null) {
      dataSource.addTransferListener(transferListener);
    }
    MediaItem.LocalConfiguration localConfiguration = getMediaItem().localConfiguration;
    localConfiguration.getClass();

    Object mediaSourceImpl = HlsMediaPeriod.PERIOD_UID;
    PlayerReference player = playerId;
    Assertions.checkNotNull(player);
    // Each period gets its own tracker built on the stream factory's host, so trackers are never
    // shared between periods.
    HlsEventDispatcher playlistTracker =
        new HlsEventDispatcher((HostContext) mediaStreamFactory.host);
    CopyOnWriteArrayList<DrmEvents.DrmEventDispatcher.ListenerAndHandler> drmListeners =
        this.drmEventDispatcher.listenerAndHandlers;
    // Both dispatchers are built from the source's listener lists with window index 0 and this
    // period's id, so source listeners receive this period's events.
    DrmEvents.DrmEventDispatcher drmEventDispatcher =
        new DrmEvents.DrmEventDispatcher(drmListeners, 0, mediaPeriodId);
    CopyOnWriteArrayList<SourceEvents.EventDispatcher.ListenerAndHandler> sourceListeners =
        this.eventDispatcher.listenerAndHandlers;
    SourceEvents.EventDispatcher mediaSourceEventDispatcher =
        new SourceEvents.EventDispatcher(sourceListeners, 0, mediaPeriodId);
    // The period gets the configured duration in microseconds and the item's custom cache key
    // alongside the URI.
    long allowChunklessPreparation = AppConstants.msToUs(localConfiguration.durationMs);
    String compositeSequenceableLoaderFactory = localConfiguration.customCacheKey;
    int mediaSourceEventDispatcher2 = targetBufferBytes;
    Uri localConfiguration2 = localConfiguration.uri;
    DrmSessionManager drmEventDispatcher2 = drmSessionManager;
    LoadErrorHandlingPolicy mediaSourceEventDispatcher3 = loadErrorHandlingPolicy;
    final HlsMediaPeriod mediaPeriod =
        new HlsMediaPeriod(
            localConfiguration2,
            dataSource,
            playlistTracker,
            drmEventDispatcher2,
            drmEventDispatcher,
            mediaSourceEventDispatcher3,
            mediaSourceEventDispatcher,
            this,
            allocator,
            compositeSequenceableLoaderFactory,
            mediaSourceEventDispatcher2,
            allowChunklessPreparation);
    return mediaPeriod;
  }

  @Override
  public void releasePeriodInternal(MediaPeriod mediaPeriod) {
    HlsMediaPeriod hlsPeriod = (HlsMediaPeriod) mediaPeriod;
    // Sample streams are released only when the period finished preparing; their DRM session and
    // init data references are then cleared.
    if (hlsPeriod.prepared) {
      for (HlsSampleStream sampleStream : hlsPeriod.sampleStreams) {
        sampleStream.release();
        DrmSession drmSession = sampleStream.drmSession;
        if (drmSession != null) {
          DrmEvents.DrmEventDispatcher drmEventDispatcher = sampleStream.drmEventDispatcher;
          drmSession.getClass();
          sampleStream.drmSession = null;
          sampleStream.drmInitData = null;
        }
      }
    }
    Loader loader = hlsPeriod.loader;
    Loader.Cancelable cancellable = loader.cancelable;
    if (cancellable != null) {
      // Any in-flight load is cancelled before the release task is queued.
      cancellable.cancel(true);
    }
    Loader.ReleaseTask releaseTask = new Loader.ReleaseTask(hlsPeriod);
    ExecutorService executorService = loader.executor;
    executorService.execute(releaseTask);
    // shutdown() comes after execute(), so the queued release task still runs but the executor
    // accepts no further work.
    executorService.shutdown();
    // A null token removes every pending callback and message, so none reaches the period after
    // release; the callback is then dropped and released set.
    hlsPeriod.handler.removeCallbacksAndMessages(null);
    hlsPeriod.callback = null;
    hlsPeriod.released = true;
  }

  public void notifySourceInfo() {
    // Built from the current duration, seekable and dynamic flags and media item, so calls must
    // follow any field update.
    Timeline timeline =
        new PlaylistInfoTimeline(
            durationUs, isSeekable, isDynamic, getMediaItem());
    if (firstUpdate) {
      timeline = new PlaylistTimeline(timeline);
    }
    refreshSourceInfo(timeline);
  }

  public void updateTimeline(long durationUs, boolean isSeekable, boolean isDynamic) {
    // An unset duration keeps the current one.
    if (durationUs == -9223372036854775807L) {
      durationUs = this.durationUs;
    }

    // After the first update, a call with all three values unchanged returns without publishing a
    // timeline.
    if (!firstUpdate
        && this.durationUs == durationUs
        && this.isSeekable == isSeekable
        && this.isDynamic == isDynamic) {
      return;
    }

    this.durationUs = durationUs;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
    // Cleared before notifySourceInfo so the timeline published here is not wrapped as
    // placeholder.
    firstUpdate = false;
    notifySourceInfo();
  }

  /** Whether the timeline is seekable. */
  public boolean isSeekable;

  /** Whether the timeline is dynamic. */
  public boolean isDynamic;

  public final DataSource.Factory dataSourceFactory;

  public final IntruderSwitchListener mediaStreamFactory;

  public final DrmSessionManager drmSessionManager;

  public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;

  public final int targetBufferBytes;

  /**
   * True until the first updateTimeline call publishes real values.
   */
  public boolean firstUpdate;

  public MediaItem currentMediaItem;

  /**
   * Microseconds; holds the unset value until updateTimeline sets a duration.
   */
  public long durationUs;

  /**
   * Null until prepareSourceInternal stores the listener passed by the caller.
   */
  public TransferListener transferListener;
}
