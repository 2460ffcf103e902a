/*
 * Forwards the value of an Optional to presenter.dispatchSend as an EosWallet when it is not null.
 * A value of another type fails with ClassCastException before the send.
 */
package app.send;

import app.wallet.model3.EosWallet;
import app.wallet.model2.Optional;

public final class FeatureConsumer<T> implements io.reactivex.functions.Consumer {

    public final TransferConfirmPresenter presenter;

    @Override
    public void accept(Object o) {
        EosWallet eosWallet = (EosWallet) ((Optional) o).value;
        if (eosWallet != null) {
            presenter.dispatchSend(eosWallet);
        }
    }

    public FeatureConsumer(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }
}
