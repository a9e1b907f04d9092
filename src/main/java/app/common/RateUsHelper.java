/*
 * Decides whether to prompt for an app rating and shows that prompt. shouldShowRate checks a
 * remote on/off flag, then a remote cap on showings, then usage and spacing rules read from
 * UserProfile; when all pass, it calls showRateDialog. showRateDialog builds a RateManager, shows
 * the dialog, then updates and saves the profile's counters and logs events.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import J0.AppSettings;
import dev.drojian.rate.R;
import dev.drojian.rate.RateManager;
import t.RemoteConfig;

public final class RateUsHelper {

    public static boolean shouldShowRate(Context context) {

        String constant = AppConstants.value;

        boolean enableRate;
        // A null context skips the remote flag lookup and counts rating as enabled.
        if (context == null) {
            enableRate = true;
        } else {
            String enableValue = RemoteConfig.getInstance().getString("is_enable_rate_us", "1");
            // A missing or empty value falls back to "1"; only the exact string "1" enables the
            // prompt.
            enableRate = (TextUtils.isEmpty(enableValue) ? "1" : enableValue).equals("1");
        }

        if (!enableRate) return false;

        int showTimes = UserProfile.load(context).showRateUsTimes;
        int maxShowTimes = RemoteConfig.getInstance().getInt(context, 4, "rate_us_numbers");
        // A zero or negative configured cap falls back to 4, so a value of 0 still allows four
        // showings.
        maxShowTimes = maxShowTimes > 0 ? maxShowTimes : 4;
        if (showTimes >= maxShowTimes) return false;

        // Each further showing needs more usage and at least 12 hours since the last one
        boolean shouldShowRate = false;
        // Each count has its own rule: the first showing also needs no stored time, and the fourth
        // checks totalUseTimes instead of useTimes; 12 hours is 43,200,000 ms.
        if (UserProfile.load(context).showRateUsTimes == 0 && UserProfile.load(context).useTimes >= 1 &&
                UserProfile.load(context).showRateUsTime == 0
                || UserProfile.load(context).showRateUsTimes == 1 && UserProfile.load(context).useTimes >= 2 &&
                System.currentTimeMillis() - UserProfile.load(context).showRateUsTime > 12 * 3600 * 1000L
                || UserProfile.load(context).showRateUsTimes == 2 && UserProfile.load(context).useTimes >= 5 &&
                System.currentTimeMillis() - UserProfile.load(context).showRateUsTime > 12 * 3600 * 1000L
                || UserProfile.load(context).showRateUsTimes == 3 && UserProfile.load(context).totalUseTimes >= 10 &&
                System.currentTimeMillis() - UserProfile.load(context).showRateUsTime > 12 * 3600 * 1000L) {

            shouldShowRate = true;

            // An empty source string lets showRateDialog log the quick-game first_process event.
            showRateDialog(context, showTimes, "");
        }

        return shouldShowRate;
    }

    public static void showRateDialog(Context c, int showTimes, String from) {

        RateManager mRateManager;
        // Huawei builds pass false and skip the market URL; other builds point it at this
        // package's store page.
        if (Utils.isHuaweiBuild(c)) {
            mRateManager = new RateManager(c, false, ThemeUtils.isNewTheme(c));
        } else {
            mRateManager = new RateManager(c, true, ThemeUtils.isNewTheme(c));
            mRateManager.setMarketUrl("market://details?id=" + c.getPackageName(), RateManager.MARKET_HUAWEI, 0, 0);
        }

        // The first showing gets the title prepended to the tip
        if (showTimes == 0) {
            String def = c.getString(R.string.lib_rate_dialog_tip);
            // Only the second "\n\n" segment is kept, so "A\n\nB\n\nC" becomes title + "\n\n" +
            // "B".
            if (def.contains("\n\n"))
                mRateManager.setRateDialogTip(c.getString(R.string.lib_rate_title) + "\n\n" + def.split("\n\n")[1]);
            else
                mRateManager.setRateDialogTip(c.getString(R.string.lib_rate_title));
        }

        mRateManager.showRate(c, new RateListenerImpl(c));

        // The count and timestamp updates are written by the single save on the following lines.
        UserProfile.load(c).setShowRateUs(showTimes + 1);
        UserProfile.load(c).markShareToFriendShown();
        UserProfile.load(c).setFirstShowRateUsTime(System.currentTimeMillis());
        UserProfile.load(c).save(c);
        VideoEventReporter.logEvent(c, "rate_page", "page_show");

        // The first_process event is logged only for quick-game builds when the caller gives no
        // source.
        if (AppSettings.isQuickGame && TextUtils.isEmpty(from)) {
            VideoEventReporter.logEvent(c, "first_process", "rate_show");
        }
    }
}
