/*
 * Provider that, on every get call, asks its TokenRepository provider for a repository and wraps
 * it in a fresh GetEosWalletsUseCase; no use case is cached here.
 */
package app.eos.wallet.usecase;

import app.eos.repository.TokenRepository;

/**
 * Factory for creating [GetEosWalletsUseCase] with dependencies.
 */
public final class GetEosWalletsUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<TokenRepository> eosGatewayProvider;

    public GetEosWalletsUseCaseFactory(javax.inject.Provider<TokenRepository> eosGatewayProvider) {
        this.eosGatewayProvider = eosGatewayProvider;
    }

    @Override
    public Object get() {
        TokenRepository eosGateway = eosGatewayProvider.get();
        return new GetEosWalletsUseCase(eosGateway);
    }
}
