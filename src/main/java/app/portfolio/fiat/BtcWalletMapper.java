/*
 * Final BTC mapping step: with the captured rate Optional and the currency handed in by map, it
 * returns price × amount × usdRate together with the currency's short name.
 */
package app.portfolio.fiat;

import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;
import app.wallet.model.chart.WalletUsdPrice;
import java.math.BigDecimal;
import kotlin.Pair;
import r0.s.c.j;

public final class BtcWalletMapper<T, R> implements io.reactivex.functions.Function {

    public final BtcConverter.BtcConverterRef converter;
    public final Optional walletUsd;

    public BtcWalletMapper(BtcConverter.BtcConverterRef btcConverterRef, Optional optional) {
        this.converter = btcConverterRef;
        this.walletUsd = optional;
    }

    @Override
    public final Object apply(Object o1) {
        FiatCurrency fiatCurrency = (FiatCurrency) o1;
        Pair<BigDecimal, String> result;
        j.e(fiatCurrency, "currency");
        Object obj = this.walletUsd.value;
        if (obj != null) {
            // Example: price 2, amount 0.25 and usdRate 1.5 give 0.50, then 0.750, with the scales
            // adding up and no rounding.
            BigDecimal multiply = ((WalletUsdPrice) obj).price.multiply(this.converter.btcValue).multiply(fiatCurrency.usdRate);
            result = new Pair<>(multiply, fiatCurrency.shortName);
        } else {
            // With no price present, the result is zero in the selected currency, so the caller
            // still gets a short name to display.
            result = new Pair<>(BigDecimal.ZERO, fiatCurrency.shortName);
        }
        return result;
    }
}
