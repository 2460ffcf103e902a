/*
 * Prints the Throwable's stack trace, then has the presenter's TxView show an error and hide
 * loading. Unlike the other failure handlers, it tracks no analytics event.
 */
package app.send;

import io.reactivex.functions.Consumer;

public final class SendErrorHandler<T> implements Consumer {
    public final TransferConfirmPresenter presenter;

    @Override
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
        ((TxView) presenter.view).showError();
        ((TxView) presenter.view).hideLoading();
    }

    public SendErrorHandler(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }
}
