package app.video;

/**
 * Reddit pages (SiteResolver.isReddit): read by the common page scan of CommonWebExtractor.
 */
public final class RedditExtractor extends CommonWebExtractor {
}
