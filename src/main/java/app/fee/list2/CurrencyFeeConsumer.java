package app.fee.list2;

import app.fee.gas2.GasFee;
import app.wallet.model2.FiatCurrency;
import r0.s.c.j;

/**
 * Converts and shows the fee again whenever either the selected currency or the fee changes.
 */
public final class CurrencyFeeConsumer<T> implements o0.b.d0.d {
    public final EthFeePresenter presenter;

    public CurrencyFeeConsumer(EthFeePresenter ethFeePresenter) {
        this.presenter = ethFeePresenter;
    }

    @Override
    public void c(Object value) {
        r0.g currencyAndAmount = (r0.g) value;
        EthFeePresenter ethFeePresenter = this.presenter;
        Object feeObject = currencyAndAmount.z;
        j.d(feeObject, "currencyAndAmount.second");
        GasFee gasFee = (GasFee) feeObject;
        Object currencyObject = currencyAndAmount.y;
        j.d(currencyObject, "currencyAndAmount.first");
        EthFeePresenter.convertAndShowFee(ethFeePresenter, gasFee, (FiatCurrency) currencyObject);
    }
}
