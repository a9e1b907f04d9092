/*
 * Chooses the app's locale and applies it to Android contexts and resource configurations. The
 * choice comes from getCurrentLocale: a stored language_index read through ProtoFactory picks an
 * entry of supportedLocales. Without a valid index, the system locale is mapped onto that list by
 * language, falling back to English. languageNames and supportedLocales both hold 26 entries that
 * line up index for index, so a stored index names both a display name and a locale. The apply
 * methods rewrite resource configurations, on API 24+ also creating a configuration context, and
 * catch and print any exception instead of throwing.
 */
package app.locale;

import app.cue.StringUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.util.ProtoFactory;


import java.util.Locale;

public final class LocaleHelper {
  /**
   * Set by resolveLocale from a configuration's first locale; once set, getSystemLocale returns it
   * in place of the device default.
   */
  public static Locale detectedLocale;
  public static final String[] languageNames = {
    "English",
    "Español",
    "العربية",
    "Português",
    "اردو",
    "Indonesia",
    "Türkçe",
    "Pilipino",
    "Afrikaans",
    "Русский",
    "עברית",
    "Tiếng Việt",
    "Kiswahili",
    "O'zbek",
    "Қазақ тілі",
    "Melayu",
    "Deutsch",
    "ไทย",
    "Français",
    "Italiano",
    "Nederlands",
    "हिंदी",
    "Română",
    "Polski",
    "简体中文",
    "繁體中文"
  };
  public static final Locale[] supportedLocales;

  static {
    Locale locale = new Locale("es");
    Locale locale2 = new Locale("ar");
    Locale locale3 = new Locale("pt", "BR");
    Locale locale4 = new Locale("ur");
    Locale locale5 = new Locale("in", "ID");
    Locale locale6 = new Locale("tr");
    Locale locale7 = new Locale("fil");
    Locale locale8 = new Locale("af");
    Locale locale9 = new Locale("ru");
    // The legacy codes iw and in are used here, the same codes getLanguageCode produces for he and
    // id.
    Locale locale10 = new Locale("iw");
    Locale locale11 = new Locale("vi");
    Locale locale12 = new Locale("sw");
    Locale locale13 = new Locale("uz");
    Locale locale14 = new Locale("kk");
    Locale locale15 = new Locale("ms");
    Locale locale16 = new Locale("de");
    Locale locale17 = new Locale("th");
    Locale locale18 = new Locale("fr");
    Locale locale19 = new Locale("it");
    Locale locale20 = new Locale("nl");
    Locale locale21 = new Locale("hi");
    Locale locale22 = new Locale("ro");
    Locale locale23 = new Locale("pl");
    // Order is relied on: a stored language_index picks by position, and findSupportedLocale
    // treats index 24 (SIMPLIFIED_CHINESE) as the Chinese entry.
    supportedLocales =
        new Locale[] {
          Locale.ENGLISH,
          locale,
          locale2,
          locale3,
          locale4,
          locale5,
          locale6,
          locale7,
          locale8,
          locale9,
          locale10,
          locale11,
          locale12,
          locale13,
          locale14,
          locale15,
          locale16,
          locale17,
          locale18,
          locale19,
          locale20,
          locale21,
          locale22,
          locale23,
          Locale.SIMPLIFIED_CHINESE,
          Locale.TAIWAN
        };
  }

  /**
   * Resolves the locale from the stored index or the given configuration, but edits the context's
   * own resource configuration. On API 24+ it returns a new configuration context without calling
   * updateConfiguration. Below that it updates the resources in place and returns the same
   * context, which is also what any exception yields.
   */
  public static Context applyConfiguration(Context context, Configuration configuration) {
    try {
      Locale locale = resolveLocale(configuration);
      Configuration configurationCopy = context.getResources().getConfiguration();
      if (Build.VERSION.SDK_INT >= 24) {
        JobTriggerCompat.doNothing();
        configurationCopy.setLocales(LocaleListCompat.toLocaleList(new Locale[] {locale}));
        configurationCopy.setLayoutDirection(locale);
        return context.createConfigurationContext(configurationCopy);
      } else {
        configurationCopy.setLocale(locale);
        configurationCopy.setLayoutDirection(locale);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        context.getResources().updateConfiguration(configurationCopy, displayMetrics);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return context;
  }

  /**
   * Unlike applyConfiguration, on API 24+ this also pushes the configuration into the new
   * context's resources with updateConfiguration, and it returns that new context.
   */
  public static Context updateLocale(Context context, Locale locale) {
    try {
      Configuration configuration = context.getResources().getConfiguration();
      if (Build.VERSION.SDK_INT >= 24) {
        JobTriggerCompat.doNothing();
        configuration.setLocales(LocaleListCompat.toLocaleList(new Locale[] {locale}));
        configuration.setLayoutDirection(locale);
        context = context.createConfigurationContext(configuration);
      } else {
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
      }
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      context.getResources().updateConfiguration(configuration, displayMetrics);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return context;
  }

  /**
   * Applies getCurrentLocale through the locale field directly, with no API branch, updating the
   * context's resources in place.
   */
  public static void refreshLocale(Context context) {
    Locale currentLocale = getCurrentLocale();
    try {
      Configuration configuration = context.getResources().getConfiguration();
      configuration.locale = currentLocale;
      configuration.setLayoutDirection(currentLocale);
      context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same steps as updateLocale with getCurrentLocale, but that locale is first made the JVM
   * default, so Locale.getDefault returns it afterwards.
   */
  public static Context applyDefaultLocale(Context context) {
    try {
      Locale currentLocale = getCurrentLocale();
      Configuration configuration = context.getResources().getConfiguration();
      Locale.setDefault(currentLocale);
      if (Build.VERSION.SDK_INT >= 24) {
        JobTriggerCompat.doNothing();
        configuration.setLocales(LocaleListCompat.toLocaleList(new Locale[] {currentLocale}));
        configuration.setLayoutDirection(currentLocale);
        context = context.createConfigurationContext(configuration);
      } else {
        configuration.setLocale(currentLocale);
        configuration.setLayoutDirection(currentLocale);
      }
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      context.getResources().updateConfiguration(configuration, displayMetrics);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return context;
  }

  /**
   * Only zh, in and pt get the country appended: Locale.TAIWAN gives zh_TW and the pt BR entry
   * gives pt_BR. tl, id and he become fil, in_ID and iw, and other languages pass through as the
   * bare code. An exception leaves whatever language held when it was thrown.
   */
  public static String getLanguageCode() {
    Locale currentLocale = getCurrentLocale();
    if (currentLocale == null) {
      return "en";
    }
    String language = "";
    try {
      language = currentLocale.getLanguage();
      if (!TextUtils.equals("zh", language)
          && !TextUtils.equals("in", language)
          && !TextUtils.equals("pt", language)) {
        if (TextUtils.equals("tl", language)) {
          language = "fil";
        } else if (TextUtils.equals("id", language)) {
          language = "in_ID";
        } else if (TextUtils.equals("he", language)) {
          language = "iw";
        }
      } else {
        language = language + "_" + currentLocale.getCountry();
      }
    } catch (Exception unused) {
    }
    return language;
  }

  /**
   * Joins language and country with an underscore, e.g. fr gives fr and Locale.SIMPLIFIED_CHINESE
   * gives zh_CN; an empty language yields an empty string.
   */
  public static String getLocaleTag() {
    Locale currentLocale = getCurrentLocale();
    if (currentLocale != null) {
      String language = currentLocale.getLanguage();
      if (TextUtils.isEmpty(language)) {
        return "";
      }
      String country = currentLocale.getCountry();
      return !TextUtils.isEmpty(country) ? StringUtils.concat3(language, "_", country) : language;
    } else {
      return "";
    }
  }

  /**
   * A stored index outside the array, including the default -1, falls back to mapping the system
   * locale onto the supported list.
   */
  public static Locale getCurrentLocale() {
    int i = ProtoFactory.getInt("language_index", -1);
    if (i >= 0 && i < supportedLocales.length) {
      return supportedLocales[i];
    }
    return findSupportedLocale(getSystemLocale());
  }

  public static Locale resolveLocale(Configuration configuration) {
    Locale locale;
    int i = ProtoFactory.getInt("language_index", -1);
    if (i >= 0 && i < supportedLocales.length) {
      return supportedLocales[i];
    }
    // Only this path records detectedLocale, so later getSystemLocale calls reuse the
    // configuration's locale instead of the device default.
    if (configuration != null) {
      if (Build.VERSION.SDK_INT >= 24) {
          locale = configuration.getLocales().get(0);
      } else {
        locale = configuration.locale;
      }
      detectedLocale = locale;
    } else {
      locale = getSystemLocale();
    }
    return findSupportedLocale(locale);
  }

  /**
   * Matches on language alone, so country is ignored: Locale("pt","PT") returns the pt BR entry
   * and de AT returns plain de. Chinese is the exception, since its first match is index 24 and
   * the caller's locale is then returned as is, keeping e.g. zh HK. Null or unmatched input gives
   * English.
   */
  public static Locale findSupportedLocale(Locale locale) {
    if (locale == null) {
      return Locale.ENGLISH;
    }
    int i = 0;
    while (true) {
      Locale[] localeArr = supportedLocales;
      if (i < localeArr.length) {
        Locale supported = localeArr[i];
        if (!TextUtils.equals(supported.getLanguage(), locale.getLanguage())) {
          i++;
        } else {
          return TextUtils.equals(locale.getLanguage(), localeArr[24].getLanguage()) ? locale : supported;
        }
      } else {
        return Locale.ENGLISH;
      }
    }
  }

  /**
   * Tries detectedLocale first, then the first default LocaleList entry on API 24+, else
   * Locale.getDefault; any Throwable gives English.
   */
  public static Locale getSystemLocale() {
    try {
      Locale locale = detectedLocale;
      if (locale != null) {
        return locale;
      }
      if (Build.VERSION.SDK_INT >= 24) {
        return  LocaleList.getDefault().get(0);
      }
      return Locale.getDefault();
    } catch (Throwable th) {
      th.printStackTrace();
      return Locale.ENGLISH;
    }
  }

  /**
   * True when the system country from ProtoFactory is ID, or else when the current app locale's
   * country is ID, as with the in ID entry.
   */
  public static boolean isIndonesian() {
    String systemCountry = ProtoFactory.getSystemCountry();
    String country = null;
    if (!"ID".equals(systemCountry)) {
      Locale currentLocale = getCurrentLocale();
      if (currentLocale != null && !TextUtils.isEmpty(currentLocale.getCountry())) {
        country = currentLocale.getCountry();
      }
      if (!"ID".equals(country)) {
        return false;
      }
    }
    return true;
  }

  /**
   * The app language as a BCP 47 tag, e.g. "zh-CN", "pt-BR" or "en" (the junk-name tables are keyed
   * by it).
   */
  public static String getLocalLanguageStr() {
    Locale currentLocale = getCurrentLocale();
    return currentLocale != null ? currentLocale.toLanguageTag() : "en";
  }

  /**
   * Layout direction 1 is right-to-left, so e.g. the ar entry yields true.
   */
  public static boolean isRtl() {
    Locale currentLocale = getCurrentLocale();
    return currentLocale != null && TextUtils.getLayoutDirectionFromLocale(currentLocale) == 1;
  }

  /**
   * Targets the application context rather than the passed one, with a fresh Configuration
   * carrying only the locale. It is skipped if that context or its resources are null.
   */
  public static void applyAppLocale(Context context) {
    try {
      Locale currentLocale = getCurrentLocale();
      Locale.setDefault(currentLocale);
      Configuration configuration = new Configuration();
      configuration.locale = currentLocale;
      Context applicationContext = context.getApplicationContext();
      if (applicationContext != null && applicationContext.getResources() != null) {
        applicationContext
            .getResources()
            .updateConfiguration(
                configuration, applicationContext.getResources().getDisplayMetrics());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
