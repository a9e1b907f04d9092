/*
 * Wraps an array of locales in an Android LocaleList.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

  public static LocaleList toLocaleList(Locale[] localeArr) {
    return new LocaleList(localeArr);
  }
}
