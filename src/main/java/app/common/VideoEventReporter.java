/*
 * Turns parse and download outcomes for video pages into analytics events and local log lines.
 * reportParseResult and reportDownloadResult map a page URL to a per-site event key through a
 * fixed chain of SiteResolver checks, where the first match wins. They then hand off to
 * logSampledEvent or EventReporter. The failure reports cut long URLs and messages into
 * consecutive pieces of up to 99 characters with headSegment, middleSegment and tailSegment, and
 * each piece goes in its own parameter. logSampledEvent and logEventWithParams send to analytics
 * only for a percentage read from ga_sample_rate, while every call that passes the guards is
 * logged locally.
 */
package app.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import analytics.AnalyticsLogger;
import config.RemoteConfig;
import app.download2.VideoTaskInfo;
import events.ParseFailedEvent;
import org.greenrobot.eventbus.EventBus;
import app.m3u8.CdnUrls;
import app.download3.SiteResolver;



import java.util.Random;

public final class VideoEventReporter {
    public static final VideoEventReporter INSTANCE = new VideoEventReporter();

    /**
     * str is the page URL and str2 a suffix appended to the site key; for example, suffix _a on a
     * first-branch match gives parsePoR_a. str3 is the failure reason. A positive i counts as
     * success. An empty URL reports nothing, and a URL that no resolver matches still logs the
     * detailed failure event when i is 0.
     */
    public static void reportParseResult(Context context, String str, String str2, String str3, int i) {
        if (!TextUtils.isEmpty(str)) {
            // Order matters: a URL that several resolvers accept is reported only under the first
            // branch that matches.
            if (SiteResolver.isPornhub(context, str) || SiteResolver.isPornhubShort(context, str) || SiteResolver.isRedtube(context, str)) {
                reportParseOutcome(context, i, "parsePoR".concat(str2));
            } else if (SiteResolver.isYouporn(context, str)) {
                reportParseOutcome(context, i, "parseY".concat(str2));
            } else if (SiteResolver.isXhamster(context, str)) {
                reportParseOutcome(context, i, "parseXh".concat(str2));
            } else if (SiteResolver.isXvideos(context, str) || SiteResolver.isXnxx(context, str)) {
                reportParseOutcome(context, i, "parseX".concat(str2));
            } else if (SiteResolver.isVimeo(context, str)) {
                reportParseOutcome(context, i, "parseVim".concat(str2));
            } else if (SiteResolver.isDailymotion(context, str)) {
                reportParseOutcome(context, i, "parseDaily".concat(str2));
            } else if (SiteResolver.isTube8(context, str)) {
                reportParseOutcome(context, i, "parseTb8".concat(str2));
            } else if (SiteResolver.isSpankbang(context, str)) {
                reportParseOutcome(context, i, "parseSB".concat(str2));
            } else if (SiteResolver.isYoujizz(context, str)) {
                reportParseOutcome(context, i, "parseYjz".concat(str2));
            } else if (SiteResolver.isTwitter(context, str)) {
                reportParseOutcome(context, i, "parseTw".concat(str2));
            } else if (SiteResolver.isTiktok(context, str)) {
                reportParseOutcome(context, i, "parseTt".concat(str2));
                // Only this exact reason string posts a ParseFailedEvent on the event bus;
                // any other failure text posts nothing.
                if (TextUtils.equals(str3, "video unavailable")) {
                    EventBus.getDefault().post(new ParseFailedEvent());
                }
            } else if (SiteResolver.isPinterest(context, str)) {
                reportParseOutcome(context, i, "parsePt".concat(str2));
            } else if (SiteResolver.isInstagram(context, str)) {
                reportParseOutcome(context, i, "parseIt".concat(str2));
                // Like the branch above, this one posts a ParseFailedEvent, but only for the exact
                // reason challenge.
                if (TextUtils.equals(str3, "challenge")) {
                    EventBus.getDefault().post(new ParseFailedEvent());
                }
            } else if (SiteResolver.isFacebook(context, str)) {
                reportParseOutcome(context, i, "parseFb".concat(str2));
            } else if (SiteResolver.isThumbzilla(context, str)) {
                reportParseOutcome(context, i, "parseTz".concat(str2));
            } else if (SiteResolver.isAnyporn(context, str)) {
                reportParseOutcome(context, i, "parseAP".concat(str2));
            } else if (SiteResolver.isXcafe(context, str)) {
                reportParseOutcome(context, i, "parseAS".concat(str2));
            } else if (SiteResolver.isCommonWeb(context, str)) {
                reportParseOutcome(context, i, "parseCW".concat(str2));
            } else if (SiteResolver.isNoodleMagazine(context, str)) {
                reportParseOutcome(context, i, "parseBH".concat(str2));
            } else if (SiteResolver.isBoyfriendTv(context, str)) {
                reportParseOutcome(context, i, "parseBO".concat(str2));
            } else if (SiteResolver.isFc2(context, str)) {
                reportParseOutcome(context, i, "parseFC".concat(str2));
            } else if (SiteResolver.isEporner(context, str)) {
                reportParseOutcome(context, i, "parseEp".concat(str2));
            } else if (SiteResolver.isNaver(context, str) || SiteResolver.isNaverShorts(context, str)) {
                reportParseOutcome(context, i, "parseNa".concat(str2));
            } else if (SiteResolver.isTokyomotion(context, str)) {
                reportParseOutcome(context, i, "parseTok".concat(str2));
            } else if (SiteResolver.isVkVideo(context, str)) {
                reportParseOutcome(context, i, "parseVk".concat(str2));
            } else if (SiteResolver.isBhaskarVideo(context, str)) {
                reportParseOutcome(context, i, "parseBnV".concat(str2));
            } else if (SiteResolver.isXvideosPorno(context, str)) {
                reportParseOutcome(context, i, "parseXvp".concat(str2));
            } else if (SiteResolver.isVeoporno(context, str)) {
                reportParseOutcome(context, i, "parseVeo".concat(str2));
            } else if (SiteResolver.isNamasha(context, str)) {
                reportParseOutcome(context, i, "parseNam".concat(str2));
            } else if (SiteResolver.isHqporner(context, str)) {
                reportParseOutcome(context, i, "parseHqp".concat(str2));
            } else if (SiteResolver.isXxxdan(context, str)) {
                reportParseOutcome(context, i, "parseXxd".concat(str2));
            } else if (SiteResolver.isBlumpkinTube(context, str)) {
                reportParseOutcome(context, i, "parseBlu".concat(str2));
            } else if (SiteResolver.isXhpremium(context, str)) {
                reportParseOutcome(context, i, "parseXhp".concat(str2));
            } else if (SiteResolver.isTubesafari(context, str)) {
                reportParseOutcome(context, i, "parseTuf".concat(str2));
            } else if (SiteResolver.isMrvideos(context, str)) {
                reportParseOutcome(context, i, "parseMrv".concat(str2));
            } else if (SiteResolver.isTxxx(context, str)) {
                reportParseOutcome(context, i, "parseTxx".concat(str2));
            } else if (SiteResolver.isPorny(context, str)) {
                reportParseOutcome(context, i, "parsePoy".concat(str2));
            }
            // Only i == 0 sends the detailed failure event; negative values are reported as failed
            // above but skip this. The URL contributes its host plus its first and second
            // 99-character pieces, and the reason contributes only its first piece.
            if (i == 0) {
                logEventWithParams(context, "视频解析失败", new String[]{"domain", "fatherUrl1", "fatherUrl2", "reason"}, new String[]{UrlHelper.extractHost(str), headSegment(str), middleSegment(str), headSegment(str3)});
            }
        }
    }

    /**
     * Keys off the task's defaultReferUrl, and a null context or task reports nothing. Branches in
     * the if-chain pass a key with and without a trailing underscore to
     * EventReporter.reportResult; for example, the first branch passes downX1_ and downX1. The
     * ternary chain passes the same key twice.
     */
    public static void reportDownloadResult(Context context, VideoTaskInfo videoTaskInfo, int i) {
        String str;
        String str2;
        if (context != null && videoTaskInfo != null) {
            if (SiteResolver.isXvideos(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downX1_";
                str = "downX1";
            } else if (SiteResolver.isXnxx(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downX2_";
                str = "downX2";
            } else if (SiteResolver.isPornhub(context, videoTaskInfo.defaultReferUrl) || SiteResolver.isPornhubShort(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downPorn1_";
                str = "downPorn1";
            } else if (SiteResolver.isRedtube(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downRed_";
                str = "downRed";
            } else if (SiteResolver.isYouporn(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downYou_";
                str = "downYou";
            } else if (SiteResolver.isTube8(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downTu_";
                str = "downTu";
            } else if (SiteResolver.isVimeo(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downVim_";
                str = "downVim";
            } else if (SiteResolver.isDailymotion(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downDaily_";
                str = "downDaily";
            } else if (SiteResolver.isYoujizz(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downYJZ_";
                str = "downYJZ";
            } else if (SiteResolver.isSpankbang(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downSB_";
                str = "downSB";
            } else if (SiteResolver.isXhamster(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downlXH_";
                str = "downlXH";
            } else if (SiteResolver.isTwitter(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downlTw_";
                str = "downlTw";
            } else if (SiteResolver.isPinterest(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downlPt_";
                str = "downlPt";
            } else if (SiteResolver.isInstagram(context, videoTaskInfo.defaultReferUrl)) {
                str2 = "downlIt_";
                str = "downlIt";
            } else {
                if (!SiteResolver.isFacebook(context, videoTaskInfo.defaultReferUrl)) {
                    // The checks run in this order and the first match wins. No match yields null,
                    // and nothing is reported.
                    String str3 = SiteResolver.isThumbzilla(context, videoTaskInfo.defaultReferUrl) ? "downlTz" : SiteResolver.isAnyporn(context, videoTaskInfo.defaultReferUrl) ? "downlAP" : SiteResolver.isXcafe(context, videoTaskInfo.defaultReferUrl) ? "downlAS" : SiteResolver.isCommonWeb(context, videoTaskInfo.defaultReferUrl) ? "downlCW" : SiteResolver.isNoodleMagazine(context, videoTaskInfo.defaultReferUrl) ? "downlBH" : SiteResolver.isTiktok(context, videoTaskInfo.defaultReferUrl) ? "downlTT" : SiteResolver.isBoyfriendTv(context, videoTaskInfo.defaultReferUrl) ? "downlBO" : SiteResolver.isFc2(context, videoTaskInfo.defaultReferUrl) ? "downlFC" : SiteResolver.isEporner(context, videoTaskInfo.defaultReferUrl) ? "downlEp" : (SiteResolver.isNaver(context, videoTaskInfo.defaultReferUrl) || SiteResolver.isNaverShorts(context, videoTaskInfo.defaultReferUrl)) ? "downlNa" : SiteResolver.isTokyomotion(context, videoTaskInfo.defaultReferUrl) ? "downlTok" : SiteResolver.isVkVideo(context, videoTaskInfo.defaultReferUrl) ? "downlVk" : SiteResolver.isBhaskarVideo(context, videoTaskInfo.defaultReferUrl) ? "downlBhV" : SiteResolver.isCnnamador(context, videoTaskInfo.defaultReferUrl) ? "downlCnn" : SiteResolver.isXvideosPorno(context, videoTaskInfo.defaultReferUrl) ? "downlXvp" : SiteResolver.isVeoporno(context, videoTaskInfo.defaultReferUrl) ? "downlVeo" : SiteResolver.isNamasha(context, videoTaskInfo.defaultReferUrl) ? "downlNam" : SiteResolver.isHqporner(context, videoTaskInfo.defaultReferUrl) ? "downlHqp" : SiteResolver.isXxxdan(context, videoTaskInfo.defaultReferUrl) ? "downlXxd" : SiteResolver.isBlumpkinTube(context, videoTaskInfo.defaultReferUrl) ? "downlBlu" : SiteResolver.isXhpremium(context, videoTaskInfo.defaultReferUrl) ? "downlXhp" : SiteResolver.isOnlyfans(context, videoTaskInfo.defaultReferUrl) ? "downlOnl" : SiteResolver.isTubesafari(context, videoTaskInfo.defaultReferUrl) ? "downlTuf" : SiteResolver.isMrvideos(context, videoTaskInfo.defaultReferUrl) ? "downlMrv" : SiteResolver.isTxxx(context, videoTaskInfo.defaultReferUrl) ? "downlTxx" : SiteResolver.isPorny(context, videoTaskInfo.defaultReferUrl) ? "downlPoy" : null;
                    if (str3 != null) {
                        EventReporter.reportResult(context, str3, str3, i);
                        return;
                    }
                    return;
                }
                str2 = "downlFb_";
                str = "downlFb";
            }
            EventReporter.reportResult(context, str2, str, i);
        }
    }

    /**
     * Strings under 100 characters come back whole, and longer ones keep the first 99; a
     * 150-character URL gives characters 0 to 98. Empty or null input gives an empty string.
     */
    public static String headSegment(String str) {
        String substring = "";
        try {
            if (TextUtils.isEmpty(str)) {
                return substring;
            }
            if (str.length() < 100) {
                return str;
            }
            return str.substring(0, 99);
        } catch (Exception e) {
            e.printStackTrace();
            return substring;
        }
    }

    /**
     * Returns characters 99 up to 197 when present. A 150-character string gives its last 51, one
     * of 250 gives 99 characters, and anything under 100 gives an empty string.
     */
    public static String middleSegment(String str) {
        String substring = "";
        try {
            if (TextUtils.isEmpty(str) || str.length() < 100) {
                return substring;
            }
            if (str.length() > 198) {
                return str.substring(99, 198);
            }
            return str.substring(99);
        } catch (Exception e) {
            e.printStackTrace();
            return substring;
        }
    }

    /**
     * Returns characters 198 to 295. Strings under 199 give an empty string, one of 250 gives its
     * last 52, and anything over 296 is cut to 98. Together with the other two pieces, this covers
     * the first 296 characters with no gap or overlap.
     */
    public static String tailSegment(String str) {
        String substring = "";
        try {
            if (TextUtils.isEmpty(str) || str.length() < 199) {
                return substring;
            }
            if (str.length() > 296) {
                return str.substring(198, 296);
            }
            return str.substring(198);
        } catch (Exception e) {
            e.printStackTrace();
            return substring;
        }
    }

    /**
     * Reports a download that could not start. It sends the host and two pieces of the page URL,
     * plus three pieces each of the download URL and the error message.
     */
    public static void reportDownloadStartFailure(Context context, String str, String str2, String str3) {
        logEventWithParams(context, "无法开始下载", new String[]{"domain", "fatherUrl1", "fatherUrl2", "downloadUrl1", "downloadUrl2", "downloadUrl3", "errorMsg1", "errorMsg2", "errorMsg3"}, new String[]{UrlHelper.extractHost(str), headSegment(str), middleSegment(str), headSegment(str2), middleSegment(str2), tailSegment(str2), headSegment(str3), middleSegment(str3), tailSegment(str3)});
    }

    public static void logSampledEvent(Context context, String str, String str2) {
        if (context != null && !TextUtils.isEmpty(str)) {
            // A fresh Random draw lies between 0 and 100. With a rate of 30, only draws below 30
            // pass, so about 30% of calls reach analytics. The local log line and the
            // CdnUrls.logMessage call happen on every call.
            double sample = new Random().nextDouble() * 100.0d;
            if (sample < ((double) RemoteConfig.getInstance().getInt(context, 50, "ga_sample_rate"))) {
                AnalyticsLogger.logEventWithParam(context, str, "eventKey", str2);
            }
            AppLogger.writeLog(context, str + "..." + str2);
            CdnUrls.getInstance().getClass();
            CdnUrls.logMessage(str + "..." + str2);
        }
    }

    public static void logEventWithParams(Context context, String str, String[] strArr, String[] strArr2) {
        if (context == null) {
            return;
        }
        try {
            // Names and values are paired by index, and extra values are ignored. A values array
            // shorter than the names throws inside the try and is only printed, so neither
            // analytics nor the local log receives anything.
            if (strArr.length == 0) {
                return;
            }
            if (strArr2.length == 0) {
                return;
            }
            // Uses the same percentage sampling as logSampledEvent, with Math.random as the
            // source.
            double sample = Math.random() * 100.0d;
            if (sample < ((double) RemoteConfig.getInstance().getInt(context, 50, "ga_sample_rate"))) {
                Bundle params = new Bundle();
                for (int i = 0; i < strArr.length; i++) {
                    params.putString(strArr[i], strArr2[i]);
                }
                AnalyticsLogger.logEvent(context, str, params, true);
            }
            // Each pair is written as name...value, with no separator between one pair and the
            // next.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < strArr.length; i++) {
                sb.append(strArr[i]);
                sb.append("...");
                sb.append(strArr2[i]);
            }
            AppLogger.writeLog(context, sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike logSampledEvent, this sends to analytics on every call, without sampling.
     */
    public static void logEvent(Context context, String str, String str2) {
        if (context != null && !TextUtils.isEmpty(str)) {
            AnalyticsLogger.logEventWithParam(context, str, "eventKey", str2);
            String str3 = str + "..." + str2;
            AppLogger.writeLog(context, str3);
            CdnUrls.getInstance().getClass();
            CdnUrls.logMessage(str3);
        }
    }

    public static void reportExpiredLink(Context context, String str, String str2, String str3) {
        // Uses the same parameter layout as reportDownloadStartFailure, under the expired-link
        // event name.
        logEventWithParams(context, "下载链接过期", new String[]{"domain", "fatherUrl1", "fatherUrl2", "downloadUrl1", "downloadUrl2", "downloadUrl3", "errorMsg1", "errorMsg2", "errorMsg3"}, new String[]{UrlHelper.extractHost(str), headSegment(str), middleSegment(str), headSegment(str2), middleSegment(str2), tailSegment(str2), headSegment(str3), middleSegment(str3), tailSegment(str3)});
    }

    public static void reportParseOutcome(Context context, int i, String str) {
        // Any positive i reports parseSuccess, and zero or a negative value reports parseFailed.
        logSampledEvent(context, str, i > 0 ? "parseSuccess" : "parseFailed");
    }

    public static void reportProgressLoss(Context context, String str, String str2) {
        // Matches the download-start report, minus the three error-message pieces.
        logEventWithParams(context, "下载进度丢失", new String[]{"domain", "fatherUrl1", "fatherUrl2", "downloadUrl1", "downloadUrl2", "downloadUrl3"}, new String[]{UrlHelper.extractHost(str), headSegment(str), middleSegment(str), headSegment(str2), middleSegment(str2), tailSegment(str2)});
    }
}
