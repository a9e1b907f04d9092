package app.video;

/**
 * Naver shorts pages (SiteResolver.isNaverShorts): read by the common page scan of CommonWebExtractor.
 */
public final class NaverShortsExtractor extends CommonWebExtractor {
}
