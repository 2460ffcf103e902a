package app.fee;

/**
 * Shows only the fast level's total, as fiat value and currency name.
 */
public final class FiatFeeConsumer<T> implements o0.b.d0.d {
    public final FeePresenter presenter;

    public FiatFeeConsumer(FeePresenter feePresenter) {
        this.presenter = feePresenter;
    }

    @Override
    public void c(Object obj) {
        FeePresenter.TotalFee fee = (FeePresenter.TotalFee) obj;
        this.presenter.C.showFastTotalFee(fee.feeInFiat, fee.fiatName);
    }
}
