package app.asset;

import app.asset.repo.AssetRepository;
import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.analytics.AppExtensionsKt;
import app.wallet.model2.Asset;

import java.util.List;
import java.util.Objects;

import o0.b.e0.b.a.k;
import o0.b.e0.b.b_2;
import o0.b.e0.e.b.b0;
import o0.b.e0.e.b.q;
import o0.b.e0.e.f.l;
import o0.b.g;
import o0.b.w;

import r0.s.c.j;

public final class GetAssetsUseCase {
  /**
   * Default-argument helper: when bit 0 of mask is set, refresh is replaced by false.
   */
  public static g getAssetsDefault(GetAssetsUseCase getAssetsUseCase, boolean refresh, int mask) {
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

  public final g<List<Asset>> getAssets(final boolean refresh) {
    g assetsFlow =
        AppExtensionsKt.getAssetsWithDefaults(assetsGateway, null, null, null, 7, null);

    // refresh is captured per call, so each getAssets call gets its own loader.
    o0.b.d0.j selector = new AssetsLoader(this, refresh);

    Objects.requireNonNull(assetsFlow);
    // Integer.MAX_VALUE is given as maxConcurrency, so no limit is set on concurrent loads.
    b_2.a(Integer.MAX_VALUE, "maxConcurrency");
    q flatMapped = new q(assetsFlow, selector, false, Integer.MAX_VALUE);


    // A new default list is built on every call.
    List list = walletsAssetsUseCase.getDefaultAssets();

    k defaultsSource = new k(list);
    // The combined stream is sorted by SortAssetsMapper, which orders by the EOS token flag.
    g sorted = new b0(flatMapped, defaultsSource).p(SortAssetsMapper.instance);
    j.d(sorted, "assetsGateway.getAssets(\u2026amilyType.EOS }\n        }");
    return sorted;
  }

  
  /**
   * limit must be above 0; with 0 every page would count as full. Example: pages of 1000, 1000 and
   * 500 items fetch offsets 0, 1000 and 2000.
   */
  public final w<List<Asset>> fetchAssetPage(final int offset, final int limit) {
    w result = assetsGateway.fetchAssets(offset, limit, "",
        CoinType.UNKNOWN, AccountType.TOKEN).g(new o0.b.d0.j() {
      @Override // o0.b.d0.j
      public Object apply(Object obj) {
        w pageSingle;
        l singleList;
        List assets = (List) obj;
        j.e(assets, "assets");
        // A full page may not be the last one, so the next page is fetched. An exactly full last
        // page costs one more fetch.
        if (assets.size() >= limit) {
          int nextOffset = offset + limit;
          // Keeps page order: this page's assets come before those of later pages.
          pageSingle = w.x(new l(assets),
              GetAssetsUseCase.this.fetchAssetPage(nextOffset,limit),
              MergeAssetLists.instance);
          j.d(pageSingle, "Single.zip(\n            \u2026      }\n                )");
        } else {
          singleList = new l(assets);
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
