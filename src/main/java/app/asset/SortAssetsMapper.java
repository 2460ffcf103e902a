/*
 * Sorts each emitted asset list with AssetComparator through sortedWith, which returns a new list
 * and leaves the input as it is. The shared instance holds no state.
 */
package app.asset;

import app.wallet.model2.Asset;

import java.util.List;

import r0.s.c.j;

public final class SortAssetsMapper<T, R> implements o0.b.d0.j {
    public static final SortAssetsMapper instance = new SortAssetsMapper();

    @Override // o0.b.d0.j
    public final Object apply(Object obj) {
        List<Asset> list = (List) obj;
        j.e(list, "assets");
        return kotlin.collections.CollectionsKt.sortedWith(list, new AssetComparator());
    }
}
