/*
 * Event for ListenerList that gives each PlayerEventListener the isLoading flag of one
 * PlaybackInfo snapshot.
 */
package app.tasks2;

import util.ListenerList;

public final class IsLoadingListener implements ListenerList.Event {
    @Override
    public void invoke(Object object) {
        PlayerEventListener listener = (PlayerEventListener)object;
        PlaybackInfo info = this.playbackInfo;
        boolean isLoading = info.isLoading;
        listener.getClass();
        listener.onIsLoadingChanged(info.isLoading /*isLoading*/);
    }

    /**
     * The snapshot is fixed here, so every listener invoked gets the same value even if the state
     * changes later.
     */
    public IsLoadingListener(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public final PlaybackInfo playbackInfo;
}
