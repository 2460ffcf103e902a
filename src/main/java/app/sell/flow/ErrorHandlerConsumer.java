/*
 * Stops the fee view's loading indicator when a sell-flow stream fails, then forwards the
 * throwable to the presenter's static load-error handler.
 */
package app.sell.flow;

import r0.s.c.j;

public final class ErrorHandlerConsumer<T> implements io.reactivex.functions.Consumer {
    public final SellOrderPresenter presenter;

    public ErrorHandlerConsumer(SellOrderPresenter sellOrderPresenter) {
        this.presenter = sellOrderPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // The untyped Consumer hands over an Object, which is cast back to Throwable.
        Throwable th = (Throwable) obj;
        ((FeeView) this.presenter.view).hideLoading();
        SellOrderPresenter sellOrderPresenter = this.presenter;
        j.d(th, "error");
        SellOrderPresenter.handleLoadError(sellOrderPresenter, th);
    }
}
