/*
 * Unwraps an Optional and forwards a present BtcvWallet to presenter.dispatchSend. A null value is
 * skipped, and a non-BtcvWallet value throws ClassCastException.
 */
package app.send;

import app.wallet.model3.BtcvWallet;
import app.wallet.model2.Optional;

public final class EstimateConsumer<T> implements io.reactivex.functions.Consumer {
    public final TransferConfirmPresenter presenter;

    @Override
    public void accept(Object o) {
        BtcvWallet btcvWallet = (BtcvWallet) ((Optional) o).value;
        if (btcvWallet != null) {
            presenter.dispatchSend(btcvWallet);
        }
    }

    public EstimateConsumer(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }
}
