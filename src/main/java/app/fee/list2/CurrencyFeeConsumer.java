/*
 * Receives each (currency, fee) pair from the presenter's combined currency and fee stream and
 * hands both to EthFeePresenter.convertAndShowFee. A change to either the currency or the fee
 * therefore re-converts the fee into the current fiat currency.
 */
package app.fee.list2;

import app.fee.gas2.GasFee;
import app.wallet.model2.FiatCurrency;
import r0.s.c.j;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class CurrencyFeeConsumer<T> implements Consumer {
    public final EthFeePresenter presenter;

    public CurrencyFeeConsumer(EthFeePresenter ethFeePresenter) {
        this.presenter = ethFeePresenter;
    }

    @Override
    public void accept(Object value) {
        Pair currencyAndAmount = (Pair) value;
        EthFeePresenter ethFeePresenter = this.presenter;
        Object feeObject = currencyAndAmount.getSecond();
        j.d(feeObject, "currencyAndAmount.second");
        GasFee gasFee = (GasFee) feeObject;
        Object currencyObject = currencyAndAmount.getFirst();
        j.d(currencyObject, "currencyAndAmount.first");
        EthFeePresenter.convertAndShowFee(ethFeePresenter, gasFee, (FiatCurrency) currencyObject);
    }
}
