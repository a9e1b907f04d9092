package router.core;

import java.util.HashMap;

/**
 * The route table: each "native://name" path to the activity class that it starts, and each
 * provider interface to the class that implements it. Filled by LoadCenterRouter.load().
 */
public final class RouteLoader {

    public static final HashMap<String, String> routes = new HashMap<>();

    public static final HashMap<String, String> providers = new HashMap<>();
}
