/*
 * Bundles the token repository, the price repository and the transaction sync use case in final
 * fields. PriceFetchMapper and UpdateBalanceMapper reach their gateways through it. Each argument
 * is passed to r0.s.c.j.e with its name before being stored.
 */
package app.eos.wallet.usecase;

import app.eos.repository.TokenRepository;
import app.price.repository.WalletRepository;

// Convenience dependency container for EOS sync operations
public final class EosSyncDeps {
    public final TokenRepository eosGateway;
    public final WalletRepository priceGateway;
    public final ElbeVikSyncUseCase syncEosTransactions;

    public EosSyncDeps(TokenRepository tokenRepository, WalletRepository walletRepository, ElbeVikSyncUseCase elbeVikSyncUseCase) {
        r0.s.c.j.e(tokenRepository, "eosGateway");
        r0.s.c.j.e(walletRepository, "priceGateway");
        r0.s.c.j.e(elbeVikSyncUseCase, "syncEosTransactions");
        this.eosGateway = tokenRepository;
        this.priceGateway = walletRepository;
        this.syncEosTransactions = elbeVikSyncUseCase;
    }
}
