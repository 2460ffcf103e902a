/*
 * Failure consumer for an exchange between two fixed assets. It prints the stack trace, hides
 * progress and shows the error as the plain handlers do, then sends an exchange_failure event to
 * the presenter's analytics tracker.
 */
package app.exchange;

import android.os.Bundle;
import app.wallet.model3.Coin;

public final class ExchangeFailureReporter<T> implements io.reactivex.functions.Consumer {
    public final ExchangePresenter viewModel;
    public final Coin fromAsset;
    public final Coin toAsset;

    public ExchangeFailureReporter(ExchangePresenter exchangePresenter, Coin coin, Coin coin2) {
        this.viewModel = exchangePresenter;
        this.fromAsset = coin;
        this.toAsset = coin2;
    }

    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
        ((ExchangeView) this.viewModel.view).hideProgress();
        ((ExchangeView) this.viewModel.view).showError();
        // The event bundle carries both short names, under the keys from and to.
        Bundle bundle = new Bundle();
        bundle.putString("from", this.fromAsset.getShortName());
        bundle.putString("to", this.toAsset.getShortName());
        this.viewModel.getAnalyticsTracker().track("exchange_failure", bundle);
    }
}
