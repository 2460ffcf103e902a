/*
 * Shows the fiat value and fiat name of the level 1 fee's TotalFee as the regular total; the
 * unconverted amount is unused.
 */
package app.fee.select2;

import io.reactivex.functions.Consumer;

public final class FeeInfoConsumer<T> implements Consumer {
    public final FeePresenter presenter;

    @Override
    public void accept(Object obj) {
        FeePresenter.TotalFee totalFee = (FeePresenter.TotalFee) obj;
        presenter.presenter.showRegularTotalFee(totalFee.feeInFiat, totalFee.fiatName);
    }

    public FeeInfoConsumer(FeePresenter presenter) {
        this.presenter = presenter;
    }
}
