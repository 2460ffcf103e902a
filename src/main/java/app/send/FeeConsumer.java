/*
 * Reads the Optional's value as a BnbWallet and hands it to presenter.dispatchSend only when
 * present. A wrong type throws ClassCastException.
 */
package app.send;

import app.wallet.model3.BnbWallet;
import app.wallet.model2.Optional;

public final class FeeConsumer<T> implements io.reactivex.functions.Consumer {

    public final TransferConfirmPresenter presenter;

    @Override
    public void accept(Object o) {
        BnbWallet bnbWallet = (BnbWallet) ((Optional) o).value;
        if (bnbWallet != null) {
            presenter.dispatchSend(bnbWallet);
        }
    }

    public FeeConsumer(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }
}
