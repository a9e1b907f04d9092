/*
 * Extracts sources from the JSON that a page assigns to window.initials. parse reads
 * xplayerSettings.sources: an optional playlist URL goes into probeFallbackUrl, and each entry of
 * the standard list goes to parseSourceObject. parseSourceObject decodes non-http URLs with
 * decodeEncodedUrl and, depending on the file extension, either builds an item or keeps the URL as
 * a playlist fallback. The first item built is checked with a HEAD request, and
 * sourceValidationMode keeps the outcome for all later sources. The playlist is expanded through
 * M3u8Utils when nothing else was found or it promises a greater height, and every item then gets
 * the app's user agent.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.m3u8.AppRouter;
import app.m3u8.M3u8Utils;
import app.m3u8.UserAgentProvider;
import app.m3u8.VideoItemFactory;
import app.model.HlsVariant;
import app.model.VideoItem;
import app.net.HttpClientHolder;

public final class InitialsParser extends BaseExtractor {
    /**
     * Playlist URL later expanded by parse. parseSourceObject fills it only while it is still
     * empty, so the first candidate it sees is kept.
     */
    public String probeFallbackUrl = "";
    /**
     * 0 means untested, 1 means the first item's host sent a positive Content-Length, and -1 means
     * it did not. The value is set once per instance.
     */
    public int sourceValidationMode = 0;

    // Low 32 bits of the 64-bit product.
    public static int multiplyLow(int a, int b) {
        // Masking the 64-bit product keeps the same bits as a wrapping int multiply; for example
        // 65536 times 65536 is 2^32, which masks to 0.
        return (int) ((((long) a) * ((long) b)) & 4294967295L);
    }

    // The first byte picks the keystream generator, the next four bytes (little endian) seed it.
    public static String decodeHexPayload(String s) {
        String result;
        int keyByte;
        int value;
        if (s.length() > 0 && (s.length() & 1) == 0 && Pattern.matches("", s)) {
            try {
                int length = s.length();
                if ((length & 1) != 0) {
                    throw new IllegalArgumentException("bad hex length");
                }
                byte[] data = new byte[length / 2];
                for (int pos = 0; pos < length; pos += 2) {
                    // Every two hex digits form one byte, for example "ff" gives -1 as a signed
                    // byte.
                    data[pos / 2] = (byte) Integer.parseInt(s.substring(pos, pos + 2), 16);
                }
                // Five bytes are needed for the id and the seed, so shorter input is returned
                // unchanged, as is an id outside 1 to 7 below.
                if (data.length < 5) {
                    result = s;
                } else {
                    int algoId = data[0] & 255;
                    if (algoId < 1 || algoId > 7) {
                        result = s;
                    } else {
                        int state = (((data[1] & 255) | ((data[2] & 255) << 8)) | ((data[3] & 255) << 16)) | ((data[4] & 255) << 24);
                        int payloadLen = data.length - 5;
                        byte[] decodedBytes = new byte[payloadLen];
                        int outIdx = 0;
                        // Each payload byte is XORed with one key byte, and the state advances
                        // once per byte, so the same id and seed always give the same key
                        // sequence. Cases 1, 2, 5 and 6 replace the state, while 3, 4 and 7 add a
                        // constant to it and derive the key byte by mixing.
                        for (int i = 5; i < data.length; i++) {
                            byte b = data[i];
                            switch (algoId) {
                                case 1:
                                    keyByte = multiplyLow(state, 1664525) + 1013904223;
                                    state = keyByte;
                                    keyByte &= 255;
                                    break;
                                case 2:
                                    int shifted = state ^ (state << 13);
                                    shifted ^= shifted >>> 17;
                                    state = shifted ^ (shifted << 5);
                                    keyByte = state & 255;
                                    break;
                                case 3:
                                    state += -1640531527;
                                    int hashed = multiplyLow((state >>> 16) ^ state, -2048144777);
                                    keyByte = multiplyLow((hashed >>> 13) ^ hashed, -1028477379);
                                    keyByte = (keyByte >>> 16) ^ keyByte;
                                    keyByte &= 255;
                                    break;
                                case 4:
                                    state += 1831565813;
                                    keyByte = ((state << 7) | (state >>> 25)) + -1640531527;
                                    keyByte = multiplyLow((keyByte >>> 11) ^ keyByte, 668265261);
                                    keyByte &= 255;
                                    break;
                                case 5:
                                    shifted = state ^ (state << 7);
                                    shifted ^= shifted >>> 9;
                                    state = (shifted << 8) ^ shifted;
                                    state += -1515870811;
                                    keyByte = state & 255;
                                    break;
                                case 6:
                                    state = multiplyLow(state, 747796405) - 1403630843;
                                    keyByte = ((state >>> 18) ^ state) >>> ((state >>> 27) & 31);
                                    keyByte &= 255;
                                    break;
                                case 7:
                                    state += -1640531527;
                                    keyByte = multiplyLow((state << 5) ^ state, 2146121005);
                                    keyByte = multiplyLow((keyByte >>> 15) ^ keyByte, -2073254261);
                                    keyByte &= 255;
                                    break;
                                default:
                                    // Cannot be reached, since the range check above already
                                    // limits algoId to 1 to 7.
                                    throw new IllegalArgumentException("Unknown algoId: " + algoId);
                            }
                            decodedBytes[outIdx] = (byte) ((b ^ ((byte) (keyByte & 255))) & 255);
                            outIdx++;
                        }
                        try {
                            // Percent-encode every byte so URLDecoder turns the bytes into UTF-8 text.
                            StringBuilder builder = new StringBuilder();
                            for (byte unsignedByte : decodedBytes) {
                                builder.append('%');
                                value = unsignedByte & 255;
                                String hexStr = Integer.toHexString(value);
                                if (hexStr.length() < 2) {
                                    builder.append('0');
                                }
                                builder.append(hexStr);
                            }
                            result = URLDecoder.decode(builder.toString(), StandardCharsets.UTF_8.name());
                        } catch (Exception e2) {
                            // If URLDecoder rejects the text, the bytes are read directly as UTF-8
                            // instead.
                            result = new String(decodedBytes, StandardCharsets.UTF_8);
                        }
                    }
                }
                return result;
            } catch (Exception e3) {
                // Any failure while decoding returns the input untouched.
                return s;
            }
        }
        return s;
    }

    // Input made only of digits and lowercase letters is a hex payload; anything else is Base64 with a prefix.
    public static String decodeEncodedUrl(String s) {
        int a = 0;
        // The scan stops at the first character outside 0-9 and a-z. An empty string therefore
        // also counts as all-matching and is returned unchanged by decodeHexPayload.
        while (a < s.length() && ((s.charAt(a) >= '0' && s.charAt(a) <= '9') || (s.charAt(a) >= 'a' && s.charAt(a) <= 'z'))) {
            a++;
        }
        if (a == s.length()) {
            try {
                return decodeHexPayload(s);
            } catch (Exception e) {
                return null;
            }
        }
        try {
            // Flag 0 is Base64.DEFAULT, so bad input throws and is caught below, returning null.
            byte[] decoded = Base64.decode(s, 0);
            String decodedStr = new String(decoded);
            if (decodedStr.startsWith("xor_")) {
                String cs1 = decodedStr.substring("xor_".length());
                byte[] cs = cs1.getBytes();
                byte[] key = "".getBytes();
                for (int i = 0; i < cs.length; i++) {
                    cs[i] = (byte) (cs[i] ^ key[i % key.length]);
                }
                return new String(cs);
            }
            if (decodedStr.startsWith("rot13_")) {
                s = decodedStr.substring("rot13_".length());
                StringBuilder r = new StringBuilder(s.length());
                char[] chars = s.toCharArray();
                int length = chars.length;
                a = 0;
                while (a < length) {
                    int p = chars[a];
                    if (p >= 97 && p <= 122) {
                        // Lowercase rotation: 'a' (97) gives (97 - 84) % 26 + 97 = 110, which is
                        // 'n', and 'n' gives 26 % 26 + 97, which is 'a'; uppercase does the same
                        // with offsets 52 and 65.
                        r.append((char) (((p - 84) % 26) + 97));
                    } else if (p < 65 || p > 90) {
                        r.append((char) p);
                    } else {
                        r.append((char) (((p - 52) % 26) + 65));
                    }
                    a++;
                }
                return r.toString();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Null, when the text has neither prefix or decoding failed; callers reject it because it
        // does not start with http.
        return null;
    }

    public final ArrayList<VideoItem> parse(Context context, String title, String referrer, String html) {
        ArrayList<VideoItem> ret = new ArrayList<>();
        // Stays empty if jsoup fails, and the title then falls back to the passed one.
        String thumbnail = "";
        String pageTitle;
        try {
            org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(html);
            thumbnail = AppRouter.getMetaContent(document, "og:image");
            pageTitle = AppRouter.getMetaContent(document, "og:title");
        } catch (Exception e) {
            e.printStackTrace();
            pageTitle = "";
        }
        if (TextUtils.isEmpty(pageTitle)) {
            pageTitle = title;
        }
        // Flag 32 is DOTALL and the group is lazy, so it captures everything up to the first
        // closing script tag, even across lines.
        Matcher matcher = Pattern.compile("window.initials\\s*=\\s*(.*?)</script>", 32).matcher(html);
        int duration = 0;
        int lastHeight = 0;
        if (matcher.find()) {
            try {
                JSONObject firstChild = new JSONObject(matcher.group(1));
                // A missing xplayerSettings or sources object throws to the catch below. No direct
                // items are built then, but any playlist already found is still used.
                JSONObject sources = firstChild.getJSONObject("xplayerSettings");
                sources = sources.getJSONObject("sources");
                // This has its own try, so a missing or undecodable playlist entry does not stop
                // the standard sources from being read.
                try {
                    this.probeFallbackUrl = sources.getJSONObject("").getJSONObject("").getString("url");
                    if (!TextUtils.isEmpty(this.probeFallbackUrl)) {
                        // http URLs go through ExperimentFlags.normalizeUrl and others through
                        // decodeEncodedUrl; the result is kept only if it starts with http.
                        String v = this.probeFallbackUrl.startsWith("http") ? ExperimentFlags.normalizeUrl(this.probeFallbackUrl) : decodeEncodedUrl(this.probeFallbackUrl);
                        if (TextUtils.isEmpty(v) || !v.startsWith("http")) {
                            this.probeFallbackUrl = "";
                        } else {
                            this.probeFallbackUrl = v;
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                sources = sources.getJSONObject("standard");
                int i = 0;
                JSONArray standardSources;
                if (sources.has("")) {
                    standardSources = sources.getJSONArray("");
                } else {
                    standardSources = sources.getJSONArray("");
                }
                // The duration comes from videoModel in seconds, for example 300 becomes 300000.
                // videoEntity is consulted only when videoModel exists and gave 0.
                if (firstChild.opt("videoModel") instanceof JSONObject) {
                    sources = firstChild.getJSONObject("videoModel");
                    if (sources.has("duration")) {
                        duration = sources.optInt("duration") * 1000;
                    }
                    if (duration == 0 && (firstChild.opt("videoEntity") instanceof JSONObject)) {
                        sources = firstChild.getJSONObject("videoEntity");
                        if (sources.has("duration")) {
                            duration = sources.optInt("duration") * 1000;
                        }
                    }
                }
                lastHeight = 0;
                // lastHeight ends as the largest quality returned, for example 720 after items of
                // 480 and 720. These calls may also fill probeFallbackUrl.
                while (i < standardSources.length()) {
                    VideoItem item = parseSourceObject(context, standardSources.getJSONObject(i), referrer, pageTitle, duration, thumbnail);
                    if (item != null) {
                        ret.add(item);
                        if (item.quality > lastHeight) {
                            lastHeight = item.quality;
                        }
                    }
                    i++;
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(this.probeFallbackUrl)) {
            int h = 0;
            try {
                matcher = Pattern.compile("").matcher(this.probeFallbackUrl);
                while (matcher.find()) {
                    int p = Integer.parseInt(matcher.group(3));
                    if (p > h) {
                        h = p;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // h stays 0 when nothing matches or parsing fails, so then only an empty list leads to
            // expansion. Otherwise a playlist taller than the best direct item is expanded and its
            // variants are added beside the direct items.
            if (h > lastHeight || ret.isEmpty()) {
                for (HlsVariant item2 : M3u8Utils.parseM3u8(context, 720, this.probeFallbackUrl, ret)) {
                    if (item2.segments.length() > 0) {
                        VideoItem item3 = VideoItemFactory.create(item2.url, referrer, pageTitle, item2.quality, duration, thumbnail, "");
                        item3.variantInfo = item2.info;
                        ret.add(item3);
                    }
                }
            }
        }
        for (int i2 = 0; i2 < ret.size(); i2++) {
            // Applied after the playlist step, so direct and playlist items alike carry the user
            // agent.
            ret.get(i2).userAgent = UserAgentProvider.getUserAgent(context);
        }
        return ret;
    }

    /**
     * Returns one item, or null when the entry is unusable or host validation rejected it. It may
     * set probeFallbackUrl and sourceValidationMode as side effects.
     */
    public final VideoItem parseSourceObject(Context context, JSONObject jsonObject, String referrer, String title, int duration, String thumbnail) {
        VideoItem item = null;
        String url = jsonObject.optString("url");
        String fallback = jsonObject.optString("fallback");
        // url is preferred, and fallback is used only when url is empty.
        String sourceUrl = TextUtils.isEmpty(url) && !TextUtils.isEmpty(fallback) ? fallback : url;
        if (!TextUtils.isEmpty(sourceUrl)) {
            String newUrl;
            if (!sourceUrl.startsWith("http")) {
                newUrl = decodeEncodedUrl(sourceUrl);
                // An undecodable or non-http value returns at once, skipping the fallback
                // recording and validation below.
                if (TextUtils.isEmpty(newUrl) || !newUrl.startsWith("http")) {
                    return null;
                }
            } else {
                newUrl = ExperimentFlags.normalizeUrl(sourceUrl);
            }
            if (!TextUtils.equals("", MimeTypeMap.getFileExtensionFromUrl(newUrl))) {
                String quality = jsonObject.optString("quality", "");
                // An empty or "auto" quality gives no item.
                if (!TextUtils.isEmpty(quality) && !quality.equals("auto")) {
                    int qualityToInt = VideoItem.parseQuality(quality);
                    if (jsonObject.optString("quality", "").equals("")) {
                        qualityToInt = 2160;
                    }
                    item = VideoItemFactory.create(newUrl, referrer, title, qualityToInt, duration, thumbnail, "");
                }
            } else if (TextUtils.isEmpty(this.probeFallbackUrl)) {
                // In this branch the URL becomes the playlist candidate unless one is already set.
                this.probeFallbackUrl = newUrl;
            }
        }
        if (TextUtils.isEmpty(this.probeFallbackUrl) && !TextUtils.isEmpty(fallback) && TextUtils.equals("", MimeTypeMap.getFileExtensionFromUrl(fallback))) {
            this.probeFallbackUrl = fallback;
        }
        // The first usable source decides whether the host reports a Content-Length.
        if (item != null && this.sourceValidationMode == 0) {
            try {
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                requestBuilder.url(item.url);
                // A HEAD request fetches only headers, and it sends the same Referer and
                // User-Agent the items use.
                requestBuilder.head();
                requestBuilder.addHeader("Referer", referrer);
                requestBuilder.addHeader("User-Agent", UserAgentProvider.getUserAgent(context));
                okhttp3.Request request = requestBuilder.build();
                okhttp3.Response response = HttpClientHolder.getClient().newCall(request).execute();
                if (response.isSuccessful()) {
                    String length = response.header("Content-Length");
                    // A missing header counts as 0, so the mode below becomes -1.
                    if (length == null) {
                        length = "0";
                    }
                    // A non-numeric header throws here, so the size is not set, and the catch
                    // leaves the mode to be decided from the item's size.
                    long parseLong = Long.parseLong(length);
                    if (parseLong > 0) {
                        item.size = parseLong;
                    }
                }
                response.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Later calls see a non-zero mode and skip the request, so only the first built item
            // is ever checked.
            this.sourceValidationMode = item.size > 0 ? 1 : -1;
        }
        // For example, a first item with Content-Length 1048576 sets mode 1, and it and all later
        // items are returned. Without the header, mode -1 makes this and every later call return
        // null.
        return (item == null || this.sourceValidationMode != 1) ? null : item;
    }
}
