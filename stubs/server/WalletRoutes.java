package server;

/** The stand-in's routes for wallet, transactions, recharge, withdrawal, Alipay account, bank cards, U-coins and points; their seed is seed-wallet.json. */
final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(StandInServer s) {
    }
}
