package server;

/** The stand-in's routes for the cart, checkout, payment and addresses; their seed is seed-checkout.json. */
final class CheckoutRoutes {
    private CheckoutRoutes() {
    }

    static void register(StandInServer s) {
    }
}
