/*
 * Computes the DOGE conversion result: the rate Optional comes from construction, the currency
 * from apply, and the amount from the converter ref; it returns the value in that currency with
 * the currency's short name.
 */
package app.portfolio.fiat;

import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;
import app.wallet.model.chart.WalletUsdPrice;
import java.math.BigDecimal;
import kotlin.Pair;
import r0.s.c.j;

public final class DogeWalletMapper<T, R> implements io.reactivex.functions.Function {

    public final DogeConverter.DogeConverterRef converter;
    public final Optional walletUsd;

    public DogeWalletMapper(DogeConverter.DogeConverterRef dogeConverterRef, Optional optional) {
        this.converter = dogeConverterRef;
        this.walletUsd = optional;
    }

    @Override
    public final Object apply(Object o1) {
        FiatCurrency fiatCurrency = (FiatCurrency) o1;
        Pair<BigDecimal, String> result;
        j.e(fiatCurrency, "currency");
        Object obj = this.walletUsd.value;
        if (obj != null) {
            // Example: price 0.2, amount 100 and usdRate 3 give 20.0, then 60.0; the scale grows
            // with each factor and nothing is rounded.
            BigDecimal multiply = ((WalletUsdPrice) obj).price.multiply(this.converter.dogeValue).multiply(fiatCurrency.usdRate);
            result = new Pair<>(multiply, fiatCurrency.shortName);
        } else {
            // A missing price yields zero with scale 0, which a caller can tell apart by scale
            // from a computed zero such as 0.00.
            result = new Pair<>(BigDecimal.ZERO, fiatCurrency.shortName);
        }
        return result;
    }
}
