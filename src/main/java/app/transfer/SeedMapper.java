package app.transfer;

import java.util.List;

import r0.s.c.j;

/**
 * Entry step. It takes the derived seed bytes and hands them, together with the wallets list, to
 * ProfileCheckMapper.
 */
public final class SeedMapper<T, R> implements o0.b.d0.j {
    public final WalletGateways dependencies;
    public final List wallets;

    public SeedMapper(WalletGateways walletGateways, List list) {
        this.dependencies = walletGateways;
        this.wallets = list;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        byte[] seed = (byte[]) obj;
        j.e(seed, "seed");
        o0.b.b_2 profileCheck = this.dependencies.profileGateway.observeProfiles().n().h(new ProfileCheckMapper<>(this, seed));
        return profileCheck.c(new o0.b.e0.e.a.g(new BackupNeededRunnable(this)));
    }
}
