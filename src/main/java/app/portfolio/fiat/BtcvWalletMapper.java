/*
 * Produces the BTCV conversion result from the rate Optional captured at construction and the
 * selected currency given to apply: price × amount × usdRate with the currency's short name, or
 * zero when no price exists.
 */
package app.portfolio.fiat;

import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;
import app.wallet.model.chart.WalletUsdPrice;
import java.math.BigDecimal;
import kotlin.Pair;
import r0.s.c.j;

public final class BtcvWalletMapper<T, R> implements io.reactivex.functions.Function {

    public final BtcvConverter.BtcvConverterRef converter;
    public final Optional walletUsd;

    public BtcvWalletMapper(BtcvConverter.BtcvConverterRef btcvConverterRef, Optional optional) {
        this.converter = btcvConverterRef;
        this.walletUsd = optional;
    }

    @Override
    public final Object apply(Object o1) {
        FiatCurrency fiatCurrency = (FiatCurrency) o1;
        Pair<BigDecimal, String> result;
        j.e(fiatCurrency, "currency");
        Object obj = this.walletUsd.value;
        if (obj != null) {
            // Example: price 10, amount 3 and usdRate 0.5 give 30, then 15.0; the full BigDecimal
            // precision is kept.
            BigDecimal multiply = ((WalletUsdPrice) obj).price.multiply(this.converter.btcvValue).multiply(fiatCurrency.usdRate);
            result = new Pair<>(multiply, fiatCurrency.shortName);
        } else {
            // An absent price maps to zero instead of failing the Single.
            result = new Pair<>(BigDecimal.ZERO, fiatCurrency.shortName);
        }
        return result;
    }
}
