/*
 * Error callback for the token sell chain: it calls hideLoading first so loading ends, then passes
 * the throwable to handleLoadError, which picks the message to show.
 */
package app.sell.flow;

public final class OrderErrorHandler<T> implements io.reactivex.functions.Consumer {
    public final SellOrderPresenter presenter;

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        ((FeeView) this.presenter.view).hideLoading();
        SellOrderPresenter sellOrderPresenter = this.presenter;
        r0.s.c.j.d(error, "error");
        SellOrderPresenter.handleLoadError(sellOrderPresenter, error);
    }

    public OrderErrorHandler(SellOrderPresenter sellOrderPresenter) {
        this.presenter = sellOrderPresenter;
    }
}
