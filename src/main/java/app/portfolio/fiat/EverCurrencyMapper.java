/*
 * Last step of the EverWalletFlow chain, which EverPriceSource.invoke starts from the XDC rate. It
 * multiplies the rate Optional's price by the flow's amount and the currency's usdRate, then pairs
 * the result with the short name.
 */
package app.portfolio.fiat;

import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;
import app.wallet.model.chart.WalletUsdPrice;
import java.math.BigDecimal;
import kotlin.Pair;
import r0.s.c.j;

public final class EverCurrencyMapper<T, R> implements io.reactivex.functions.Function {

    public final EverWalletFlow walletFlow;
    public final Optional walletUsd;

    public EverCurrencyMapper(EverWalletFlow everWalletFlow, Optional optional) {
        this.walletFlow = everWalletFlow;
        this.walletUsd = optional;
    }

    @Override
    public final Object apply(Object o1) {
        FiatCurrency fiatCurrency = (FiatCurrency) o1;
        Pair<BigDecimal, String> result;
        j.e(fiatCurrency, "currency");
        Object obj = this.walletUsd.value;
        if (obj != null) {
            // Example: price 0.5, amount 8 and usdRate 1.25 give 4.0, then 5.000; BigDecimal keeps
            // every digit.
            BigDecimal multiply = ((WalletUsdPrice) obj).price.multiply(this.walletFlow.amount).multiply(fiatCurrency.usdRate);
            result = new Pair<>(multiply, fiatCurrency.shortName);
        } else {
            // With no price present, zero is returned in the chosen currency instead of an error.
            result = new Pair<>(BigDecimal.ZERO, fiatCurrency.shortName);
        }
        return result;
    }
}
