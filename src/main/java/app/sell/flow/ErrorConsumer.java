/*
 * Rx error callback for the sell flow: it hides the fee view's loading indicator, then passes the
 * throwable to the presenter's load-error handler.
 */
package app.sell.flow;

import r0.s.c.j;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final SellOrderPresenter presenter;

    public ErrorConsumer(SellOrderPresenter sellOrderPresenter) {
        this.presenter = sellOrderPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // The Consumer is raw, so the value arrives as an Object.
        Throwable th = (Throwable) obj;
        ((FeeView) this.presenter.view).hideLoading();
        SellOrderPresenter sellOrderPresenter = this.presenter;
        j.d(th, "error");
        SellOrderPresenter.handleLoadError(sellOrderPresenter, th);
    }
}
