/*
 * Final ETH step: the captured rate Optional and the currency given to map produce price × amount
 * × usdRate with the currency's short name, or zero when no price is present.
 */
package app.portfolio.fiat;

import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;
import app.wallet.model.chart.WalletUsdPrice;
import java.math.BigDecimal;
import kotlin.Pair;
import r0.s.c.j;

public final class EthWalletMapper<T, R> implements io.reactivex.functions.Function {

    public final EthConverter.EthConverterRef converter;
    public final Optional walletUsd;

    public EthWalletMapper(EthConverter.EthConverterRef ethConverterRef, Optional optional) {
        this.converter = ethConverterRef;
        this.walletUsd = optional;
    }

    @Override
    public final Object apply(Object o1) {
        FiatCurrency fiatCurrency = (FiatCurrency) o1;
        Pair<BigDecimal, String> result;
        j.e(fiatCurrency, "currency");
        Object obj = this.walletUsd.value;
        if (obj != null) {
            // Example: price 4.0, amount 2 and usdRate 0.75 give 8.0, then 6.000, with scales 1
            // and 2 adding to 3.
            BigDecimal multiply = ((WalletUsdPrice) obj).price.multiply(this.converter.ethValue).multiply(fiatCurrency.usdRate);
            result = new Pair<>(multiply, fiatCurrency.shortName);
        } else {
            // An absent price still produces a pair, so subscribers see a zero rather than an
            // error.
            result = new Pair<>(BigDecimal.ZERO, fiatCurrency.shortName);
        }
        return result;
    }
}
