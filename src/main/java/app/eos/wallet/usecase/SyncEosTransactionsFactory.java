package app.eos.wallet.usecase;

import app.eos.repository.ElbeVikService;
import app.eos.repository.TokenRepository;

/**
 * Factory for creating [ElbeVikSyncUseCase] with dependencies.
 */
public final class SyncEosTransactionsFactory implements p0.a.a {
    public final p0.a.a<TokenRepository> eosGateway;
    public final p0.a.a<ElbeVikService> elbeVikGateway;
    public final p0.a.a<GetEosWalletsUseCase> getEosWalletsUseCase;

    public SyncEosTransactionsFactory(p0.a.a<TokenRepository> eosGateway, p0.a.a<ElbeVikService> elbeVikGateway,
            p0.a.a<GetEosWalletsUseCase> getEosWalletsUseCase) {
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
