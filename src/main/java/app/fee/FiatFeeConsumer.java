/*
 * Shows the fiat part of a computed TotalFee through showFastTotalFee on the presenter's C; the
 * coin amount is not used.
 */
package app.fee;

public final class FiatFeeConsumer<T> implements io.reactivex.functions.Consumer {
    public final FeePresenter presenter;

    public FiatFeeConsumer(FeePresenter feePresenter) {
        this.presenter = feePresenter;
    }

    @Override
    public void accept(Object obj) {
        FeePresenter.TotalFee fee = (FeePresenter.TotalFee) obj;
        this.presenter.C.showFastTotalFee(fee.feeInFiat, fee.fiatName);
    }
}
