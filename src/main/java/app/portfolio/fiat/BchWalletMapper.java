/*
 * Computes a BCH amount's fiat value for BchConverter. It combines the rate Optional captured at
 * construction, the amount read back through the converter's ref, and the currency passed to apply
 * into price × amount × usdRate, paired with the currency's short name.
 */
package app.portfolio.fiat;

import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;
import app.wallet.model.chart.WalletUsdPrice;
import java.math.BigDecimal;
import kotlin.Pair;
import r0.s.c.j;

public final class BchWalletMapper<T, R> implements io.reactivex.functions.Function {

    public final BchConverter.BchConverterRef converter;
    public final Optional walletUsd;

    public BchWalletMapper(BchConverter.BchConverterRef bchConverterRef, Optional optional) {
        this.converter = bchConverterRef;
        this.walletUsd = optional;
    }

    @Override
    public final Object apply(Object o1) {
        FiatCurrency fiatCurrency = (FiatCurrency) o1;
        Pair<BigDecimal, String> result;
        j.e(fiatCurrency, "currency");
        Object obj = this.walletUsd.value;
        if (obj != null) {
            // Example: price 3, amount 0.5 and usdRate 2.00 give 1.5, then 3.000; no rounding or
            // scale change is applied.
            BigDecimal multiply = ((WalletUsdPrice) obj).price.multiply(this.converter.bchValue).multiply(fiatCurrency.usdRate);
            result = new Pair<>(multiply, fiatCurrency.shortName);
        } else {
            // No USD price for the wallet yet
            result = new Pair<>(BigDecimal.ZERO, fiatCurrency.shortName);
        }
        return result;
    }
}
