package coroutine;

import router.core.RouteMeta;

/** Builds the request that opens a "native://name" route. */
public final class Preconditions2 {

    public static RouteMeta build(String path) {
        return new RouteMeta(path);
    }

    public static RouteMeta route(String path) {
        return new RouteMeta(path);
    }

    public static RouteMeta routeFor(String path) {
        return new RouteMeta(path);
    }
}
