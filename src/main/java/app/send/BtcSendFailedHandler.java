/*
 * On a failed send, prints the Throwable's stack trace and makes the presenter's TxView show an
 * error and hide loading. It then tracks send_failed with the bundle given at construction.
 */
package app.send;

import android.os.Bundle;
import io.reactivex.functions.Consumer;

public final class BtcSendFailedHandler<T> implements Consumer {

    public final TransferConfirmPresenter presenter;
    public final Bundle bundle;

    @Override
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
        ((TxView) presenter.view).showError();
        ((TxView) presenter.view).hideLoading();
        presenter.getAnalytics().track("send_failed", bundle);
    }

    public BtcSendFailedHandler(TransferConfirmPresenter presenter, Bundle bundle) {
        this.presenter = presenter;
        this.bundle = bundle;
    }
}
