package app.buy.wallet;

import app.asset.repo.AssetRepository;
import app.buy.repository.WalletRepository;

/**
 * Providers are read in the order the GetBuyWalletsUseCase constructor expects. Both provider
 * types differ, so swapping them fails to compile.
 */
public final class GetBuyWalletsUseCaseFactory implements p0.a.a<GetBuyWalletsUseCase> {

    public final p0.a.a<AssetRepository> assetGatewayProvider;
    public final p0.a.a<WalletRepository> buyGatewayProvider;

    public GetBuyWalletsUseCaseFactory(p0.a.a<WalletRepository> buyGatewayProvider, p0.a.a<AssetRepository> assetGatewayProvider) {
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
