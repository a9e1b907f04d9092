package app.video;

/**
 * BoyfriendTV pages (SiteResolver.isBoyfriendTv): read by the common page scan of CommonWebExtractor.
 */
public final class BoyfriendTvExtractor extends CommonWebExtractor {
}
