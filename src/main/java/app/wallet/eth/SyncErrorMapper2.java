/*
 * Turns a sync error for one wallet into a Single that succeeds with a WalletFailure, so that
 * wallet's error is reported as a value instead of ending the stream.
 */
package app.wallet.eth;

import app.wallet.model3.EthWallet;
import app.wallet.result.ActionResult;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

import java.util.List;

public final class SyncErrorMapper2<T, R> implements Function {
    public final EthWallet $wallet;

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        // A CompositeException is first unpacked to its list of causes before wrapping; any other
        // error is wrapped unchanged.
        if (it instanceof CompositeException) {
            List<Throwable> exceptions = ((CompositeException) it).getExceptions();
            it = r0.n.g.j(exceptions);
        }

        ActionResult.WalletFailure it2 = new ActionResult.WalletFailure(this.$wallet, it);
        return new SingleJust<>(it2);
    }

    public SyncErrorMapper2(EthWallet ethWallet) {
        this.$wallet = ethWallet;
    }
}
