package app.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * File names taken from links keep the link's percent-escapes ("my%20clip.mp4"); decode gives the
 * readable name. A malformed escape throws, and the caller then shows the stored name.
 */
public final class FileNameCodec {

    public static String decode(String fileName) throws UnsupportedEncodingException {
        return URLDecoder.decode(fileName, "UTF-8");
    }
}
