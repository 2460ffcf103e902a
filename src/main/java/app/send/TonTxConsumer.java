/*
 * Unwraps an optional TON wallet and hands it to the presenter's dispatchSend; an empty optional
 * is ignored, so no send starts and the view is left unchanged.
 */
package app.send;

import app.wallet.model2.Optional;
import app.wallet.model3.TonWallet;
import io.reactivex.functions.Consumer;

public final class TonTxConsumer<T> implements Consumer<Optional<? extends TonWallet>> {
    public final TransferConfirmPresenter presenter;

    public TonTxConsumer(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Optional<? extends TonWallet> optional) {
        TonWallet tonTx = optional.getValue();
        if (tonTx != null) {
            this.presenter.dispatchSend(tonTx);
        }
    }
}
