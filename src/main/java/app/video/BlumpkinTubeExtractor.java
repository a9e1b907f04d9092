package app.video;

/**
 * BlumpkinTube pages (SiteResolver.isBlumpkinTube): read by the common page scan of CommonWebExtractor.
 */
public final class BlumpkinTubeExtractor extends CommonWebExtractor {
}
