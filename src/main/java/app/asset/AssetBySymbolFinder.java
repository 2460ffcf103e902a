/*
 * Finds one asset in an emitted list of assets by its symbol, using j.a to test each asset's
 * shortName against the symbol given at construction, and wraps the result in Optional.
 */
package app.asset;

import app.wallet.model2.Asset;
import app.wallet.model2.Optional;

import java.util.Iterator;
import java.util.List;

import r0.s.c.j;

public final class AssetBySymbolFinder<T, R> implements o0.b.d0.j {
    public final String symbol;

    public AssetBySymbolFinder(String str) {
        this.symbol = str;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        Object obj2;
        List<Asset> list = (List) obj;
        j.e(list, "assets");
        Iterator<Asset> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                // This branch runs on an empty list or when nothing matches, so the Optional then
                // wraps null. Otherwise the scan stops at the first match, and a later asset with
                // the same symbol is never returned.
                obj2 = null;
                break;
            }
            obj2 = it.next();
            if (j.a(((Asset) obj2).shortName, this.symbol)) {
                break;
            }
        }
        return new Optional(obj2);
    }
}
