package server;

/** The stand-in's routes for Discover posts, materials, nearby stores, messages and chat; their seed is seed-discover.json. */
final class DiscoverRoutes {
    private DiscoverRoutes() {
    }

    static void register(StandInServer s) {
    }
}
