/*
 * Builds the asset list stream. It reads the stored lists from the repository, and AssetsLoader
 * decides for each list whether to use it or to load remote pages through fetchAssetPage. Remote
 * pages are merged with the wallet defaults and stored. Errors are replaced by the defaults, and
 * every list is sorted before callers see it.
 */
package app.asset;

import app.asset.repo.AssetRepository;
import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.analytics.AppExtensionsKt;
import app.wallet.model2.Asset;

import java.util.List;
import java.util.Objects;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Flowable;
import io.reactivex.Single;

import r0.s.c.j;

public final class GetAssetsUseCase {
  public static Flowable getAssetsDefault(GetAssetsUseCase getAssetsUseCase, boolean refresh, int mask) {
    // When the lowest bit of mask is set, the passed refresh is ignored: mask 1 with refresh true
    // still calls getAssets(false).
    if ((mask & 1) != 0) {
      refresh = false;
    }
    return getAssetsUseCase.getAssets(refresh);
  }

  public final WalletsAssetsUseCase walletsAssetsUseCase;
  public final AssetRepository assetsGateway;

  public GetAssetsUseCase(WalletsAssetsUseCase getWalletsAssetsUseCase,
      AssetRepository assetsGateway) {
    j.e(getWalletsAssetsUseCase, "getWalletsAssetsUseCase");
    j.e(assetsGateway, "assetsGateway");
    this.walletsAssetsUseCase = getWalletsAssetsUseCase;
    this.assetsGateway = assetsGateway;
  }

  public final Flowable<List<Asset>> getAssets(final boolean refresh) {
    Flowable assetsFlow =
        assetsGateway.searchAssets(null, null, null);

    o0.b.d0.j selector = new AssetsLoader(this, refresh);

    Objects.requireNonNull(assetsFlow);
    ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
    // Each stored list maps to a Single from AssetsLoader, with no limit on how many run at once.
    // The concurrency check above always passes because Integer.MAX_VALUE is positive.
    Flowable flatMapped = assetsFlow.flatMapSingle(selector, false, Integer.MAX_VALUE);


    List list = walletsAssetsUseCase.getDefaultAssets();

    // The default list is built once, when getAssets is called. After an error the stream emits
    // that list and then completes, so later stored changes are no longer seen.
    Flowable sorted = flatMapped.onErrorReturn(Functions.justFunction(list)).map(SortAssetsMapper.instance);
    j.d(sorted, "assetsGateway.getAssets(\u2026amilyType.EOS }\n        }");
    return sorted;
  }

  
  public final Single<List<Asset>> fetchAssetPage(final int offset, final int limit) {
    // Loads pages with fixed filter arguments. Each request for the next page is only made once
    // the previous page has arrived, inside flatMap.
    Single result = assetsGateway.fetchAssets(offset, limit, "",
        CoinType.UNKNOWN, AccountType.TOKEN).flatMap(new io.reactivex.functions.Function() {
      @Override // o0.b.d0.j
      public Object apply(Object obj) {
        Single pageSingle;
        io.reactivex.Single singleList;
        List assets = (List) obj;
        j.e(assets, "assets");
        // A full page means more may follow. With a limit of 1000, pages of 1000, 1000 and 250 are
        // requested at offsets 0, 1000 and 2000, giving 2250 assets. If the last page is exactly
        // full, one more request is made.
        if (assets.size() >= limit) {
          int nextOffset = offset + limit;
          pageSingle = Single.zip(io.reactivex.Single.just(assets),
              GetAssetsUseCase.this.fetchAssetPage(nextOffset,limit),
              MergeAssetLists.instance);
          j.d(pageSingle, "Single.zip(\n            \u2026      }\n                )");
        } else {
          singleList = io.reactivex.Single.just(assets);
          j.d(singleList, "Single.just(assets)");
          pageSingle = singleList;
        }
        return pageSingle;
      }
    });
    j.d(result, "assetsGateway.fetchAsset\u2026)\n            }\n        }");
    return result;
  }

}
