package server;

/** The stand-in's routes for the agent, franchisee, supervisor and other role workbenches, merchant settle-in and supplier; their seed is seed-role.json. */
final class RoleRoutes {
    private RoleRoutes() {
    }

    static void register(StandInServer s) {
    }
}
