package app.eos.wallet.usecase;

import app.eos.repository.ElbeVikService;
import app.eos.repository.TokenRepository;

/**
 * Factory for creating [ElbeVikSyncUseCase] with dependencies.
 */
public final class SyncEosTransactionsFactory implements javax.inject.Provider {
    public final javax.inject.Provider<TokenRepository> eosGateway;
    public final javax.inject.Provider<ElbeVikService> elbeVikGateway;
    public final javax.inject.Provider<GetEosWalletsUseCase> getEosWalletsUseCase;

    public SyncEosTransactionsFactory(javax.inject.Provider<TokenRepository> eosGateway, javax.inject.Provider<ElbeVikService> elbeVikGateway,
            javax.inject.Provider<GetEosWalletsUseCase> getEosWalletsUseCase) {
        this.eosGateway = eosGateway;
        this.elbeVikGateway = elbeVikGateway;
        this.getEosWalletsUseCase = getEosWalletsUseCase;
    }

    /**
     * Each call asks all three providers again and builds a new ElbeVikSyncUseCase. Whether the
     * dependencies are shared depends on what the providers return.
     */
    @Override
    public Object get() {
        TokenRepository eos = eosGateway.get();
        ElbeVikService token = elbeVikGateway.get();
        GetEosWalletsUseCase wallets = getEosWalletsUseCase.get();
        return new ElbeVikSyncUseCase(eos, token, wallets);
    }
}
