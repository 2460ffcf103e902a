/*
 * Success callback for the token sell chain: takes the emitted hash, shows the success screen with
 * the presenter's current transactionInfo, then calls hideLoading.
 */
package app.sell.flow;

public final class HashResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final SellOrderPresenter presenter;

    @Override
    public void accept(Object obj) {
        String hash = (String) obj;
        r0.s.c.j.d(hash, "hash");
        ((FeeView) this.presenter.view).showSuccessView(this.presenter.transactionInfo, hash);
        ((FeeView) this.presenter.view).hideLoading();
    }

    public HashResultConsumer(SellOrderPresenter sellOrderPresenter) {
        this.presenter = sellOrderPresenter;
    }
}
