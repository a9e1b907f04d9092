/*
 * Recognizes media URLs by a fixed set of host markers and decides whether two such URLs point to
 * the same resource. It also offers small list, character and radix checks and guarded Crashlytics
 * logging. isDirectCdnUrl and isSameCdnResource test the same markers in the same order. Each
 * marker group sits in its own try block, so an exception in one check falls through to the next
 * instead of ending the call. Instances carry only an int mode, and every helper is static.
 */
package app.m3u8;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

/**
 * Static URL-matching and Crashlytics logging helpers; instances differ only by mode.
 */
public class CdnUrls {

   public static CdnUrls lenientInstance;
   /**
    * Created lazily with mode 1 by getInstance and reused afterwards.
    */
   public static CdnUrls instance;
   public static final CdnUrls MEASUREMENT_BOOLEAN_FLAG = new CdnUrls(4);
   public static final CdnUrls MEASUREMENT_FLAG = new CdnUrls(5);

   /**
    * Creates the mode-1 instance on the first call and returns that same object on every later
    * call.
    */
   public static CdnUrls getInstance() {
      if (instance == null) {
         instance = new CdnUrls(1);
      }
      return instance;
   }


   public final int mode;

   public CdnUrls(int mode) {

      this.mode = mode;
   }


   /**
    * Returns true when the URL contains one of the recognized host markers together with the extra
    * token that marker requires. For most markers that token is a '?', so only URLs that carry a
    * query string count. Null or empty input returns false before any check, so the contains calls
    * below always run on a non-null string.
    */
   public static boolean isDirectCdnUrl(String urls) {
      if (TextUtils.isEmpty(urls)) return false;

      try {
         if (urls.contains("phncdn.com") && urls.contains("?")) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (urls.contains("ypncdn.com") && urls.contains("?")) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         // For this marker the required token is a named query parameter rather than '?'. The
         // following line pairs two host markers and requires no token at all.
         if (urls.contains("cdn13.com") && urls.contains("cdn_creation_time")) return true;
         if (urls.contains(".xhcdn.com") && urls.contains(".xhamster.com")) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (urls.contains("phprcdn.com") && urls.contains("?")) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (urls.contains("dailymotion.com") && urls.contains("?")) return true;
         // An alternative for this marker: a "/video/" path segment is accepted in place of a
         // query string.
         if (urls.contains("dailymotion.com") && urls.contains("/video/")) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (urls.contains("rdtcdn.com") && urls.contains("?")) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (urls.contains("scontent.cdninstagram.com/") && urls.contains("?")) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (urls.contains("youjizz.com") && urls.contains("?")) return true;
         if (urls.contains("yjcontentdelivery.com") && urls.contains("?")) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (urls.contains("t8cdn.com") && urls.contains("?")) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         // The last check accepts this marker on its own, with no second token.
         if (urls.contains("b.cdn13.com")) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Reached only when no marker matched.
      return false;
   }

   /**
    * Accepts 2 through 36 inclusive, the radix range that Character.digit supports. Any other
    * value throws IllegalArgumentException; for example, radix 37 gives the message "radix 37 was
    * not in valid range 2..36", because Kotlin's IntRange prints as start..end.
    */
   public static void checkRadix(int radix) {
      if (2 <= radix && radix < 37) return;
      else {
         StringBuilder builder = new StringBuilder();
         builder.append("radix ");
         builder.append(radix);
         builder.append(" was not in valid range ");
         builder.append(new kotlin.ranges.IntRange(2, 36));
         String message = builder.toString();
         throw new IllegalArgumentException(message);
      }
   }

   /**
    * Without ignoreCase this is plain char equality. With it, both chars are uppercased, and if
    * those differ their lowercased forms are compared too, which catches characters whose
    * uppercase mappings differ but whose lowercase forms agree.
    */
   public static final boolean charsEqual(char $this$equals,
         char other,
         boolean ignoreCase) {
      if (!ignoreCase) return $this$equals == other;
      else {
         char uc1 = Character.toUpperCase($this$equals);
         char uc2 = Character.toUpperCase(other);
         return uc1 == uc2 || Character.toLowerCase(uc1) == Character.toLowerCase(uc2);
      }
   }

   public static boolean isSameCdnResource(String first, String second) {
      if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) return false;

      try {
         // If a '?' appears only before the marker, the end index is smaller than the start index.
         // substring then throws StringIndexOutOfBoundsException, and the catch moves on to the
         // next marker.
         if (first.contains("phncdn.com") && first.contains("?") && second.contains("?") && second.contains(
               "phncdn.com") && first.substring(first.indexOf("phncdn.com"), first.lastIndexOf("?"))
               .equals(second.substring(second.indexOf("phncdn.com"), second.lastIndexOf("?")))) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (first.contains("ypncdn.com") && first.contains("?") && second.contains("?") && second.contains(
               "ypncdn.com") && first.substring(first.indexOf("ypncdn.com"), first.lastIndexOf("?"))
               .equals(second.substring(second.indexOf("ypncdn.com"), second.lastIndexOf("?")))) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         // Here the slice ends at the last occurrence of a query parameter name instead of at '?'.
         if (first.contains("cdn13.com") && first.contains("cdn_creation_time") && second.contains(
               "cdn_creation_time") && second.contains("cdn13.com")
               && first.substring(first.indexOf("cdn13.com"), first.lastIndexOf("cdn_creation_time"))
               .equals(second.substring(second.indexOf("cdn13.com"), second.lastIndexOf("cdn_creation_time"))))
            return true;
         // This pair is compared by the tail from the second marker to the end of the string,
         // query included, so any differing prefix before that marker is ignored.
         if (first.contains(".xhcdn.com") && first.contains(".xhamster.com") && second.contains(
               ".xhcdn.com") && second.contains(".xhamster.com")
               && first.substring(first.indexOf(".xhamster.com"))
               .equals(second.substring(second.indexOf(".xhamster.com")))) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (first.contains("phprcdn.com") && first.contains("?") && second.contains("?") && second.contains(
               "phprcdn.com") && first.substring(first.indexOf("phprcdn.com"), first.lastIndexOf("?"))
               .equals(second.substring(second.indexOf("phprcdn.com"), second.lastIndexOf("?")))) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (first.contains("dailymotion.com") && first.contains("?") && second.contains("?") && second.contains(
               "dailymotion.com") && first.substring(first.indexOf("dailymotion.com"), first.lastIndexOf("?"))
               .equals(second.substring(second.indexOf("dailymotion.com"), second.lastIndexOf("?")))) return true;
         // A match for URLs without a usable query string: everything from "/video/" to the end
         // must be equal.
         if (first.contains("dailymotion.com") && first.contains("/video/") && second.contains(
               "/video/") && second.contains("dailymotion.com")
               && first.substring(first.indexOf("/video/"))
               .equals(second.substring(second.indexOf("/video/")))) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (first.contains("rdtcdn.com") && first.contains("?") && second.contains("?") && second.contains(
               "rdtcdn.com") && first.substring(first.indexOf("rdtcdn.com"), first.lastIndexOf("?"))
               .equals(second.substring(second.indexOf("rdtcdn.com"), second.lastIndexOf("?")))) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         // This slice starts at index 0, so the whole URL up to the first '?' must match, scheme
         // and subdomain included; only the query string is ignored.
         if (first.contains("scontent.cdninstagram.com/") && first.contains("?") && second.contains(
               "?") && second.contains("scontent.cdninstagram.com/")
               && first.substring(0, first.indexOf("?")).equals(second.substring(0, second.indexOf("?"))))
            return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (first.contains("youjizz.com") && first.contains("?") && second.contains("youjizz.com") && second.contains(
               "?")) {
            String firstPart = first.substring(first.indexOf("youjizz.com"), first.lastIndexOf("?"));
            String secondPart = second.substring(second.indexOf("youjizz.com"), second.lastIndexOf("?"));
            if (!TextUtils.isEmpty(firstPart) && !TextUtils.isEmpty(secondPart) && firstPart.equals(secondPart)) {
               return true;
            }
         }
         if (first.contains("yjcontentdelivery.com") && first.contains("?") && second.contains(
               "?") && second.contains("yjcontentdelivery.com")) {
            String firstPart = first.substring(first.indexOf("yjcontentdelivery.com"), first.lastIndexOf("?"));
            String secondPart = second.substring(second.indexOf("yjcontentdelivery.com"), second.lastIndexOf("?"));
            if (!TextUtils.isEmpty(firstPart) && !TextUtils.isEmpty(secondPart) && firstPart.equals(secondPart)) {
               return true;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         if (first.contains("t8cdn.com") && first.contains("?") && second.contains("?") && second.contains(
               "t8cdn.com") && first.substring(first.indexOf("t8cdn.com"), first.lastIndexOf("?"))
               .equals(second.substring(second.indexOf("t8cdn.com"), second.lastIndexOf("?")))) return true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         // A fallback used when both URLs contain this marker but no earlier rule matched.
         if (first.contains("b.cdn13.com") && second.contains("b.cdn13.com")) {
            // the shorter url, minus its first 8 chars, must end the longer one
            if (first.length() < second.length()) {
               if (second.endsWith(first.substring(8))) return true;
            } else if (first.endsWith(second.substring(8))) {
               return true;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   /**
    * Null and an empty list both count as empty; isNotEmptyList returns the opposite for every
    * input.
    */
   public static boolean isEmptyList(List value) {
      if (value == null) return true;
      return value.size() == 0;
   }

   public static boolean isNotEmptyList(List value) {
      if (value == null) return false;
      else return value.size() > 0;
   }

   /**
    * isWhitespace excludes no-break spaces such as U+00A0, which isSpaceChar includes, and
    * isSpaceChar excludes tab and newline, which isWhitespace includes. The union treats all of
    * these as blank.
    */
   public static final boolean isBlankChar(char c) {
      return Character.isWhitespace(c) || Character.isSpaceChar(c);
   }

   /**
    * Null or empty messages are not sent. Any exception from Crashlytics, for example when
    * Firebase is not initialized, is printed instead of being passed to the caller.
    */
   public static void logMessage(String e) {
      try {
         if (!TextUtils.isEmpty(e)) FirebaseCrashlytics.getInstance().log(e);
      } catch (Exception ee) {
         ee.printStackTrace();
      }
   }

   /**
    * Prints the stack trace locally, then records the throwable as a non-fatal in Crashlytics.
    * Catching Throwable keeps any failure in either step from reaching the caller.
    */
   public static void logException(Throwable e) {
      try {
         e.printStackTrace();
         FirebaseCrashlytics.getInstance().recordException(e);
      } catch (Throwable ee) {
         ee.printStackTrace();
      }
   }

}
