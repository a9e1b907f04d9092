/*
 * Fetches HLS playlists over OkHttp and turns them into HlsVariant objects that hold segment URLs,
 * an AES-128 key as hex, an IV and a duration. parseM3u8 reads a master or media playlist. Each
 * EXT-X-STREAM-INF entry and the first usable audio rendition are fetched through
 * fetchMediaPlaylist, which downloads the child and hands its text to parseMediaPlaylist; segments
 * listed directly go into one top-level variant. Segment lines pass through addSegment, and key,
 * variant and audio URIs through resolveUrl, against a base and a directory prefix taken from the
 * final response URL. The static lastBaseUrl is shared across calls: it is set when a live
 * playlist is found and makes later near-identical URLs be skipped.
 */
package app.m3u8;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.cue.StringUtils;
import app.download3.SiteResolver;
import app.net.HttpClientHolder;
import app.model.HlsVariant;
import app.model.VideoItem;
import okhttp3.Request;
import okhttp3.Response;

public final class M3u8Utils {
    /**
     * Directory of the last live playlist seen, without its trailing slash; parseM3u8 writes it
     * and reads it on every later call, so it persists for the life of the process.
     */
    public static String lastBaseUrl;
    /**
     * Passed to SiteResolver.isNetflav; together with webViewUA it decides whether every request
     * here gets an Accept-Language header.
     */
    public static String languagePrefKey;
    /**
     * Sent as the Accept-Language header value, not as User-Agent, when non-empty and
     * SiteResolver.isNetflav returns true.
     */
    public static String webViewUA;

    /**
     * Downloads the key at keyUrl and returns its bytes as lowercase hex, two characters per byte.
     * It returns an empty string on a non-success status or any thrown error, so callers cannot
     * tell a failed fetch from an empty key.
     */
    public static String fetchKeyHex(Context ctx, String keyUrl, String referer, String userAgent, String origin) {
        try {
            Request.Builder b = new Request.Builder();
            b.url(keyUrl);
            if (!TextUtils.isEmpty(referer)) b.addHeader("Referer", referer);
            if (!TextUtils.isEmpty(userAgent)) b.addHeader("User-Agent", userAgent);
            if (!TextUtils.isEmpty(origin)) b.addHeader("Origin", origin);
            if (!TextUtils.isEmpty(webViewUA) && SiteResolver.isNetflav(ctx, languagePrefKey)) {
                b.addHeader("Accept-Language", webViewUA);
            }
            Response r = HttpClientHolder.getClient().newCall(b.build()).execute();
            if (r.isSuccessful()) {
                byte[] bytes = r.body().bytes();
                StringBuilder sb = new StringBuilder();
                for (byte val : bytes) {
                    // Each byte is split into its high and low nibble, so 0xA3 becomes "a3";
                    // masking with 0xf keeps negative bytes from sign-extending into the high
                    // digit.
                    char[] chars = new char[2];
                    chars[0] = Character.forDigit((val >> 4) & 0xf, 16);
                    chars[1] = Character.forDigit(val & 0xf, 16);
                    sb.append(chars);
                }
                return sb.toString();
            }
            r.close();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }

    /**
     * A URL starting with "http" (which covers https) is returned unchanged, a root-relative one
     * is joined to baseUrl, and anything else is joined to the playlist directory prefix.
     */
    public static String resolveUrl(String url, String baseUrl, String prefix) {
        if (url.startsWith("http")) return url;
        if (url.startsWith("/")) return StringUtils.joinUrl(baseUrl, url);
        return StringUtils.joinUrl(prefix, url);
    }

    /**
     * Same as the full overload with empty referer, user agent and origin, so none of those
     * headers are sent.
     */
    public static ArrayList<HlsVariant> parseM3u8(Context ctx, int height, String m3u8Url, ArrayList<VideoItem> items) {
        return parseM3u8(ctx, height, m3u8Url, items, "", "", "");
    }

    /**
     * Returns every variant found: stream and audio renditions fetched from a master playlist,
     * followed by one variant for segments listed directly in this playlist. Any failure is caught
     * and printed, and the list built so far is returned. height becomes the quality of the
     * top-level variant. A stream whose quality already appears in existing is not fetched.
     */
    public static ArrayList<HlsVariant> parseM3u8(Context ctx, int height, String url, ArrayList<VideoItem> existing,
                                                  String referer, String userAgent, String origin) {
        ArrayList<HlsVariant> variants = new ArrayList<>();
        if (TextUtils.isEmpty(url)) return variants;
        // Skip URLs that are nearly the same as the last live playlist seen
        if (!TextUtils.isEmpty(lastBaseUrl) && url.length() > lastBaseUrl.length()) {
            // Counts differing characters over the length of lastBaseUrl only; url must be longer,
            // so charAt cannot run past its end. With a 30-character lastBaseUrl, fewer than 10
            // differences returns an empty list.
            int diffs = 0;
            for (int i = 0; i < lastBaseUrl.length(); i++) {
                if (lastBaseUrl.charAt(i) != url.charAt(i)) diffs++;
            }
            if (diffs < lastBaseUrl.length() / 3) return variants;
        }
        HlsVariant variant = new HlsVariant();
        variant.quality = height;
        try {
            Request.Builder b = new Request.Builder();
            b.url(url);
            if (!TextUtils.isEmpty(referer)) b.addHeader("Referer", referer);
            if (!TextUtils.isEmpty(userAgent)) b.addHeader("User-Agent", userAgent);
            if (!TextUtils.isEmpty(origin)) b.addHeader("Origin", origin);
            if (!TextUtils.isEmpty(webViewUA) && SiteResolver.isNetflav(ctx, languagePrefKey)) {
                b.addHeader("Accept-Language", webViewUA);
            }
            boolean isMaster = false;
            if (url.contains("master.txt")) {
                b.addHeader("Accept", "*/*");
                isMaster = true;
            }
            Request req = b.build();
            // Below API 29 (Android 10) the request goes through the legacy client; otherwise
            // through the regular one.
            Response r = Build.VERSION.SDK_INT < 29
                    ? HttpClientHolder.getLegacyClient().newCall(req).execute()
                    : HttpClientHolder.getClient().newCall(req).execute();
            // The key (as hex) and the IV end up on the top-level variant only, and only if it
            // gets segments.
            String keyUrl = "";
            String iv = "";
            if (r.isSuccessful()) {
                // Ignore playlists larger than 3 MB
                try {
                    // A missing or unparsable Content-Length does not stop parsing; only a
                    // declared size above 3145728 bytes does.
                    String lenHeader = r.headers().get("Content-Length");
                    String lenStr = null;
                    if (lenHeader != null) lenStr = lenHeader;
                    if (lenStr != null) {
                        long len = Long.parseLong(lenStr);
                        if (len > 3145728) {
                            r.close();
                            return variants;
                        }
                    }
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                }
                String body = r.body().string();
                BufferedReader reader = new BufferedReader(new StringReader(body));
                String line = reader.readLine();
                // The first line must be exactly #EXTM3U in any letter case, otherwise nothing is
                // returned.
                if (TextUtils.isEmpty(line) || !line.equalsIgnoreCase("#EXTM3U")) {
                    r.close();
                    return variants;
                }
                // r.request() holds the request after any redirects, so relative URIs resolve
                // against where the playlist was actually served from.
                String effectiveUrl = r.request().url().toString();
                String baseUrl = VideoItemFactory.getBaseUrl(effectiveUrl);
                String prefix;
                int q = effectiveUrl.indexOf(63);
                if (q > 0) {
                    String cleaned = effectiveUrl.substring(0, q);
                    prefix = cleaned.substring(0, cleaned.lastIndexOf(47) + 1);
                } else {
                    prefix = effectiveUrl.substring(0, effectiveUrl.lastIndexOf(47) + 1);
                }
                // Live playlist: remember its directory and give up
                if (body.contains("#EXTINF:") && !body.contains("#EXT-X-ENDLIST")) {
                    // Taken from the requested url, not the redirected one, and without the
                    // trailing slash.
                    lastBaseUrl = url.substring(0, url.lastIndexOf(47));
                    r.close();
                    return variants;
                }
                String mapUrl = "";
                double totalDuration = 0.0;
                boolean hasAudio = false;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("#EXT-X-MAP:URI=")) {
                        // Skips the 15-character tag plus the opening quote and drops the last
                        // character, so #EXT-X-MAP:URI="init.mp4" yields init.mp4. It is stored
                        // unresolved and added before each later segment.
                        mapUrl = line.substring(16, line.length() - 1);
                        variant.discontinuity = true;
                    } else if (line.startsWith("#EXTINF")) {
                        // addSegment consumes the line after #EXTINF; when that line is a byte
                        // range, the segment URI is on the next line, is resolved here, and the
                        // loop ends after adding it.
                        if (addSegment(mapUrl, reader.readLine(), baseUrl, prefix, variant)) {
                            String segLine = reader.readLine();
                            if (segLine.startsWith("http")) {
                                variant.addUrl(segLine);
                                break;
                            }
                            if (segLine.startsWith("/")) {
                                variant.addUrl(baseUrl + segLine);
                                break;
                            }
                            // A tag line in place of the URI adds nothing and parsing continues.
                            if (!segLine.startsWith("#")) {
                                variant.addUrl(prefix + segLine);
                                break;
                            }
                        }
                        try {
                            // Takes the text between "#EXTINF:" (8 characters) and the first ','
                            // (44), so #EXTINF:9.97, adds 9.97 seconds. A line with no comma
                            // throws and is skipped.
                            String dur = line.substring(8, line.indexOf(44));
                            totalDuration += Double.parseDouble(dur);
                        } catch (Exception ex1) {
                            ex1.printStackTrace();
                        }
                    } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                        // NAME gives the height directly; below 120 fall back to RESOLUTION
                        int streamHeight = 0;
                        try {
                            // A NAME of 120 or more is used as the height; smaller or missing
                            // values fall back to the height part of RESOLUTION, so
                            // RESOLUTION=1280x720 gives VideoItem.parseQuality("720").
                            Matcher nameMatcher = Pattern.compile("NAME=\"(\\d+)").matcher(line);
                            if (nameMatcher.find()) {
                                try {
                                    streamHeight = Integer.parseInt(nameMatcher.group(1));
                                } catch (Exception ex1) {
                                    ex1.printStackTrace();
                                }
                            }
                            if (streamHeight < 120) {
                                try {
                                    Matcher resMatcher = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)").matcher(line);
                                    if (resMatcher.find()) {
                                        streamHeight = VideoItem.parseQuality(resMatcher.group(2));
                                    }
                                } catch (Exception ex1) {
                                    ex1.printStackTrace();
                                }
                            }
                        } catch (Exception ex1) {
                            streamHeight = 0;
                            ex1.printStackTrace();
                        }
                        // When neither attribute yields a height the stream is treated as 1080.
                        if (streamHeight == 0) streamHeight = 1080;
                        boolean matched = false;
                        for (VideoItem item : existing) {
                            if (item.quality == streamHeight) { matched = true; break; }
                        }
                        if (!matched) {
                            HlsVariant subVariant = new HlsVariant();
                            subVariant.quality = streamHeight;
                            // The URI of a stream is taken to be the line right after its
                            // EXT-X-STREAM-INF tag.
                            String segUrl = resolveUrl(reader.readLine(), baseUrl, prefix);
                            fetchMediaPlaylist(ctx, segUrl, subVariant, referer, userAgent, origin, isMaster);
                            // A child playlist that produced no segments, for example one that
                            // failed or was live, is dropped.
                            if (subVariant.segments.length() > 0) variants.add(subVariant);
                        }
                    } else if (line.startsWith("#EXT-X-KEY")) {
                        CdnUrls.logMessage("parse encrypt m3u8 = " + url);
                        // Group 1 is the method, group 2 the quoted key URI, and optional group 3
                        // the rest of the line starting at the comma before IV.
                        Matcher keyMatcher = Pattern.compile("#EXT-X-KEY:METHOD=(.*?),\\s*URI=\"(.*?)\"(,\\s*IV=.*)?")
                                .matcher(line);
                        if (keyMatcher.find()) {
                            String method = keyMatcher.group(1);
                            // METHOD=NONE carries no key, so the line is ignored.
                            if (method != null && method.equals("NONE")) continue;
                            if (method != null && method.equals("AES-128")) {
                                String keyPath = keyMatcher.group(2);
                                if (keyPath != null && !keyPath.isEmpty()) {
                                    String keyFull = resolveUrl(keyPath, baseUrl, prefix);
                                    keyUrl = fetchKeyHex(ctx, keyFull, referer, userAgent, origin);
                                }
                                String ivMatch = keyMatcher.group(3);
                                if (ivMatch != null && !ivMatch.isEmpty()) {
                                    // Keeps everything after "IV=" to the end of the line, so any
                                    // attributes that follow the IV stay in the value.
                                    iv = ivMatch.substring(ivMatch.indexOf("IV=") + 3);
                                }
                            } else {
                                // Any method other than NONE or AES-128 ends parsing; variants
                                // already collected are returned, but the top-level variant is not
                                // added.
                                r.close();
                                return variants;
                            }
                        }
                    } else if (line.equals("#EXT-X-DISCONTINUITY")) {
                        variant.discontinuity = true;
                    } else if (line.startsWith("#EXT-X-MEDIA:") && line.contains("TYPE=AUDIO") && !hasAudio) {
                        int uriStart = line.indexOf("URI=\"");
                        if (uriStart > 0) {
                            // Reads up to the closing quote after URI=".
                            String audioPath = line.substring(uriStart + 5, line.indexOf("\"", uriStart + 5));
                            String audioFull = resolveUrl(audioPath, baseUrl, prefix);
                            HlsVariant audioVariant = new HlsVariant();
                            // Quality 10 marks this variant as the audio track rather than a video
                            // height.
                            audioVariant.quality = 10;
                            fetchMediaPlaylist(ctx, audioFull, audioVariant, referer, userAgent, origin, isMaster);
                            if (audioVariant.segments.length() > 0) {
                                variants.add(audioVariant);
                                hasAudio = true;
                            }
                        }
                    }
                }
                // Summed EXTINF seconds are stored in milliseconds, and only when no duration was
                // set already: 4 segments of 6.0 give 24000.0.
                if (variant.duration == 0.0 && totalDuration > 0.0) {
                    variant.duration = totalDuration * 1000.0;
                }
            }
            // Reached on non-success status too; the variant then stays empty and is not added.
            if (variant.segments.length() > 0) {
                variant.setKey(keyUrl, iv);
                variant.url = url;
                variants.add(variant);
            }
            r.close();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return variants;
    }

    /**
     * Parses with a quality of 720 for the top-level variant and no existing items, so no stream
     * is skipped for a duplicate quality.
     */
    public static ArrayList<HlsVariant> parseDefaultResolution(Context ctx, String url, String referer, String userAgent, String origin) {
        return parseM3u8(ctx, 720, url, new ArrayList<>(), referer, userAgent, origin);
    }

    /**
     * Fills variant from an already downloaded media playlist body; it is the same segment, key
     * and duration logic as parseM3u8 without stream or audio handling. It returns early, leaving
     * variant unchanged, on a bad header or a live playlist, and leaves variant.url to the caller.
     */
    public static void parseMediaPlaylist(Context ctx, String body, HlsVariant variant,
                                          String baseUrl, String prefix, String referer, String userAgent, String origin) {
        try {
            BufferedReader reader = new BufferedReader(new StringReader(body));
            String line = reader.readLine();
            if (TextUtils.isEmpty(line) || !line.equalsIgnoreCase("#EXTM3U")) return;
            if (body.contains("#EXTINF:") && !body.contains("#EXT-X-ENDLIST")) return;
            String mapUrl = "";
            String keyUrl = "";
            String iv = "";
            double totalDuration = 0.0;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("#EXT-X-MAP:URI=")) {
                    mapUrl = line.substring(16, line.length() - 1);
                    variant.discontinuity = true;
                } else if (line.startsWith("#EXTINF")) {
                    if (addSegment(mapUrl, reader.readLine(), baseUrl, prefix, variant)) {
                        String segLine = reader.readLine();
                        if (segLine.startsWith("http")) {
                            variant.addUrl(segLine);
                            break;
                        }
                        if (segLine.startsWith("/")) {
                            variant.addUrl(baseUrl + segLine);
                            break;
                        }
                        if (!segLine.startsWith("#")) {
                            variant.addUrl(prefix + segLine);
                            break;
                        }
                    }
                    try {
                        String dur = line.substring(8, line.indexOf(44));
                        totalDuration += Double.parseDouble(dur);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (line.startsWith("#EXT-X-KEY")) {
                    Matcher keyMatcher = Pattern.compile("#EXT-X-KEY:METHOD=(.*?),\\s*URI=\"(.*?)\"(,\\s*IV=.*)?")
                            .matcher(line);
                    if (keyMatcher.find()) {
                        String method = keyMatcher.group(1);
                        if (method != null && method.equals("NONE")) continue;
                        if (method != null && method.equals("AES-128")) {
                            String keyPath = keyMatcher.group(2);
                            if (keyPath != null && !keyPath.isEmpty()) {
                                String keyFull = resolveUrl(keyPath, baseUrl, prefix);
                                keyUrl = fetchKeyHex(ctx, keyFull, referer, userAgent, origin);
                            }
                            String ivMatch = keyMatcher.group(3);
                            if (ivMatch != null && !ivMatch.isEmpty()) {
                                iv = ivMatch.substring(ivMatch.indexOf("IV=") + 3);
                            }
                        } else return;
                    }
                } else if (line.equals("#EXT-X-DISCONTINUITY")) {
                    variant.discontinuity = true;
                }
            }
            if (variant.duration == 0.0 && totalDuration > 0.0) {
                variant.duration = totalDuration * 1000.0;
            }
            if (variant.segments.length() > 0) {
                variant.setKey(keyUrl, iv);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void fetchMediaPlaylist(Context ctx, String url, HlsVariant variant,
                                          String referer, String userAgent, String origin, boolean isMaster) {
        // Computed from the requested URL first, then replaced from the final URL once the
        // response succeeds.
        String baseUrl = VideoItemFactory.getBaseUrl(url);
        String prefix;
        int q = url.indexOf(63);
        if (q > 0) {
            String cleaned = url.substring(0, q);
            prefix = cleaned.substring(0, cleaned.lastIndexOf(47) + 1);
        } else {
            prefix = url.substring(0, url.lastIndexOf(47) + 1);
        }
        try {
            Request.Builder b = new Request.Builder();
            b.url(url);
            if (!TextUtils.isEmpty(referer)) b.addHeader("Referer", referer);
            if (!TextUtils.isEmpty(userAgent)) b.addHeader("User-Agent", userAgent);
            if (!TextUtils.isEmpty(origin)) b.addHeader("Origin", origin);
            if (!TextUtils.isEmpty(webViewUA) && SiteResolver.isNetflav(ctx, languagePrefKey)) {
                b.addHeader("Accept-Language", webViewUA);
            }
            if (isMaster) b.addHeader("Accept", "*/*");
            Request req = b.build();
            Response r = Build.VERSION.SDK_INT < 29
                    ? HttpClientHolder.getLegacyClient().newCall(req).execute()
                    : HttpClientHolder.getClient().newCall(req).execute();
            if (r.isSuccessful()) {
                String effectiveUrl = r.request().url().toString();
                baseUrl = VideoItemFactory.getBaseUrl(effectiveUrl);
                int eq = effectiveUrl.indexOf(63);
                if (eq > 0) {
                    String cleaned = effectiveUrl.substring(0, eq);
                    prefix = cleaned.substring(0, cleaned.lastIndexOf(47) + 1);
                } else {
                    prefix = effectiveUrl.substring(0, effectiveUrl.lastIndexOf(47) + 1);
                }
                String body = r.body().string();
                parseMediaPlaylist(ctx, body, variant, baseUrl, prefix, referer, userAgent, origin);
                variant.url = url;
            }
            r.close();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // Returns true for a byte-range line, whose segment URI is on the following line
    public static boolean addSegment(String mapUrl, String segLine, String baseUrl, String prefix, HlsVariant variant) {
        if (segLine.startsWith("#EXT-X-BYTERANGE:")) {
            return true;
        }
        if (!TextUtils.isEmpty(mapUrl)) variant.addUrl(mapUrl);
        variant.addUrl(segLine);
        if (!segLine.startsWith("http")) {
            if (segLine.startsWith("/")) {
                if (TextUtils.isEmpty(variant.json.optString("prefix"))) {
                    variant.setFallbackBase(baseUrl);
                }
            } else if (TextUtils.isEmpty(variant.json.optString("prefix"))) {
                variant.setFallbackBase(prefix);
            }
        }
        return false;
    }
}
