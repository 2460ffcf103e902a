/*
 * Final subscriber of the presenter's fee chain. It formats the TotalFee's crypto and fiat amounts
 * with AppExtensionsKt helpers and passes them, with the fiat name, to the presenter's view.
 */
package app.meldanex;

import app.analytics.AppExtensionsKt;

import io.reactivex.functions.Consumer;

public final class FeeTotalConsumer<T> implements Consumer {
    public final FeeListPresenter this$0;

    public FeeTotalConsumer(FeeListPresenter feeListPresenter) {
        this.this$0 = feeListPresenter;
    }

    @Override
    public void accept(Object obj) {
        FeeListPresenter.TotalFee totalFee2 = (FeeListPresenter.TotalFee) obj;
        this.this$0.view.showMeldaNexPrice(AppExtensionsKt.formatCryptoAmount(totalFee2.feeInCurrency, 4, false, 0, 6), AppExtensionsKt.formatFiatAmount(totalFee2.feeInFiat, 0, false, 3), totalFee2.fiatName);
    }
}
