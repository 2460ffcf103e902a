/*
 * Unwraps the Optional emitted by the wallet sync and passes the EthWallet inside to
 * TxInfoPresenter.showTxInfo2 along with the owning presenter.
 */
package app.send.success;

import app.wallet.model2.Optional;
import app.wallet.model3.EthWallet;

public final class EthWalletConsumer<T> implements io.reactivex.functions.Consumer {
    public final app.send.success.TxInfoPresenter owner;

    @Override
    public void accept(final Object wallet) {
        final EthWallet it = (EthWallet) ((Optional) wallet).value;
        // An empty Optional is dropped, so the screen keeps whatever it already shows.
        if (it != null) {
            app.send.success.TxInfoPresenter.showTxInfo2(this.owner, it);
        }
    }

    public EthWalletConsumer(final app.send.success.TxInfoPresenter owner) {
        this.owner = owner;
    }
}
