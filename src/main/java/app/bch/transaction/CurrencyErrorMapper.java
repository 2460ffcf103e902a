/*
 * Turns a stream error into a WalletFailure for the given wallet and emits it as a normal single
 * value, so the stream continues instead of failing. A CompositeException is reduced to its first
 * inner exception, so any further causes are dropped from the failure.
 */
package app.bch.transaction;

import app.wallet.model3.BchWallet;
import app.wallet.result.ActionResult;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CurrencyErrorMapper implements Function<Throwable, SingleSource<ActionResult.WalletFailure>> {
    public final BchWallet currency;

    @Override
    public SingleSource<ActionResult.WalletFailure> apply(Throwable error) {
        if (error instanceof CompositeException) {
            List<Throwable> exceptions = ((CompositeException) error).getExceptions();
            error = CollectionsKt.first(exceptions);
        }
        ActionResult.WalletFailure failure = new ActionResult.WalletFailure(currency, error);
        return new SingleJust<>(failure);
    }

    public CurrencyErrorMapper(BchWallet currency) {
        this.currency = currency;
    }
}
