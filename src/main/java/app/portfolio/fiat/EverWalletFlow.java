/*
 * Middle step for EverPriceSource.invoke: given the XDC rate Optional, it reads the first selected
 * currency through the source's repository and maps it with EverCurrencyMapper, which uses this
 * flow's amount.
 */
package app.portfolio.fiat;

import app.wallet.model2.Optional;
import java.math.BigDecimal;
import r0.s.c.j;

public final class EverWalletFlow<T, R> implements io.reactivex.functions.Function {

    public final EverPriceSource priceSource;
    public final BigDecimal amount;

    public EverWalletFlow(EverPriceSource everPriceSource, BigDecimal bigDecimal) {
        this.priceSource = everPriceSource;
        this.amount = bigDecimal;
    }

    @Override
    public final Object apply(Object o1) {
        Optional optional = (Optional) o1;
        j.e(optional, "walletUsd");
        // An empty currency stream makes this inner Single, and with it the whole invoke result,
        // fail with NoSuchElementException.
        return this.priceSource.priceGateway.observeSelectedBalance().firstOrError()
                .map(new EverCurrencyMapper<>(this, optional));
    }
}
