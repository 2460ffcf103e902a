package app.eos.wallet.usecase;

import app.eos.repository.TokenRepository;
import app.price.repository.WalletRepository;

/**
 * Factory for creating [EosSyncDeps] with dependencies.
 */
public final class EosSyncDepsFactory implements p0.a.a {
    public final p0.a.a<TokenRepository> eosGateway;
    public final p0.a.a<WalletRepository> priceGateway;
    public final p0.a.a<ElbeVikSyncUseCase> syncEosTransactions;

    public EosSyncDepsFactory(p0.a.a<TokenRepository> eosGatewayProvider, p0.a.a<WalletRepository> priceGatewayProvider, p0.a.a<ElbeVikSyncUseCase> syncEosTransactionsProvider) {
        this.eosGateway = eosGatewayProvider;
        this.priceGateway = priceGatewayProvider;
        this.syncEosTransactions = syncEosTransactionsProvider;
    }

    /**
     * Each call asks all three providers again and builds a new EosSyncDeps. Sharing depends
     * entirely on what the providers return.
     */
    @Override
    public Object get() {
        TokenRepository tokenRepository = this.eosGateway.get();
        WalletRepository walletRepository = this.priceGateway.get();
        ElbeVikSyncUseCase elbeVikSyncUseCase = this.syncEosTransactions.get();

        return new EosSyncDeps(tokenRepository, walletRepository, elbeVikSyncUseCase);
    }
}
