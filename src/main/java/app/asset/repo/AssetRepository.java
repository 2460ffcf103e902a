package app.asset.repo;

import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;

import java.util.List;

import o0.b.g;
import o0.b.w;

public interface AssetRepository {
    g<List<Asset>> searchAssets(String searchQuery, CoinType coinType, AccountType accountType);

    /**
     * skip and limit page through remote results. The query, family and category are all required.
     */
    w<List<Asset>> fetchAssets(int skip, int limit, String searchQuery, CoinType family, AccountType category);

    o0.b.b_2 saveAssetsToProfile(List<Asset> assets);
}
