package app.events;

import java.util.ArrayList;

import app.model.VideoItem;

/** The media found on a page changed: the page's url and its whole list of found items. */
public final class VideoDetectedEvent {
    public String url;
    public ArrayList<VideoItem> videos;
    public boolean flag;
}
