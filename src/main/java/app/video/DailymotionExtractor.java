package app.video;

/**
 * Dailymotion pages (SiteResolver.isDailymotion): read by the common page scan of CommonWebExtractor.
 */
public final class DailymotionExtractor extends CommonWebExtractor {
}
