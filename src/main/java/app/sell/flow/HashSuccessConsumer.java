/*
 * On a successful sell, the emitted transaction hash and the presenter's transaction info go to
 * the fee view's success screen, and loading is then hidden.
 */
package app.sell.flow;

import r0.s.c.j;

public final class HashSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final SellOrderPresenter presenter;

    public HashSuccessConsumer(SellOrderPresenter sellOrderPresenter) {
        this.presenter = sellOrderPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // The raw Consumer delivers the hash as an Object.
        String str = (String) obj;
        j.d(str, "hash");
        ((FeeView) this.presenter.view).showSuccessView(this.presenter.transactionInfo, str);
        ((FeeView) this.presenter.view).hideLoading();
    }
}
