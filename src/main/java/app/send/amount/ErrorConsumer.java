package app.send.amount;

import o0.b.d0.d;

public final class ErrorConsumer<T> implements d<Throwable> {
    public final SendAmountPresenter presenter;

    public ErrorConsumer(SendAmountPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every failure is shown as a network connection error, then loading is hidden.
     */
    @Override
    public void c(Throwable throwable) {
        throwable.printStackTrace();
        ((SendAmountView) presenter.C).showErrorNetworkConnection();
        ((SendAmountView) presenter.C).hideLoading();
    }
}
