/*
 * Unwraps an optional Ethereum wallet and hands it to the presenter's dispatchSend; an empty
 * optional is ignored, so no send starts and the view is left unchanged.
 */
package app.send;

import app.wallet.model2.Optional;
import app.wallet.model3.EthWallet;
import io.reactivex.functions.Consumer;

public final class EthTxConsumer<T> implements Consumer<Optional<? extends EthWallet>> {
    public final TransferConfirmPresenter presenter;

    public EthTxConsumer(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Optional<? extends EthWallet> optional) {
        EthWallet ethTx = optional.getValue();
        if (ethTx != null) {
            this.presenter.dispatchSend(ethTx);
        }
    }
}
