package instagram;

/**
 * The browser's Instagram helper: one shared instance, made the first time the request filter
 * meets an Instagram page request.
 */
public final class InstagramHelper {
    public static InstagramHelper instance;
}
