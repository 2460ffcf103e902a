/*
 * Casts the Optional's value to BtcWallet and calls presenter.dispatchSend with it. An empty
 * Optional skips the send, and another type throws ClassCastException.
 */
package app.send;

import app.wallet.model3.BtcWallet;
import app.wallet.model2.Optional;

public final class LimitConsumer<T> implements io.reactivex.functions.Consumer {
    public final TransferConfirmPresenter presenter;

    @Override
    public void accept(Object o) {
        BtcWallet btcWallet = (BtcWallet) ((Optional) o).value;
        if (btcWallet != null) {
            presenter.dispatchSend(btcWallet);
        }
    }

    public LimitConsumer(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }
}
