/*
 * Static helpers that read colors, drawables, strings and dimensions through the application
 * context, plus a byte-size formatter. The two dimension lookups prefer the Resources of the
 * activity currently on top, if there is one, so they follow that activity's configuration. They
 * fall back to the application's Resources otherwise. Instances only carry a kind number, with
 * shared constants for kinds 3 and 2.
 */
package app.util4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;


import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

import app.ActivityStackManager;
import app.MainApplication;
import strings.TextJoiner;
import app.locale.LocaleHelper;

import events.EventTask;
import drawable.DrawableLoader;

public final class ResourceUtil {
   public final int kind;
   public static final ResourceUtil KIND_THREE = new ResourceUtil(3);
   public static final ResourceUtil KIND_TWO = new ResourceUtil(2);

   public ResourceUtil(int i) {
      this.kind = i;
   }

   public static int getColorRes(int res) {
      return MainApplication.appContext.getResources().getColor(res);
   }

   public static Drawable getDrawableRes(int res) {
      return DrawableLoader.load(MainApplication.appContext, res);
   }

   public static String getStringRes(int res) {
      return MainApplication.appContext.getResources().getString(res);
   }

   public static String getFormattedString(int res, Object... args) {
      return MainApplication.appContext.getResources().getString(res, args);
   }
   
   public static int getDimensionPixelSize(int res) {
      Resources resources;
      Context context = ActivityStackManager.instance.getCurrentActivity();
      if (context != null) {
         resources = context.getResources();
      } else {
         resources = MainApplication.appContext.getResources();
      }
      // Rounds by adding 0.5 and truncating, so 12.6 px becomes 13 and 12.4 px becomes 12.
      return (int)(0.5f + resources.getDimension(res));
   }
   public static String getStringWithBidi(int resId, String input) {
      try {
	      // In right-to-left locales, the argument is wrapped in the Unicode right-to-left
	      // embedding and pop-directional-formatting marks so that it keeps its own direction
	      // inside the surrounding text. Any failure yields an empty string.
	      String argument = LocaleHelper.isRtl() ? "\u202B" + input + "\u202C" : input;
	      return MainApplication.appContext.getString(resId, argument);
      } catch (Exception e) {
      }
      return "";
   }

   public static String formatByteSize(long bytes) {
      String[] unitLabels = new String[]{
          getStringRes(2131821815),
          getStringRes(2131821818),
          getStringRes(2131821816),
          getStringRes(2131821817),
          getStringRes(2131821166)
      };
      // Zero and negative sizes skip the logarithm, which is undefined for them, and print "0"
      // with the first label.
      if (bytes <= 0L) {
         return EventTask.formatWithUnit("0", unitLabels[0]);
      } else {
         // The label index is the number of whole powers of 1024 in the value. For example, 1536
         // gives log10(1536)/log10(1024) ≈ 1.06, so it uses index 1.
         int groupIndex = (int)(Math.log10(bytes) / Math.log10(1024.0));
         DecimalFormat formatter = new DecimalFormat("#,##0.#", new DecimalFormatSymbols(LocaleHelper.getCurrentLocale()));
         // Divides by that power and keeps at most one decimal with locale grouping, so 1536
         // becomes "1.5".
         String formattedNumber = formatter.format(bytes / Math.pow(1024.0, groupIndex));
         return TextJoiner.join(formattedNumber, unitLabels[groupIndex]);
      }
   }

   public static float getDimensionPx(int res) {
      Resources resources;
      Context context = ActivityStackManager.instance.getCurrentActivity();
      if (context != null) {
         resources = context.getResources();
      } else {
         resources = MainApplication.appContext.getResources();
      }

      // Same resource choice as getDimensionPixelSize, but it returns the unrounded float.
      return resources.getDimension(res);
   }
}
