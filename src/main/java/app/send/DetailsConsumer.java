/*
 * Takes an Optional and passes its value to presenter.dispatchSend as a BchWallet. An empty value
 * does nothing, and a value of another type throws ClassCastException.
 */
package app.send;

import app.wallet.model3.BchWallet;
import app.wallet.model2.Optional;

public final class DetailsConsumer<T> implements io.reactivex.functions.Consumer {

    public final TransferConfirmPresenter presenter;

    @Override
    public void accept(Object o) {
        BchWallet bchWallet = (BchWallet) ((Optional) o).value;
        if (bchWallet != null) {
            presenter.dispatchSend(bchWallet);
        }
    }

    public DetailsConsumer(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }
}
