/*
 * Stores a loaded asset list through the repository of the owning AssetsLoader's use case. After
 * the save completes, it emits that same list.
 */
package app.asset;

import app.asset.repo.AssetRepository;

import java.util.List;

import r0.s.c.j;

public final class CacheAssets<T, R> implements o0.b.d0.j {
    public final AssetsLoader owner;

    public CacheAssets(AssetsLoader assetsLoader) {
        this.owner = assetsLoader;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        List list = (List) obj;
        j.e(list, "it");
        AssetRepository assetRepository = this.owner.getAssetsUseCase.assetsGateway;
        // If the save fails, the Single fails and no list is emitted.
        return assetRepository.saveAssetsToProfile(list).toSingleDefault(list);
    }
}
