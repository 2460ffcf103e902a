/*
 * Exposes the explorer lookups as RxJava Singles. Each method wraps one of the Callable classes in
 * Single.fromCallable, so the name or URL is computed only when someone subscribes, on the
 * subscribing thread, and again on every subscription.
 */
package app.transfer;

import app.wallet.model2.Asset;

import io.reactivex.Single;

import r0.s.c.j;

public final class AssetExplorerLinks {

    /**
     * The name is chosen by asset family ordinal in AssetExplorerNameCallable. An unknown family
     * yields an empty string rather than an error.
     */
    public final Single<String> fetchExplorerName(Asset asset) {
        j.e(asset, "asset");
        AssetExplorerNameCallable callable = new AssetExplorerNameCallable(asset);
        Single<String> single = Single.fromCallable(callable);
        j.d(single, "Single.fromCallable {\n  …\"\n            }\n        }");
        return single;
    }

    /**
     * The host chosen here for each family matches the name that fetchExplorerName gives for the
     * same family.
     */
    public final Single<String> fetchTransactionUrl(Asset asset, String hash) {
        j.e(asset, "asset");
        j.e(hash, "hash");
        AssetTransactionUrlCallable callable = new AssetTransactionUrlCallable(asset, hash);
        Single<String> single = Single.fromCallable(callable);
        j.d(single, "Single.fromCallable {\n  …\"\n            }\n        }");
        return single;
    }

    /** The explorer link of a wallet transaction, for the transaction details screens. */
    public final Single<String> getBlockExplorerUrl(app.wallet.model2.Transaction transaction) {
        return Single.fromCallable(new TransactionUrlCallable<>(transaction));
    }
}
