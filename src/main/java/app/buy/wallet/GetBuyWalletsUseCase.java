/*
 * Produces the buyable assets as a Single. It zips the repository's wallet ids with the first
 * asset list emitted by GetAssetsUseCase, and BuyWalletZipper combines the two lists.
 */
package app.buy.wallet;

import app.asset.repo.AssetRepository;
import app.analytics.AnalyticsTracker;
import app.buy.repository.WalletRepository;
import app.wallet.model2.Asset;
import java.util.List;

public final class GetBuyWalletsUseCase {
    public final WalletRepository buyGateway;
    public final AssetRepository assetGateway;

    public GetBuyWalletsUseCase(final WalletRepository buyGateway, final AssetRepository assetGateway) {
        r0.s.c.j.e(buyGateway, "buyGateway");
        r0.s.c.j.e(assetGateway, "assetGateway");
        this.buyGateway = buyGateway;
        this.assetGateway = assetGateway;
    }

    public final io.reactivex.Single<List<Asset>> getBuyWallets() {
        // A new GetAssetsUseCase is built on every call. firstOrError takes only the first emitted
        // list and fails if the stream completes empty. zip fails as soon as either source fails.
        io.reactivex.Single<List<Asset>> buyWallets = io.reactivex.Single.zip(buyGateway.getWalletIds(), new app.asset.GetAssetsUseCase(new app.asset.WalletsAssetsUseCase(), this.assetGateway).getAssets(false).firstOrError(), BuyWalletZipper.INSTANCE);
        r0.s.c.j.d(buyWallets, "Single.zip(\n            …)\n            }\n        )");
        return buyWallets;
    }
}
