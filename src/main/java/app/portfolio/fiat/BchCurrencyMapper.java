/*
 * Last step of the BchWalletFlow chain. Given the selected fiat currency, it multiplies the
 * wallet's USD price by the flow's amount and the currency's usdRate, then pairs the product with
 * the short name.
 */
package app.portfolio.fiat;

import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;
import app.wallet.model.chart.WalletUsdPrice;
import java.math.BigDecimal;
import kotlin.Pair;
import r0.s.c.j;

public final class BchCurrencyMapper<T, R> implements io.reactivex.functions.Function {

    public final BchWalletFlow walletFlow;
    public final Optional walletUsd;

    public BchCurrencyMapper(BchWalletFlow bchWalletFlow, Optional optional) {
        this.walletFlow = bchWalletFlow;
        this.walletUsd = optional;
    }

    @Override
    public final Object apply(Object o1) {
        FiatCurrency fiatCurrency = (FiatCurrency) o1;
        Pair<BigDecimal, String> result;
        j.e(fiatCurrency, "currency");
        Object obj = this.walletUsd.value;
        if (obj != null) {
            // multiply never rounds, so the scale is the sum of the scales: price 2.5 times amount
            // 4 gives 10.0, and times usdRate 0.9 gives 9.00.
            BigDecimal multiply = ((WalletUsdPrice) obj).price.multiply(this.walletFlow.amount).multiply(fiatCurrency.usdRate);
            result = new Pair<>(multiply, fiatCurrency.shortName);
        } else {
            // A missing price gives a zero with scale 0 rather than an error.
            result = new Pair<>(BigDecimal.ZERO, fiatCurrency.shortName);
        }
        return result;
    }
}
