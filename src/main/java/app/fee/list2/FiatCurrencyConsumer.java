/*
 * Handles the first fiat currency after a view attaches by converting whichever fee is current:
 * meldaNex at level 0 or selectedFee at level 1.
 */
package app.fee.list2;

import app.fee.gas2.GasFee;
import app.wallet.model2.FiatCurrency;
import r0.s.c.j;

public final class FiatCurrencyConsumer<T> implements io.reactivex.functions.Consumer {
    public final EthFeePresenter presenter;

    public FiatCurrencyConsumer(EthFeePresenter ethFeePresenter) {
        this.presenter = ethFeePresenter;
    }

    @Override
    public void accept(Object value) {
        FiatCurrency currency = (FiatCurrency) value;
        EthFeePresenter ethFeePresenter = this.presenter;
        GasFee gasFee;
        int selectedLevel = ethFeePresenter.selectedLevel;
        // Any other level converts nothing, and level 0 without an optimal fee does nothing
        // either.
        if (selectedLevel != 0) {
            if (selectedLevel == 1) {
                GasFee gasFee2 = ethFeePresenter.selectedFee;
                j.d(currency, "currency");
                EthFeePresenter.convertAndShowFee(ethFeePresenter, gasFee2, currency);
            }
        } else {
            gasFee = ethFeePresenter.meldaNex;
            if (gasFee != null) {
                j.d(currency, "currency");
                EthFeePresenter.convertAndShowFee(ethFeePresenter, gasFee, currency);
            }
        }
    }
}
