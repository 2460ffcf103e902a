/*
 * Error handler for the send-limit check in confirm: it prints the stack trace, shows the
 * network-connection error and hides the loading indicator, leaving pendingConfirmation and
 * notAvailable as they were.
 */
package app.send.amount;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final SendAmountPresenter presenter;

    public ErrorConsumer(SendAmountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        ((SendAmountView) presenter.C).showErrorNetworkConnection();
        ((SendAmountView) presenter.C).hideLoading();
    }
}
