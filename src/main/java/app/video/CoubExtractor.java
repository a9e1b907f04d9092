package app.video;

/**
 * Coub pages (SiteResolver.isCoub): read by the common page scan of CommonWebExtractor.
 */
public final class CoubExtractor extends CommonWebExtractor {
}
