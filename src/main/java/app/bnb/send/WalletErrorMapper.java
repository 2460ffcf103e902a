/*
 * Recovery function for a wallet sync that converts an error into a successful WalletFailure for
 * the wallet given at construction, so the resulting Single emits a failure result instead of an
 * error.
 */
package app.bnb.send;

import java.util.List;

import app.wallet.model3.BnbWallet;
import app.wallet.result.ActionResult.WalletFailure;
import io.reactivex.Single;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WalletErrorMapper<T, R> implements Function<Throwable, Single<WalletFailure>> {
    public final BnbWallet wallet;

    @Override
    public Single<WalletFailure> apply(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        // report the first of several merged errors
        if (th instanceof CompositeException) {
            List<Throwable> exceptions = ((CompositeException) th).getExceptions();
            Intrinsics.checkNotNullExpressionValue(exceptions, "it.exceptions");
            // mergeDelayError bundles several failures into a CompositeException; only the first
            // in its list is kept and the rest are dropped.
            th = CollectionsKt.first(exceptions);
        }
        BnbWallet wallet = this.wallet;
        Intrinsics.checkNotNullExpressionValue(th, "error");
        return Single.just(new WalletFailure(wallet, th));
    }

    public WalletErrorMapper(BnbWallet bnbWallet) {
        this.wallet = bnbWallet;
    }
}
