/*
 * Inflates view-binding classes by calling their static inflate methods through reflection, and
 * can resolve the binding class from a generic superclass type argument first. combineMatchers
 * merges MatcherGroup entries looked up by name, and detectMediaInfo sniffs a stream's media type
 * and, for video, its duration. The methods share no state. detectMediaInfo closes the stream it
 * is given whether it returns or throws, so callers must not use that stream afterwards.
 */
package app.util2;

import app.common.ErrorUtils;
import app.media2.MediaFileUtils;
import app.share.ImageSignatureSniffer;
import matcher.MatcherGroup;
import text.regex.StringReplacer;

import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;


import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Reflection helpers for binding classes.
 */
public final class ViewBindingInflater {
   /**
    * Holds no fields; every method is static, so this instance is never needed to call them.
    */
   public static final ViewBindingInflater INSTANCE = new ViewBindingInflater();
   
   /**
    * With a null container, it calls inflate(LayoutInflater). Otherwise it calls
    * inflate(LayoutInflater, ViewGroup, boolean) with false, so the new view is not attached to
    * the container. The receiver is null because inflate is static. An exception thrown inside
    * inflate arrives as InvocationTargetException, and every reflection failure is printed and
    * turned into null.
    */
   public static Object inflate(Class<?> cls, LayoutInflater inflater, ViewGroup container) {
      try {
         return container == null ? cls.getMethod("inflate", LayoutInflater.class).invoke((Object)null, inflater) : cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, Boolean.TYPE).invoke((Object)null, inflater, container, false);
      } catch (NoSuchMethodException noSuchMethodException) {
         noSuchMethodException.printStackTrace();
         return null;
      } catch (InvocationTargetException invocationTargetException) {
         invocationTargetException.printStackTrace();
         return null;
      } catch (IllegalAccessException illegalAccessException) {
         illegalAccessException.printStackTrace();
         return null;
      }
   }

   /**
    * Takes the index-th type argument of the direct generic superclass of cls; for a class
    * extending Base<FooBinding>, index 0 gives FooBinding. A non-parameterized superclass makes
    * the cast throw ClassCastException, and an out-of-range index throws. A failed inflate returns
    * null.
    */
   public static ViewBinding inflateFromTypeArgument(int index, Class<?> cls, LayoutInflater inflater, ViewGroup viewGroup) {
      Type[] actualTypeArguments;
      ParameterizedType genericSuperclass = (ParameterizedType) cls.getGenericSuperclass();
      if (genericSuperclass != null) {
         actualTypeArguments = genericSuperclass.getActualTypeArguments();
      } else {
         actualTypeArguments = null;
      }
      if (actualTypeArguments == null) {
         return null;
      }
      return (ViewBinding) inflate((Class<?>) actualTypeArguments[index], inflater, viewGroup);
   }

   /**
    * Looks each name up in the map, and a missing name adds null. With no group, null names give
    * null, a single name gives the map's value itself, an empty array gives null, and two or more
    * names give a new group. With a group, the names are appended to it and the same group is
    * returned; for example, names {"a","b"} append map["a"] and map["b"].
    */
   public static MatcherGroup combineMatchers(MatcherGroup matcherGroup, String[] strArr, Map<String, MatcherGroup> map) {
      if (matcherGroup == null) {
         if (strArr == null) {
            return null;
         }
         if (strArr.length == 1) {
            return map.get(strArr[0]);
         }
         // Only an empty array gets here, and matcherGroup is null on this branch, so the result
         // is null.
         if (strArr.length <= 1) {
            return matcherGroup;
         }
         MatcherGroup matcherGroup2 = new MatcherGroup();
         for (String str : strArr) {
            matcherGroup2.add(map.get(str));
         }
         return matcherGroup2;
      } else if (strArr != null && strArr.length == 1) {
         matcherGroup.add(map.get(strArr[0]));
         return matcherGroup;
      } else if (strArr == null || strArr.length <= 1) {
         return matcherGroup;
      } else {
         for (String str2 : strArr) {
            matcherGroup.add(map.get(str2));
         }
         return matcherGroup;
      }
   }

   // Returns the file extension and, for videos, the duration in milliseconds; the stream is closed afterwards.
   public static kotlin.Pair<String, Integer> detectMediaInfo(FileInputStream inputStream) throws IOException {
      // Stays 0 unless the stream is a video whose duration can be read.
      int featureDuration;
      String str = "";
      try {
         // A result other than -1 is used as an index into extensions; -1 sends the stream to
         // MediaMetadataRetriever instead.
         int detectFormat = ImageSignatureSniffer.detectType(inputStream);
         featureDuration = 0;
         if (detectFormat != -1) {
            str = ImageSignatureSniffer.extensions[detectFormat];
         } else {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

            try {
               mediaMetadataRetriever.setDataSource(inputStream.getFD());
               // Key 12 is MediaMetadataRetriever's MIME type key and key 9, used below, is its
               // duration key, given in milliseconds.
               String extractMetadata = mediaMetadataRetriever.extractMetadata(12);
               if (extractMetadata != null) {
                  if (StringReplacer.startsWith(extractMetadata, "video/", false)) {
                     String extractMetadata2 = mediaMetadataRetriever.extractMetadata(9);
                     // A non-numeric duration string makes parseInt throw. The catch below handles
                     // it and leaves the extension "" and the duration 0.
                     Integer metadataDuration = extractMetadata2 != null ? Integer.parseInt(extractMetadata2) : null;
                     if (metadataDuration != null) {
                        int duration = metadataDuration;
                        if (duration == 0) {
                           // A reported duration of 0 falls back to MediaFileUtils, which is
                           // passed the descriptor's toString.
                           duration = MediaFileUtils.getMediaDuration(inputStream.getFD().toString());
                        }
                        // Durations under one second count as one second.
                        featureDuration = duration > 0 && duration < 1000 ? 1000 : duration;
                     }
                     // Strips the prefix and maps the subtype, so "video/x-matroska" becomes
                     // ".mkv". An unknown subtype leaves the extension "" but keeps the duration
                     // already found.
                     String replace = StringReplacer.replace(extractMetadata, "video/", "");
                     switch (replace) {
                        case "webm":
                           str = ".webm";
                           break;
                        case "avi":
                           str = ".avi";
                           break;
                        case "x-matroska":
                           str = ".mkv";
                           break;
                        case "x-ms-wmv":
                           str = ".wmv";
                           break;
                        case "x-m4v":
                           str = ".m4v";
                           break;
                        case "quicktime":
                           str = ".mov";
                           break;
                        case "mp4":
                           str = ".mp4";
                           break;
                        case "x-flv":
                           str = ".flv";
                           break;
                        case "MP2T":
                           str = ".ts";
                           break;
                        case "msvideo":
                           str = ".avi";
                           break;
                        case "3gpp":
                           str = ".3gp";
                           break;
                        case "3gpp2":
                           str = ".3g2";
                           break;
                        default:
                           break;
                     }
                  } else if (extractMetadata.equals("image/heif")) {
                     str = ".heif";
                  } else if (extractMetadata.equals("image/heic")) {
                     str = ".heic";
                  }
               }
            } catch (Exception e2) {
               e2.printStackTrace();
            } finally {
               // Releasing in finally frees the retriever after errors too; a failure while
               // releasing is only printed.
               try {
                  mediaMetadataRetriever.release();
               } catch (RuntimeException e) {
                  e.printStackTrace();
               }
            }
         }
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
      } catch (Throwable th2) {
         // Rethrows the original error after closeFinally closes the stream with that error passed
         // along; the normal path closes the stream below with null.
         try {
            throw th2;
         } finally {
            ErrorUtils.closeFinally(inputStream, th2);
         }
      }
      ErrorUtils.closeFinally(inputStream, null);
      // For example, a 500 ms MKV gives (".mkv", 1000), and an unrecognized stream gives ("", 0).
      return new kotlin.Pair<>(str, featureDuration);
   }
}
