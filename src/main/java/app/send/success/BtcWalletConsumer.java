/*
 * Unwraps the Optional emitted by a Flowable subscription and passes the BtcWallet inside to
 * TxInfoPresenter.showTxInfo2 along with the owning presenter.
 */
package app.send.success;

import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;

public final class BtcWalletConsumer<T> implements io.reactivex.functions.Consumer {
    public final app.send.success.TxInfoPresenter owner;

    @Override
    public void accept(final Object optionalWallet) {
        final BtcWallet it = (BtcWallet) ((Optional) optionalWallet).value;
        // An empty Optional is dropped, so nothing is shown for it.
        if (it != null) {
            app.send.success.TxInfoPresenter.showTxInfo2(this.owner, it);
        }
    }

    public BtcWalletConsumer(final app.send.success.TxInfoPresenter owner) {
        this.owner = owner;
    }
}
