/*
 * Ignores its input and yields a Single of WalletSuccess for the captured wallet, passing null and
 * 2 as the other constructor arguments.
 */
package app.wallet.eth;

import app.wallet.model3.EthWallet;
import app.wallet.result.ActionResult;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

public final class SyncTriggerMapper<T, R> implements Function {
    public final EthWallet $wallet;

    public SyncTriggerMapper(EthWallet ethWallet) {
        this.$wallet = ethWallet;
    }

    @Override
    public Object apply(Object o) {
        ActionResult.WalletSuccess result = new ActionResult.WalletSuccess(this.$wallet, null, 2);
        return new SingleJust<>(result);
    }
}
