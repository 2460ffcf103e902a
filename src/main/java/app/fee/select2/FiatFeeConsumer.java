/*
 * Shows the fiat value and fiat name of the level 2 fee's TotalFee as the fast total; the
 * unconverted amount is unused.
 */
package app.fee.select2;

import io.reactivex.functions.Consumer;

public final class FiatFeeConsumer<T> implements Consumer {
    public final FeePresenter presenter;

    @Override
    public void accept(Object obj) {
        FeePresenter.TotalFee totalFee = (FeePresenter.TotalFee) obj;
        presenter.presenter.showFastTotalFee(totalFee.feeInFiat, totalFee.fiatName);
    }

    public FiatFeeConsumer(FeePresenter presenter) {
        this.presenter = presenter;
    }
}
