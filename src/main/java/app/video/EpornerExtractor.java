package app.video;

/**
 * Eporner pages (SiteResolver.isEporner): read by the common page scan of CommonWebExtractor.
 */
public final class EpornerExtractor extends CommonWebExtractor {
}
