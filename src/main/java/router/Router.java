package router;

import router.core.RouteMeta;

/** Builds the request that opens a "native://name" route. */
public final class Router {

    public static RouteMeta build(String path) {
        return new RouteMeta(path);
    }
}
