package app.callback;

/**
 * The token of one media fetch: SiteResolver creates one per fetch, hands it along every step
 * (fetchMedia, rewriteAndFetch, the parsers) and gives it back to the parse listener with the
 * result in finishFetch, so the listener can tell fetches apart.
 */
public class ResultCallback {
}
