package app.asset;

import app.asset.repo.AssetRepository;

import p0.a.a;

public final class GetAssetsUseCaseFactory implements a {
  public final a<WalletsAssetsUseCase> walletsAssetsUseCaseProvider;

  public final a<AssetRepository> assetsGatewayProvider;

  public GetAssetsUseCaseFactory(a<WalletsAssetsUseCase> walletsAssetsUseCaseProvider,
      a<AssetRepository> assetsGatewayProvider) {
    this.walletsAssetsUseCaseProvider = walletsAssetsUseCaseProvider;
    this.assetsGatewayProvider = assetsGatewayProvider;
  }



  /**
   * Each call takes one value from each provider, first the defaults source, then the repository,
   * and builds a new use case.
   */
  @Override public Object get() {
    WalletsAssetsUseCase walletsAssetsUseCase = walletsAssetsUseCaseProvider.get();
    AssetRepository assetsGateway = assetsGatewayProvider.get();
    return new GetAssetsUseCase(walletsAssetsUseCase, assetsGateway);
  }
}
