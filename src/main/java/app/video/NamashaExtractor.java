package app.video;

/**
 * Namasha pages (SiteResolver.isNamasha): read by the common page scan of CommonWebExtractor.
 */
public final class NamashaExtractor extends CommonWebExtractor {
}
