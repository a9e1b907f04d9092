package app.video;

/**
 * mrvideospornogratis pages (SiteResolver.isMrvideos): read by the common page scan of CommonWebExtractor.
 */
public final class MrvideosExtractor extends CommonWebExtractor {
}
