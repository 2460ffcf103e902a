/*
 * Unwraps an optional XDC wallet and hands it to the presenter's dispatchSend; an empty optional
 * is ignored, so no send starts and the view is left unchanged.
 */
package app.send;

import app.wallet.model2.Optional;
import app.wallet.model3.XdcWallet;
import io.reactivex.functions.Consumer;

public final class XdcTxConsumer<T> implements Consumer<Optional<? extends XdcWallet>> {
    public final TransferConfirmPresenter presenter;

    public XdcTxConsumer(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Optional<? extends XdcWallet> optional) {
        XdcWallet xdcTx = optional.getValue();
        if (xdcTx != null) {
            this.presenter.dispatchSend(xdcTx);
        }
    }
}
