package server;

/** The stand-in's routes for home, browsing, search and product details; their seed is seed-shop.json. */
final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StandInServer s) {
    }
}
