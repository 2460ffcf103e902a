/*
 * Provider that builds an EosSyncDeps on demand. Each get call asks its three providers for a
 * TokenRepository, a WalletRepository and an ElbeVikSyncUseCase, in that order, and passes them to
 * a new EosSyncDeps.
 */
package app.eos.wallet.usecase;

import app.eos.repository.TokenRepository;
import app.price.repository.WalletRepository;

/**
 * Factory for creating [EosSyncDeps] with dependencies.
 */
public final class EosSyncDepsFactory implements javax.inject.Provider {
    public final javax.inject.Provider<TokenRepository> eosGateway;
    public final javax.inject.Provider<WalletRepository> priceGateway;
    public final javax.inject.Provider<ElbeVikSyncUseCase> syncEosTransactions;

    public EosSyncDepsFactory(javax.inject.Provider<TokenRepository> eosGatewayProvider, javax.inject.Provider<WalletRepository> priceGatewayProvider, javax.inject.Provider<ElbeVikSyncUseCase> syncEosTransactionsProvider) {
        this.eosGateway = eosGatewayProvider;
        this.priceGateway = priceGatewayProvider;
        this.syncEosTransactions = syncEosTransactionsProvider;
    }

    @Override
    public Object get() {
        // A new EosSyncDeps is made on every call. Whether the objects inside are shared across
        // calls depends on what the injected providers return.
        TokenRepository tokenRepository = this.eosGateway.get();
        WalletRepository walletRepository = this.priceGateway.get();
        ElbeVikSyncUseCase elbeVikSyncUseCase = this.syncEosTransactions.get();

        return new EosSyncDeps(tokenRepository, walletRepository, elbeVikSyncUseCase);
    }
}
