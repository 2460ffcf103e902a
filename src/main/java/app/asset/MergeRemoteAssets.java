/*
 * Combines remote assets with the wallet defaults into one new list.
 */
package app.asset;

import app.wallet.model2.Asset;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public final class MergeRemoteAssets<T, R> implements o0.b.d0.j {
    public final AssetsLoader owner;

    public MergeRemoteAssets(AssetsLoader assetsLoader) {
        this.owner = assetsLoader;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        List<? extends Asset> list = (List) obj;
        j.e(list, "remoteAssets");
        ArrayList merged = new ArrayList();
        // The defaults go first and duplicates are not removed: 10 defaults plus 2250 remote
        // assets give 2260 entries.
        merged.addAll(this.owner.getAssetsUseCase.walletsAssetsUseCase.getDefaultAssets());
        merged.addAll(list);
        return merged;
    }
}
