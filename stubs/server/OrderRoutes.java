package server;

/** The stand-in's routes for the user's product and service orders, logistics, reviews, coupons and collections; their seed is seed-order.json. */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(StandInServer s) {
    }
}
