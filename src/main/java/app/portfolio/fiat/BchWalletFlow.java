/*
 * Middle step of a BCH conversion. It takes the rate Optional, reads the first selected currency
 * from the price source's repository, and maps that currency through BchCurrencyMapper using the
 * stored amount.
 */
package app.portfolio.fiat;

import app.wallet.model2.Optional;
import java.math.BigDecimal;
import r0.s.c.j;

public final class BchWalletFlow<T, R> implements io.reactivex.functions.Function {

    public final BchPriceSource priceSource;
    public final BigDecimal amount;

    public BchWalletFlow(BchPriceSource bchPriceSource, BigDecimal bigDecimal) {
        this.priceSource = bchPriceSource;
        this.amount = bigDecimal;
    }

    @Override
    public final Object apply(Object o1) {
        Optional optional = (Optional) o1;
        j.e(optional, "walletUsd");
        // Fails with NoSuchElementException if the currency stream completes empty.
        return this.priceSource.priceGateway.observeSelectedBalance().firstOrError()
                .map(new BchCurrencyMapper<>(this, optional));
    }
}
