package app.wallet.sell;

public final class ReceiveAddressErrorConsumer<T> implements o0.b.d0.d<Throwable> {
    public final SellPresenter presenter;

    public ReceiveAddressErrorConsumer(SellPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(Throwable it) {
        it.printStackTrace();
        presenter.view.hideLoading();
        presenter.view.showFailedToCreatePayment();
    }
}
