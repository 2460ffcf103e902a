/*
 * Entry stage of the seed import. For the seed bytes it receives, it checks the first profile list
 * through ProfileCheckMapper, which goes on to create the wallets, and it runs
 * BackupNeededRunnable only after that whole Completable succeeds. It holds the gateways and
 * wallet list that the later stages read through their parent references.
 */
package app.transfer;

import java.util.List;

import r0.s.c.j;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class SeedMapper<T, R> implements Function {
    public final WalletGateways dependencies;
    public final List wallets;

    public SeedMapper(WalletGateways walletGateways, List list) {
        this.dependencies = walletGateways;
        this.wallets = list;
    }

    @Override // Function
    public Object apply(Object obj) {
        byte[] seed = (byte[]) obj;
        j.e(seed, "seed");
        Completable profileCheck = this.dependencies.profileGateway.observeProfiles().firstOrError().flatMapCompletable(new ProfileCheckMapper<>(this, seed));
        return profileCheck.andThen(Completable.fromAction(new BackupNeededRunnable(this)));
    }
}
