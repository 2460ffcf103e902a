package app.transfer;

import app.wallet.model2.Asset;

import o0.b.w;

import r0.s.c.j;

/**
 * These methods only wrap the lookups. The name and the link are worked out in the callables' call
 * methods, so nothing is read from the asset here.
 */
public final class AssetExplorerLinks {

    public final w<String> fetchExplorerName(Asset asset) {
        j.e(asset, "asset");
        AssetExplorerNameCallable callable = new AssetExplorerNameCallable(asset);
        w<String> single = new o0.b.e0.e.f.i<>(callable);
        j.d(single, "Single.fromCallable {\n  …\"\n            }\n        }");
        return single;
    }

    public final w<String> fetchTransactionUrl(Asset asset, String hash) {
        j.e(asset, "asset");
        j.e(hash, "hash");
        AssetTransactionUrlCallable callable = new AssetTransactionUrlCallable(asset, hash);
        w<String> single = new o0.b.e0.e.f.i<>(callable);
        j.d(single, "Single.fromCallable {\n  …\"\n            }\n        }");
        return single;
    }
}
