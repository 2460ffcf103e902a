/*
 * Maps a fetched balance to a Completable that stores it, through the token repository in
 * EosSyncDeps, for the account name of the wallet fixed at construction. onErrorComplete makes a
 * failed update complete normally.
 */
package app.eos.wallet.usecase;

import app.wallet.model3.EosWallet;
import java.math.BigDecimal;

// Update account balance for a wallet
public final class UpdateBalanceMapper<T, R> implements o0.b.d0.j {
    public final EosSyncDeps deps;
    public final EosWallet wallet;

    public UpdateBalanceMapper(EosSyncDeps eosSyncDeps, EosWallet eosWallet) {
        this.deps = eosSyncDeps;
        this.wallet = eosWallet;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        BigDecimal bigDecimal = (BigDecimal) obj;
        r0.s.c.j.e(bigDecimal, "balance");
        return this.deps.eosGateway.updateTokenBalance(this.wallet.accountName, bigDecimal).onErrorComplete();
    }
}
