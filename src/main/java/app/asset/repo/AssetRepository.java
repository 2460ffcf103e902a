/*
 * Declares three asset operations: a local search stream, a paged remote fetch, and a save of
 * chosen assets into the stored profile.
 */
package app.asset.repo;

import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface AssetRepository {
    /**
     * The implementation forwards a null CoinType or AccountType to the DAO as a null code.
     */
    Flowable<List<Asset>> searchAssets(String searchQuery, CoinType coinType, AccountType accountType);

    // every asset, as the exchange gateway asks for them
    default Flowable<List<Asset>> searchAssets() { return searchAssets(null, null, null); }

    /**
     * skip and limit page the remote list; the implementation requires non-null search, family and
     * category.
     */
    Single<List<Asset>> fetchAssets(int skip, int limit, String searchQuery, CoinType family, AccountType category);

    io.reactivex.Completable saveAssetsToProfile(List<Asset> assets);
}
