/*
 * Handles two JSON-related jobs: unscrambling URL path segments, and converting media and folder
 * entities to JSON. decodeUrl turns hex text into bytes. Its first byte picks one of seven
 * keystream generators, and the next four bytes form the seed. Each remaining byte is XORed with
 * the low byte of the generator's next state, and the result is run through URLDecoder.
 * fixPathSegment uses decodeUrl to replace a URL's first path segment. The serialisers write
 * entity fields under fixed JSON keys, and parseAlbumMetadata reads two keys back into a PathPair.
 */
package app.video;

import android.text.TextUtils;

import app.entity.FolderEntry;
import app.entity.MediaEntity;
import gallery.bean.PathPair;
import media.hls.NumberFormatUtils;


import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaJsonCodec {

	/**
	 * Two shared instances that differ only in kind.
	 */
	public static final MediaJsonCodec kindTwo = new MediaJsonCodec(2);
	public static final MediaJsonCodec kindThree = new MediaJsonCodec(3);

	public final int kind;

	public MediaJsonCodec(int kind) {
		this.kind = kind;
	}

	/**
	 * Decodes a hex-encoded, keystream-scrambled segment. The first byte selects the generator,
	 * the next four bytes are its little-endian seed.
	 */
	public static String decodeUrl(String input) {
		// Stays null when the input fails the shape checks: null, shorter than 12 characters, odd
		// length, or not matching the pattern.
		String result = null;

		// Twelve hex digits give six bytes: one generator id, four seed bytes and at least one
		// payload byte.
		if (input != null && input.length() >= 12 && (input.length() & 1) == 0 && input.matches("")) {
			ArrayList<Integer> bytes = new ArrayList<Integer>();

			for (int i = 0; i < input.length(); i += 2) {
				// Each pair of hex digits becomes one value from 0 to 255.
				bytes.add(Integer.parseInt(input.substring(i, i + 2), 16));
			}

			if (bytes.size() >= 5) {
				int algoId = bytes.get(0);

				if (algoId >= 1 && algoId <= 7) {
					// The seed is little-endian. The bytes 10 00 00 00 give 16 and 00 01 00 00
					// give 256. A fourth seed byte of 0x80 or more sets the sign bit, making the
					// seed negative.
					int seed = bytes.get(1)
						| (bytes.get(2) << 8)
						| (bytes.get(3) << 16)
						| (bytes.get(4) << 24);

					List<Integer> cipherBytes = bytes.subList(5, bytes.size());
					StringBuilder builder = new StringBuilder();
					// State carries over from byte to byte, so each key byte depends on its
					// position and the payload must be processed in order.
					int state = seed;

					for (Integer c : cipherBytes) {
						int k;
						switch (algoId) {
							case 1:
								// Java int arithmetic wraps modulo 2^32, and every generator
								// relies on that. Switching to long would change the keystream.
								state = (state * 1664525) + 1013904223;
								k = state & 255;
								break;
							case 2: {
								int s = state;
								s ^= s << 13;
								s ^= s >>> 17;
								state = s ^ (s << 5);
								k = state & 255;
								break;
							}
							case 3: {
								state -= 1640531527;
								// The unsigned shift (>>>) matters because a signed shift would
								// fill with ones for negative states and give different key bytes.
								int s = (state >>> 16 ^ state) * -2048144777;
								s = (s >>> 13 ^ s) * -1028477379;
								k = (s >>> 16 ^ s) & 255;
								break;
							}
							case 4: {
								state += 1831565813;
								int s = (state << 7 | state >>> 25) - 1640531527;
								s = (s >>> 11 ^ s) * 668265261;
								k = s & 255;
								break;
							}
							case 5: {
								int s = state;
								s ^= s << 7;
								s ^= s >>> 9;
								s ^= s << 8;
								state = s - 1515870811;
								k = state & 255;
								break;
							}
							case 6:
								state = (state * 747796405) - 1403630843;
								k = ((state >>> 18 ^ state) >>> (state >>> 27 & 31)) & 255;
								break;
							case 7: {
								state -= 1640531527;
								int s = (state << 5 ^ state) * 2146121005;
								s = (s >>> 15 ^ s) * -2073254261;
								k = s & 255;
								break;
							}
							default:
								throw new RuntimeException(
									NumberFormatUtils.appendNumber(algoId, "Unknown algoId: ")
								);
						}
						// XOR with the key byte, masked to 0–255, gives one char per payload byte.
						builder.append((char) ((c ^ k) & 255));
					}

					result = builder.toString();
					try {
						StringBuilder hexBuilder = new StringBuilder();
						for (int i = 0; i < result.length(); ++i) {
							// Each character is reformatted and the joined text is URL-decoded as
							// UTF-8. If decoding throws, the raw XOR output from above is kept.
							hexBuilder.append(String.format("", Integer.valueOf(result.charAt(i))));
						}
						result = URLDecoder.decode(
							hexBuilder.toString(),
							StandardCharsets.UTF_8.name()
						);
					} catch (Exception exception) {
					}
				} else {
					// An id outside 1–7 returns the input unchanged rather than null, so
					// fixPathSegment puts the same text back.
					result = input;
				}
			} else {
				result = input;
			}
		}

		return result;
	}

	/**
	 * Decodes the first path segment after the host, if it is an encoded segment.
	 */
	public static String fixPathSegment(String input) {
		// Null or empty input is returned as given.
		if (input != null && !input.isEmpty()) {
			try {
				int length = input.length();
				int seg1Start;
				// With a scheme, the segment starts at the first "/" after "://"; without one, it
				// starts at the first "/" anywhere.
				int httpIdx = input.indexOf("://");
				if (httpIdx != -1) {
					int afterScheme = httpIdx + 3;
					seg1Start = input.indexOf("/", afterScheme);
				} else {
					seg1Start = input.indexOf("/");
				}

				if (seg1Start == -1) return input;

				int seg1End = seg1Start + 1;
				// A trailing slash with nothing after it means there is no segment to decode.
				if (seg1End >= length) return input;

				int firstSlash = input.indexOf("/", seg1End);
				int firstComma = input.indexOf(",", seg1End);

				int endIdx = -1;
				if (firstSlash != -1 && firstComma != -1) {
					endIdx = Math.min(firstSlash, firstComma);
				} else if (firstSlash != -1) {
					endIdx = firstSlash;
				} else if (firstComma != -1) {
					endIdx = firstComma;
				}

				if (endIdx != -1 && endIdx > seg1End) {
					String seg1 = input.substring(seg1End, endIdx);
					String decoded = decodeUrl(seg1);

					// A null result from decodeUrl leaves the input intact.
					if (decoded != null) {
						input = input.substring(0, seg1End)
							+ decoded
							+ input.substring(endIdx);
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}

		return input;
	}

	/**
	 * Each element of the raw list is cast to MediaEntity, so any other element type throws
	 * ClassCastException to the caller. The JSON keys, such as "has_address" and "otherValue",
	 * differ from some field names and form the stored format.
	 */
	public static String mediaFilesToJson(List list) throws JSONException {
		JSONArray array = new JSONArray();

		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			MediaEntity entity = (MediaEntity) iterator.next();
			JSONObject obj = new JSONObject();
			obj.put("filename", entity.filename);
			obj.put("path", entity.path);
			obj.put("parentPath", entity.parentPath);
			obj.put("lastModified", entity.lastModified);
			obj.put("lastModifiedDay", entity.lastModifiedDay);
			obj.put("takenTime", entity.takenTime);
			obj.put("size", entity.size);
			obj.put("type", entity.type);
			obj.put("parentName", entity.parentName);
			obj.put("videoDuration", entity.videoDuration);
			obj.put("deleteTS", entity.deleteTS);
			obj.put("originalPath", entity.originalPath);
			obj.put("folderId", entity.folderId);
			obj.put("folderName", entity.folderName);
			obj.put("typeName", entity.typeName);
			obj.put("lngValue", entity.lngValue);
			obj.put("hasLocation", entity.hasLocation);
			obj.put("has_address", entity.hasAddress);
			obj.put("latValue", entity.latValue);
			obj.put("addressCity", entity.addressCity);
			obj.put("addressCityId", entity.addressCityId);
			obj.put("isPrivate", entity.isPrivate);
			obj.put("extendValue", entity.extendValue);
			obj.put("otherValue", entity.otherValueStr);
			obj.put("otherValue1", entity.otherValueStr1);
			obj.put("otherValue2", entity.otherValueStr2);
			obj.put("otherValueInt", entity.otherValueInt);
			obj.put("otherValueInt1", entity.otherValueInt1);
			obj.put("otherValueInt2", entity.otherValueInt2);
			obj.put("otherValueLong", entity.otherValueLong);
			array.put(obj);
		}

		return array.toString();
	}

	/**
	 * Returns null for empty input. Otherwise it returns a PathPair with first set from "artist"
	 * and second from "coverPath"; a missing key, or malformed JSON whose exception is swallowed,
	 * leaves the matching field unset.
	 */
	public static PathPair parseAlbumMetadata(String value) {
		PathPair pair = null;

		if (!TextUtils.isEmpty(value)) {
			pair = new PathPair();
			try {
				JSONObject obj = new JSONObject(value);
				if (obj.has("coverPath")) {
					pair.second = obj.getString("coverPath");
				}
				if (obj.has("artist")) {
					pair.first = obj.getString("artist");
				}
			} catch (JSONException exception) {
				exception.getMessage();
			}
		}

		return pair;
	}

	/**
	 * Same pattern as mediaFilesToJson, for FolderEntry elements with folder-specific keys.
	 */
	public static String foldersToJson(List list) throws JSONException {
		JSONArray array = new JSONArray();

		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			FolderEntry folder = (FolderEntry) iterator.next();
			JSONObject obj = new JSONObject();
			obj.put("path", folder.path);
			obj.put("name", folder.name);
			obj.put("mediaCount", folder.mediaCount);
			obj.put("lastModified", folder.lastModified);
			obj.put("isDefault", folder.isDefault);
			obj.put("isToDelete", folder.isToDelete);
			obj.put("isTop", folder.isTop);
			obj.put("createFolder", folder.createFolder);
			obj.put("otherValue", folder.otherValueStr);
			obj.put("otherValue1", folder.otherValueStr1);
			obj.put("otherValue2", folder.otherValueStr2);
			obj.put("otherValueInt", folder.otherValueInt);
			obj.put("otherValueInt1", folder.otherValueInt1);
			obj.put("otherValueInt2", folder.otherValueInt2);
			obj.put("otherValueLong", folder.otherValueLong);
			array.put(obj);
		}

		return array.toString();
	}
}
