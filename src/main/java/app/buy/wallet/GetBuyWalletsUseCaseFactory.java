/*
 * Provider that builds a new GetBuyWalletsUseCase on each get() call from the current repository
 * and asset repository. The constructor takes the buy repository provider first and the asset
 * provider second, matching the use case's constructor.
 */
package app.buy.wallet;

import app.asset.repo.AssetRepository;
import app.buy.repository.WalletRepository;

public final class GetBuyWalletsUseCaseFactory implements javax.inject.Provider<GetBuyWalletsUseCase> {

    public final javax.inject.Provider<AssetRepository> assetGatewayProvider;
    public final javax.inject.Provider<WalletRepository> buyGatewayProvider;

    public GetBuyWalletsUseCaseFactory(javax.inject.Provider<WalletRepository> buyGatewayProvider, javax.inject.Provider<AssetRepository> assetGatewayProvider) {
        this.buyGatewayProvider = buyGatewayProvider;
        this.assetGatewayProvider = assetGatewayProvider;
    }

    @Override
    public GetBuyWalletsUseCase get() {
        WalletRepository walletRepository = this.buyGatewayProvider.get();
        AssetRepository assetRepository = this.assetGatewayProvider.get();
        return new GetBuyWalletsUseCase(walletRepository, assetRepository);
    }
}
