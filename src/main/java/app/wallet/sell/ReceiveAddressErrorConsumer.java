/*
 * Failure consumer for the address and payment chain: it prints the error, hides loading and shows
 * the payment-creation failure message.
 */
package app.wallet.sell;

public final class ReceiveAddressErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final SellPresenter presenter;

    public ReceiveAddressErrorConsumer(SellPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable it) {
        it.printStackTrace();
        presenter.view.hideLoading();
        presenter.view.showFailedToCreatePayment();
    }
}
