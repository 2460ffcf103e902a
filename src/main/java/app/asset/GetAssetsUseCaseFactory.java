/*
 * Provides GetAssetsUseCase instances for injection from two providers.
 */
package app.asset;

import app.asset.repo.AssetRepository;

import javax.inject.Provider;

public final class GetAssetsUseCaseFactory implements Provider {
  public final Provider<WalletsAssetsUseCase> walletsAssetsUseCaseProvider;

  public final Provider<AssetRepository> assetsGatewayProvider;

  public GetAssetsUseCaseFactory(Provider<WalletsAssetsUseCase> walletsAssetsUseCaseProvider,
      Provider<AssetRepository> assetsGatewayProvider) {
    this.walletsAssetsUseCaseProvider = walletsAssetsUseCaseProvider;
    this.assetsGatewayProvider = assetsGatewayProvider;
  }



  /**
   * Each call pulls fresh values from both providers and builds a new use case, so nothing is
   * cached here. Sharing depends on what those providers return.
   */
  @Override public Object get() {
    WalletsAssetsUseCase walletsAssetsUseCase = walletsAssetsUseCaseProvider.get();
    AssetRepository assetsGateway = assetsGatewayProvider.get();
    return new GetAssetsUseCase(walletsAssetsUseCase, assetsGateway);
  }
}
