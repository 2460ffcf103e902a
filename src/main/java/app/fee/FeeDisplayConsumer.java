/*
 * Receives a computed TotalFee and passes only its fiat amount and fiat name to
 * showRegularTotalFee on the presenter's C; feeInCurrency goes unused.
 */
package app.fee;

public final class FeeDisplayConsumer<T> implements io.reactivex.functions.Consumer {
    public final FeePresenter presenter;

    public FeeDisplayConsumer(FeePresenter feePresenter) {
        this.presenter = feePresenter;
    }

    @Override
    public void accept(Object obj) {
        FeePresenter.TotalFee fee = (FeePresenter.TotalFee) obj;
        this.presenter.C.showRegularTotalFee(fee.feeInFiat, fee.fiatName);
    }
}
