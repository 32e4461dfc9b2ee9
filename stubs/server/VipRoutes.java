package server;

/** The stand-in's routes for VIP membership and invitations; their seed is seed-vip.json. */
final class VipRoutes {
    private VipRoutes() {
    }

    static void register(StandInServer s) {
    }
}
