package app.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A media file that the browser found on a page and can download: its address, the page and the
 * request context it came with, what it is, and the name it is saved under.
 */
public class VideoItem {
    private static final Pattern NUMBER = Pattern.compile("(\\d+)");

    /** The media address; for an HLS stream, the variant's JSON (see playlistUrl). */
    public String url;
    public String pageUrl;
    public String title;
    public String imageUrl;
    public String mimeType;
    public String referer;
    public String userAgent;
    public String origin;
    public String cookie;
    public String headers;
    /** The separate audio stream of an HLS variant. */
    public String audioUrl;
    public String codecs;
    /** The HLS variant's description line. */
    public String variantInfo;
    public String playlistUrl;
    public String extraInfo;
    /** The name the parser that found it gives itself. */
    public String tag;
    /** The file name chosen for the download. */
    public String targetName;
    public String baseName;
    public boolean hasExtension;
    /** The height in pixels: 720 for a 720p video. */
    public int quality;
    /** Milliseconds. */
    public int duration;
    /** 2 video, 3 image, 4 audio, 6 archive, 7 text. */
    public int type;
    public int fileType;
    public int bitrate;
    public int audioMode;
    public int state;
    /** Bytes; 0 when unknown. */
    public long size;
    public boolean rangeUnsupported;
    public boolean alwaysShow;
    public boolean isImage;
    public boolean fromApi;
    public boolean singleItem;
    /** Found through the parse proxy rather than on the page itself. */
    public boolean parseProxy;
    /**
     * What the download record of the item takes over (VideoTaskInfo's fields of the same names):
     * the part number of a stream in parts (10 for its audio-only part), the value of the site's
     * download header, and whether an init segment comes before the segments.
     */
    public int retryCount;
    public String content;
    public boolean discontinuity;

    /** Its size probe has ended (DownloadTaskStore sets -1 while the probe is queued; ProbeTask sets the size, 0 when unknown). */
    public boolean isDone() {
        return size >= 0;
    }

    /** An HLS stream (url holds the variant's JSON): its record is found by page and part number. */
    public boolean hasParts() {
        return playlistUrl != null && !playlistUrl.isEmpty();
    }

    /** The Referer its download sends: the one the page's request had ("unset" when it had none). */
    public String buildReferUrl() {
        return referer;
    }

    /**
     * The height a quality label stands for: "1080p" gives 1080, "4K" 2160, "2K" 1440; else the
     * first number in it, or 0 when it has none.
     */
    public static int parseQuality(String label) {
        if (label == null) {
            return 0;
        }
        String upper = label.toUpperCase();
        if (upper.contains("4K")) {
            return 2160;
        }
        if (upper.contains("2K")) {
            return 1440;
        }
        Matcher m = NUMBER.matcher(upper);
        if (m.find()) {
            try {
                return Integer.parseInt(m.group(1));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
