/*
 * Maps a fetched balance to a Completable that writes it for the captured token through
 * ElbeVikService, keyed by that token's accountName and contract. A failed write completes
 * normally instead of erroring, so it does not end the stream it is part of.
 */
package elbevik.transfer;

import app.wallet.model3.ElbeVik;
import java.math.BigDecimal;
import r0.s.c.j;

public final class EosBalanceTransferMapper<T, R> implements o0.b.d0.j {
    public final EosPriceDependenciesB dependencies;
    public final ElbeVik token;

    public EosBalanceTransferMapper(EosPriceDependenciesB eosPriceDependencies, ElbeVik elbeVik) {
        this.dependencies = eosPriceDependencies;
        this.token = elbeVik;
    }

    @Override
    public Object apply(Object obj) {
        BigDecimal balance = (BigDecimal) obj;
        j.e(balance, "balance");
        return this.dependencies.elbeVikGateway.updateTokenBalance(this.token.accountName, this.token.contract, balance).onErrorComplete();
    }
}
