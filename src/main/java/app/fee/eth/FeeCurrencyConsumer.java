/*
 * Handles the single currency read on attach and shows the fiat value of the fee for the selected
 * level.
 */
package app.fee.eth;

import app.fee.eth2.EthFee;
import app.wallet.model2.FiatCurrency;

public final class FeeCurrencyConsumer<T> implements io.reactivex.functions.Consumer<FiatCurrency> {
    public final EthFeePresenter presenter;

    public FeeCurrencyConsumer(EthFeePresenter ethFeePresenter) {
        this.presenter = ethFeePresenter;
    }

    @Override
    public void accept(FiatCurrency fiatCurrency) {
        EthFee ethFee;
        // Level 0 uses the optimal fee and does nothing when there is none. Level 1 uses
        // customFee, which the constructor always sets. Any other level shows nothing.
        switch (this.presenter.selectedLevel) {
            case 0:
                ethFee = this.presenter.meldaNex;
                if (ethFee != null) {
                    EthFeePresenter.showFiatFee(this.presenter, ethFee, fiatCurrency);
                    return;
                }
                return;
            case 1:
                ethFee = this.presenter.customFee;
                EthFeePresenter.showFiatFee(this.presenter, ethFee, fiatCurrency);
                return;
            default:
                return;
        }
    }
}
