package server;

/** The stand-in's routes for log-in, registration, profile, security and settings; their seed is seed-account.json. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StandInServer s) {
    }
}
