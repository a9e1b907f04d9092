package playlist;

import gallery.bean.ImageBean;

import java.util.ArrayList;

/**
 * The shared play queues: the screen that starts a player fills the list, and the player (and its
 * playlist dialog) reads it.
 */
public final class PlaylistManager {
    public static final PlaylistManager instance = new PlaylistManager();

    public final ArrayList<ImageBean> videoList = new ArrayList<>();
    public final ArrayList<ImageBean> audioList = new ArrayList<>();
}
