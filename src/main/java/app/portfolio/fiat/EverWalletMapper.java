/*
 * Finishes an EverConverter conversion: the captured rate Optional, the tonValue read from the
 * converter ref and the selected currency give price × amount × usdRate with the currency's short
 * name.
 */
package app.portfolio.fiat;

import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;
import app.wallet.model.chart.WalletUsdPrice;
import java.math.BigDecimal;
import kotlin.Pair;
import r0.s.c.j;

public final class EverWalletMapper<T, R> implements io.reactivex.functions.Function {

    public final EverConverter.EverConverterRef converter;
    public final Optional walletUsd;

    public EverWalletMapper(EverConverter.EverConverterRef everConverterRef, Optional optional) {
        this.converter = everConverterRef;
        this.walletUsd = optional;
    }

    @Override
    public final Object apply(Object o1) {
        FiatCurrency fiatCurrency = (FiatCurrency) o1;
        Pair<BigDecimal, String> result;
        j.e(fiatCurrency, "currency");
        Object obj = this.walletUsd.value;
        if (obj != null) {
            // Example: price 1.2, amount 5 and usdRate 2 give 6.0, then 12.0; no rounding is
            // applied.
            BigDecimal multiply = ((WalletUsdPrice) obj).price.multiply(this.converter.tonValue).multiply(fiatCurrency.usdRate);
            result = new Pair<>(multiply, fiatCurrency.shortName);
        } else {
            // A missing price gives zero with scale 0 rather than failing the conversion.
            result = new Pair<>(BigDecimal.ZERO, fiatCurrency.shortName);
        }
        return result;
    }
}
