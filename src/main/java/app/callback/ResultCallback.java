package app.callback;

/**
 * The token of one media fetch: SiteResolver creates one per fetch, hands it along every step
 * (fetchMedia, rewriteAndFetch, the parsers) and gives it back to the parse listener with the
 * result in finishFetch, so the listener can tell fetches apart.
 */
public class ResultCallback {
    /** The page a retry loads in the off-screen WebView (app.common.WebVideoParser), and its kind. */
    public String url;
    public int type;
    /** The download record this fetch re-parses (0 = a new fetch, no record). */
    public long taskId;
    /** The quality the record was downloaded in, to pick the same one again (0 = any). */
    public int videoId;
}
