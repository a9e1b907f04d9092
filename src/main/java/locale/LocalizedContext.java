/*
 * Wraps an Android Context and, when constructed, puts a Resolver into the given LocaleChannel's
 * localizer field. The channel can then look up string resources by name, optionally under a
 * requested locale. The Resolver parses a locale tag, builds a configuration context for that
 * locale, and resolves the name against the app package.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;

import app.flutter.channels.LocaleChannel;

import java.util.Locale;

public final class LocalizedContext {
    public final LocaleChannel callback;
    public final Context context;

    public final class Resolver {
        final LocalizedContext outer;

        public Resolver(LocalizedContext localizedContext) {
            this.outer = localizedContext;
        }

        /**
         * Returns the string resource named str, under the locale tag str2 when it is non-null, or
         * null when no such resource exists.
         */
        public final String getString(String str, String str2) {
            Context context = this.outer.context;
            if (str2 != null) {
                // Tag form: language[-script][-region]
                String[] split = str2.replace('_', '-').split("-", -1);
                // For "zh_Hant_TW": after the replace it is "zh-Hant-TW", so the script is Hant (4
                // chars), i becomes 2 and the region is TW. For "en-US": no script, and the region
                // is US. A region part not 2–3 chars long is dropped.
                String str3 = split[0];
                String str4 = "";
                int i = 1;
                if (split.length > 1 && split[1].length() == 4) {
                    str4 = split[1];
                    i = 2;
                }
                String str5 = (split.length > i && split[i].length() >= 2 && split[i].length() <= 3) ? split[i] : "";
                // The Locale(language, country) constructor has no script slot, so a tag with a
                // script goes through forLanguageTag.
                Locale locale = str4.isEmpty() ? new Locale(str3, str5) : Locale.forLanguageTag(str3 + "-" + str4 + (str5.isEmpty() ? "" : "-" + str5));
                // Copying the configuration leaves the base context's own configuration unchanged.
                Configuration configuration = new Configuration(this.outer.context.getResources().getConfiguration());
                configuration.setLocale(locale);
                context = this.outer.context.createConfigurationContext(configuration);
            }
            String packageName = this.outer.context.getPackageName();
            // getIdentifier yields 0 when no string of that name exists, which maps to a null
            // return.
            int identifier = context.getResources().getIdentifier(str, "string", packageName);
            if (identifier != 0) {
                return context.getResources().getString(identifier);
            }
            return null;
        }
    }

    public LocalizedContext(Context context, LocaleChannel localeChannel) {
        // The Resolver reads outer.context only inside getString, so it can be built before the
        // fields are assigned.
        Resolver resolver = new Resolver(this);
        this.context = context;
        this.callback = localeChannel;
        localeChannel.localizer = resolver;
    }
}
