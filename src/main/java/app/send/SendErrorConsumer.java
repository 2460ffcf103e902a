/*
 * Handles a failed send: prints the stack trace, shows the error, then hides the loading
 * indicator, and tracks send_failed with the bundle from construction; the throwable is not
 * rethrown.
 */
package app.send;

import android.os.Bundle;
import io.reactivex.functions.Consumer;

public final class SendErrorConsumer<T> implements Consumer<Throwable> {
    public final TransferConfirmPresenter presenter;
    public final Bundle bundle;

    public SendErrorConsumer(TransferConfirmPresenter presenter, Bundle bundle) {
        this.presenter = presenter;
        this.bundle = bundle;
    }

    @Override
    public void accept(Throwable it) {
        it.printStackTrace();
        TxView txView = (TxView) this.presenter.getView();
        txView.showError();
        txView = (TxView) this.presenter.getView();
        txView.hideLoading();
        this.presenter.getAnalyticsTracker().track("send_failed", this.bundle);
    }
}
