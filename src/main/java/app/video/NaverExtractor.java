package app.video;

/**
 * Naver pages (SiteResolver.isNaver): read by the common page scan of CommonWebExtractor.
 */
public final class NaverExtractor extends CommonWebExtractor {
}
