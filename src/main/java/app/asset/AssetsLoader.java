package app.asset;

import java.util.List;

import io.reactivex.Single;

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
        Single assetsSingle;
        io.reactivex.Single singleList;
        List assets = (List) obj;
        j.e(assets, "assets");
        // An empty store always triggers a fetch, even when refresh is false; otherwise the stored
        // list is passed on unchanged.
        if (assets.isEmpty() || refresh) {
            // Pages of 1000 from offset 0; wallet defaults go ahead of the remote assets, and the
            // merged list goes to CacheAssets.
            assetsSingle = getAssetsUseCase.fetchAssetPage(0, 1000).map(new MergeRemoteAssets(this)).flatMap(new CacheAssets(this));
            j.d(assetsSingle, "loadAssets(limit = ASSET\u2026it).toSingleDefault(it) }");
        } else {
            singleList = io.reactivex.Single.just(assets);
            j.d(singleList, "Single.just(assets)");
            assetsSingle = singleList;
        }
        return assetsSingle;
    }
}
