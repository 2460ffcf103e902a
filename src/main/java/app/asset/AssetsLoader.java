package app.asset;

import java.util.List;

import o0.b.e0.e.f.l;
import o0.b.w;

import r0.s.c.j;

/**
 * Returns the stored assets as they are, or fetches the remote ones, merges them with the
 * wallet defaults and stores them when nothing is stored or a refresh is asked for.
 */
public final class AssetsLoader implements o0.b.d0.j {
    public final GetAssetsUseCase getAssetsUseCase;
    public final boolean refresh;

    public AssetsLoader(GetAssetsUseCase getAssetsUseCase, boolean refresh) {
        this.getAssetsUseCase = getAssetsUseCase;
        this.refresh = refresh;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        w assetsSingle;
        l singleList;
        List assets = (List) obj;
        j.e(assets, "assets");
        // An empty store always triggers a fetch, even when refresh is false; otherwise the stored
        // list is passed on unchanged.
        if (assets.isEmpty() || refresh) {
            // Pages of 1000 from offset 0; wallet defaults go ahead of the remote assets, and the
            // merged list goes to CacheAssets.
            assetsSingle = getAssetsUseCase.fetchAssetPage(0, 1000).j(new MergeRemoteAssets(this)).g(new CacheAssets(this));
            j.d(assetsSingle, "loadAssets(limit = ASSET\u2026it).toSingleDefault(it) }");
        } else {
            singleList = new l(assets);
            j.d(singleList, "Single.just(assets)");
            assetsSingle = singleList;
        }
        return assetsSingle;
    }
}
